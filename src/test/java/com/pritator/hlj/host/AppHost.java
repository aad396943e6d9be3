package com.pritator.hlj.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.net.JarURLConnection;
import java.net.URL;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.jar.JarEntry;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/**
 * The host's part under Robolectric, shared by the tests and the launcher: it gives ARouter the generated
 * route classes a device would find in the installed app, and drives the app's screens as a person would
 * (taps, typing, back, ARouter paths, letting its clock run), following every activity and service the app starts.
 */
public final class AppHost {
    private static final String ROUTES = "com/alibaba/android/arouter/routes";

    private static Process backend;
    private static int backendPort;

    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private final List<Intent> handedOut = new ArrayList<>();
    private final java.util.Map<String, org.robolectric.android.controller.ServiceController<? extends android.app.Service>> services = new java.util.HashMap<>();

    /**
     * Starts a fresh backend stand-in (stubs/backend/server.py, its records as shipped) and points the app's
     * server setting at it. It keeps one free local port for the whole run, so addresses the app caches stay good.
     */
    public static void startBackend() {
        try {
            if (backend != null) {
                backend.destroy();
                backend.waitFor();
            } else {
                try (java.net.ServerSocket socket = new java.net.ServerSocket(0)) {
                    backendPort = socket.getLocalPort();
                }
                Runtime.getRuntime().addShutdownHook(new Thread(() -> backend.destroy()));
            }
            backend = new ProcessBuilder("python3", "stubs/backend/server.py", "--port", String.valueOf(backendPort))
                    .redirectError(new File("target/backend.log")).start();
            String ready = new java.io.BufferedReader(new java.io.InputStreamReader(backend.getInputStream())).readLine();
            if (ready == null || !ready.startsWith("backend ready")) throw new IllegalStateException("backend: " + ready);
            System.setProperty("app.server", "http://127.0.0.1:" + backendPort);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IllegalStateException(e);
        }
    }

    /** Resets ARouter's statics (Robolectric keeps them between tests) and seeds its route cache. */
    public static void prepareRoutes(Context context) {
        try {
            for (Class<?> c : new Class<?>[]{com.alibaba.android.arouter.launcher.ARouter.class,
                    Class.forName("com.alibaba.android.arouter.launcher._ARouter")}) {
                Field f = c.getDeclaredField("hasInit");
                f.setAccessible(true);
                f.set(null, false);
            }
            java.lang.reflect.Method clear = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredMethod("clear");
            clear.setAccessible(true);
            clear.invoke(null);
            Set<String> names = new HashSet<>();
            Enumeration<URL> dirs = AppHost.class.getClassLoader().getResources(ROUTES);
            while (dirs.hasMoreElements()) {
                URL url = dirs.nextElement();
                if (url.getProtocol().equals("jar")) {
                    Enumeration<JarEntry> entries = ((JarURLConnection) url.openConnection()).getJarFile().entries();
                    while (entries.hasMoreElements()) {
                        String n = entries.nextElement().getName();
                        if (n.startsWith(ROUTES + "/") && n.endsWith(".class")) names.add(n);
                    }
                } else {
                    String[] files = new File(url.toURI()).list();
                    if (files != null) for (String n : files) names.add(ROUTES + "/" + n);
                }
            }
            Set<String> classes = new HashSet<>();
            for (String n : names) classes.add(n.substring(0, n.length() - 6).replace('/', '.'));
            String version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            context.getSharedPreferences("SP_AROUTER_CACHE", Context.MODE_PRIVATE).edit()
                    .putStringSet("ROUTER_MAP", classes)
                    .putString("LAST_VERSION_NAME", version)
                    .putInt("LAST_VERSION_CODE", context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode)
                    .commit();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Starts the manifest's launcher activity, with ARouter's routes in place as on a device. */
    public Activity launch() {
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric keeps statics between tests where a device starts a new process: the app's database opens anew.
        org.robolectric.util.ReflectionHelpers.setStaticField(com.pritator.hlj.base.utils.DBFunctionUtil.class, "helper", null);
        prepareRoutes(app);
        com.alibaba.android.arouter.launcher.ARouter.init(app);
        // The person running the app has allowed the camera, as on a device where it was granted before.
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA);
        Intent main = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return start(main);
    }

    @SuppressWarnings("unchecked")
    public Activity start(Intent intent) {
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            // The manifest's singleTask: a running instance comes to the front, the screens above it finish.
            ActivityController<? extends Activity> running = null;
            for (ActivityController<? extends Activity> c : stack) if (c.get().getClass() == cls) running = c;
            if (running != null && RuntimeEnvironment.getApplication().getPackageManager()
                    .getActivityInfo(intent.getComponent(), 0).launchMode == android.content.pm.ActivityInfo.LAUNCH_SINGLE_TASK) {
                if (stack.peek() != running) {
                    stack.pop().pause().stop().destroy();
                    while (stack.peek() != running) stack.pop().destroy();
                    running.restart();
                }
                running.newIntent(intent).resume();
                settle();
                return current();
            }
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent);
            if (!stack.isEmpty()) stack.peek().pause().stop();
            stack.push(controller);
            controller.setup();
        } catch (ClassNotFoundException | android.content.pm.PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        settle();
        return current();
    }

    /** The device's configuration changes, as when it is turned: the screen on top is made again from its saved state. */
    public void recreate() {
        stack.peek().recreate();
        settle();
    }

    public Activity current() {
        return stack.isEmpty() ? null : stack.peek().get();
    }

    /** The view with this id name on the current screen, or in a dialog or pop-up over it (e.g. button1). */
    public View view(String idName) {
        return view(idName, 1);
    }

    /**
     * The [n]th view (from 1) with this id name, e.g. the second row of a list: those on the screen first, top window
     * first, then those shown off the screen, then hidden ones.
     */
    public View view(String idName, int n) {
        Activity activity = current();
        List<View> found = new ArrayList<>();
        for (String pkg : new String[]{activity.getPackageName(), "android"}) {
            int id = activity.getResources().getIdentifier(idName, "id", pkg);
            if (id != 0) for (View root : windows()) find(root, v -> v.getId() == id, found);
        }
        found = byReach(found);
        if (found.size() < n) throw new IllegalArgumentException("no view #" + idName + (n > 1 ? " number " + n : "") + " on " + activity.getClass().getSimpleName());
        return found.get(n - 1);
    }

    /** Taps the view with this id name as a touch does: the view or its nearest clickable ancestor (a list row). */
    public void click(String idName) {
        click(idName, 1);
    }

    /** Taps the [n]th view with this id name, e.g. a text in the second row of a list. */
    public void click(String idName, int n) {
        touch(view(idName, n));
        settle();
    }

    /** Taps the first shown view whose text is [text] (a list row, an unnamed button, a dialog or picker entry). */
    public void tap(String text) {
        List<View> found = new ArrayList<>();
        for (View root : windows()) find(root, v -> v instanceof TextView && ((TextView) v).getText().toString().equals(text), found);
        found = byReach(found);
        if (found.isEmpty() || !found.get(0).isShown()) throw new IllegalArgumentException("no view shows \"" + text + "\" on " + current().getClass().getSimpleName());
        touch(found.get(0));
        settle();
    }

    /**
     * Answers the device camera that the current screen asked for a picture (ACTION_IMAGE_CAPTURE) as a camera does:
     * [picture] is written where the request asks (EXTRA_OUTPUT), else handed back as the "data" thumbnail.
     */
    public void camera(Bitmap picture) {
        Intent request = null;
        for (Intent i : handedOut) if (MediaStore.ACTION_IMAGE_CAPTURE.equals(i.getAction())) request = i;
        Uri output = request.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Intent result = new Intent();
        if (output != null) write(picture, output);
        else result.putExtra("data", picture);
        shadowOf(current()).receiveResult(request, Activity.RESULT_OK, result);
        settle();
    }

    /** Answers a crop request as a crop app does: its output (EXTRA_OUTPUT) holds the picture it was given. */
    private void crop(Intent request) {
        try (java.io.InputStream in = RuntimeEnvironment.getApplication().getContentResolver().openInputStream(request.getData())) {
            write(android.graphics.BitmapFactory.decodeStream(in), request.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        shadowOf(current()).receiveResult(request, Activity.RESULT_OK, new Intent());
    }

    private static void write(Bitmap picture, Uri uri) {
        try (java.io.OutputStream out = RuntimeEnvironment.getApplication().getContentResolver().openOutputStream(uri)) {
            picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Taps [v] as a touch on its middle does, then settles (e.g. the page a pager shows). */
    public void tap(View v) {
        touch(v);
        settle();
    }

    /**
     * What a touch on the middle of [v] does: a clickable view under that point inside it, else the nearest clickable
     * view from it up clicks; a row of a list view clicks its item.
     */
    private static void touch(View v) {
        android.graphics.Rect r = new android.graphics.Rect();
        if (!v.isClickable() && v.getGlobalVisibleRect(r)) {
            View hit = under(v, r.centerX(), r.centerY());
            if (hit != null) v = hit;
        }
        for (View child = null; v != null; child = v, v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (child != null && v instanceof android.widget.AdapterView) {
                android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) v;
                int position = list.getPositionForView(child);
                if (position != android.widget.AdapterView.INVALID_POSITION) {
                    list.performItemClick(child, position, list.getItemIdAtPosition(position));
                }
                return;
            }
            if (v.isClickable()) {
                if (v.isEnabled()) v.performClick();
                return;
            }
        }
    }

    /** The innermost clickable view inside [v] under the screen point, the topmost where they overlap. */
    private static View under(View v, int x, int y) {
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = g.getChildCount() - 1; i >= 0; i--) {
                View child = g.getChildAt(i);
                android.graphics.Rect r = new android.graphics.Rect();
                if (!child.isShown() || !child.getGlobalVisibleRect(r) || !r.contains(x, y)) continue;
                View hit = under(child, x, y);
                if (hit != null) return hit;
            }
        }
        return v.isClickable() ? v : null;
    }

    /** The windows of the current screen, top first: its dialogs and pop-ups, then the activity's own. */
    private List<View> windows() {
        List<View> out = new ArrayList<>();
        Activity activity = current();
        View decor = activity.getWindow().getDecorView();
        try {
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            List<View> roots = org.robolectric.util.ReflectionHelpers.getField(
                    global.getMethod("getInstance").invoke(null), "mViews");
            for (View root : roots) {
                Context c = root.getContext();
                while (!(c instanceof Activity) && c instanceof android.content.ContextWrapper) c = ((android.content.ContextWrapper) c).getBaseContext();
                // A pop-up the app inflates with the application's context still hangs on the screen's window.
                boolean onScreen = c == activity || (root.getLayoutParams() instanceof android.view.WindowManager.LayoutParams
                        && ((android.view.WindowManager.LayoutParams) root.getLayoutParams()).token == decor.getWindowToken());
                if (root != decor && onScreen && root.isShown()) out.add(0, root);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        out.add(decor);
        return out;
    }

    private static void find(View v, java.util.function.Predicate<View> match, List<View> out) {
        if (match.test(v)) out.add(v);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) find(g.getChildAt(i), match, out);
        }
    }

    /** The views in the order a person reaches them: on the screen, then shown but scrolled off it, then hidden. */
    private static List<View> byReach(List<View> views) {
        List<View> out = new ArrayList<>();
        for (View v : views) if (v.isShown() && v.getGlobalVisibleRect(new android.graphics.Rect())) out.add(v);
        for (View v : views) if (v.isShown() && !out.contains(v)) out.add(v);
        for (View v : views) if (!out.contains(v)) out.add(v);
        return out;
    }

    /** From a screen whose home button opens log-in: logs in as a person does. */
    public void logIn(String id, String password) {
        click("ll_navigation_main");
        type("et_login_account", id);
        type("et_login_pwd", password);
        click("btLogin");
    }

    /** Scrolls the list or scroll view with this id name to its end, as a swipe up does (a list then loads its next page). */
    public void scrollToEnd(String idName) {
        View v = view(idName);
        if (v instanceof androidx.recyclerview.widget.RecyclerView) {
            androidx.recyclerview.widget.RecyclerView list = (androidx.recyclerview.widget.RecyclerView) v;
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        } else if (v instanceof android.widget.AbsListView) {
            ((android.widget.AbsListView) v).setSelection(((android.widget.AbsListView) v).getCount() - 1);
        } else if (v instanceof android.widget.ScrollView) {
            ((android.widget.ScrollView) v).fullScroll(View.FOCUS_DOWN);
        }
        settle();
    }

    /**
     * Types [text] into the field as a person does: a field that holds text is cleared first (one change), then the
     * text is entered; typing lets the app's clock run a second.
     */
    public void type(String idName, String text) {
        TextView field = (TextView) view(idName);
        if (field.length() > 0) field.setText("");
        field.setText(text);
        advance(1000);
    }

    /** Types [text] into the field, then presses the keyboard's search key. */
    public void search(String idName, String text) {
        type(idName, text);
        ((TextView) view(idName)).onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        settle();
    }

    /** The last code the backend stand-in mailed (its log's "captcha for …"), as a person reads it in the mail. */
    public static String mailedCode() {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("captcha for \\S+: (\\d+)").matcher(backendLog());
        String code = null;
        while (m.find()) code = m.group(1);
        return code;
    }

    /** What the backend stand-in has logged so far (the requests it answered, the codes it mailed); empty before it starts. */
    public static String backendLog() {
        try {
            return new String(java.nio.file.Files.readAllBytes(new File("target/backend.log").toPath()), "UTF-8");
        } catch (java.io.IOException e) {
            return "";
        }
    }

    public void back() {
        Activity activity = current();
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        settle();
    }

    public void route(String path) {
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build(path).navigation(current());
        settle();
    }

    /** Runs the main looper until the app is quiet, follows started activities and drops finished ones. */
    public void settle() {
        settle(Long.getLong("host.settle.ms", 300L));
    }

    private void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            followServices();
            Intent next = nextStarted();
            if (next != null && next.getComponent() != null) {
                start(next);
                return;
            }
            if (next != null) handedOut.add(next);
            if (next != null && "com.android.camera.action.CROP".equals(next.getAction())) crop(next);
            while (!stack.isEmpty() && current().isFinishing()) {
                ActivityController<? extends Activity> done = stack.pop();
                ShadowActivity finished = shadowOf(done.get());
                done.pause().stop().destroy();
                if (!stack.isEmpty()) {
                    ShadowActivity parent = shadowOf(current());
                    Intent data = finished.getResultIntent();
                    parent.receiveResult(done.getIntent(), finished.getResultCode(), data);
                    stack.peek().restart().resume();
                }
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        } while (System.currentTimeMillis() < end);
    }

    /** Settles until [condition] holds, for 5 s at most; answers whether it held. */
    public boolean await(java.util.function.BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) return false;
            settle();
        }
        return true;
    }

    public String text(String idName) {
        return ((TextView) view(idName)).getText().toString();
    }

    /**
     * Lets the app's clock run for [millis] (its handlers, timers and services fire), a second at a time with a
     * short pause for the replies they wait for, then settles.
     */
    public void advance(long millis) {
        for (long left = millis; left > 0; left -= 1000) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(Math.min(1000, left)));
            draw();
            settle(50);
            draw();
        }
        settle();
    }

    /** Draws the screen's windows as a display's frames do, so scrolls that move on in draw() (a pager's turn) go on. */
    private void draw() {
        if (current() == null) return;
        for (View root : windows()) {
            if (root.getWidth() > 0 && root.getHeight() > 0) {
                root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
            }
        }
    }

    /** Lets the app's clock run for [seconds], then settles (the start command's wait:SECONDS). */
    public void waitSeconds(double seconds) {
        advance(Math.round(seconds * 1000));
    }

    /** Runs the services the app starts, and destroys those it stops, as the system would. */
    @SuppressWarnings("unchecked")
    private void followServices() {
        org.robolectric.shadows.ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        for (Intent started; (started = app.getNextStartedService()) != null; ) {
            if (started.getComponent() == null) continue;
            String name = started.getComponent().getClassName();
            try {
                if (!services.containsKey(name)) {
                    services.put(name, Robolectric.buildService((Class<? extends android.app.Service>) Class.forName(name), started).create());
                }
                services.get(name).withIntent(started).startCommand(0, 1);
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
        for (Intent stopped; (stopped = app.getNextStoppedService()) != null; ) {
            if (stopped.getComponent() == null) continue;
            org.robolectric.android.controller.ServiceController<?> service = services.remove(stopped.getComponent().getClassName());
            if (service != null) service.destroy();
        }
    }

    /** The intents the app handed to other apps (no component of its own, e.g. a map app's route), oldest first. */
    public List<Intent> handedOut() {
        return handedOut;
    }

    private Intent nextStarted() {
        Application app = RuntimeEnvironment.getApplication();
        return shadowOf(app).getNextStartedActivity();
    }

    /** The visible texts of the current screen, one "#id "text"" line each; a web view's page shows as its text. */
    public List<String> texts() {
        List<String> out = new ArrayList<>();
        if (current() == null) return out;
        List<View> windows = windows();
        for (int i = windows.size() - 1; i >= 0; i--) collect(windows.get(i), out);
        return out;
    }

    /** Whether a visible text of the current screen (a web view's page too) holds [text]. */
    public boolean shows(String text) {
        for (String line : texts()) if (line.contains(text)) return true;
        return false;
    }

    private static void collect(View v, List<String> out) {
        if (!v.isShown()) return;
        if (v instanceof android.webkit.WebView) {
            org.robolectric.shadows.ShadowWebView web = shadowOf((android.webkit.WebView) v);
            String page = web.getLastLoadDataWithBaseURL() != null ? web.getLastLoadDataWithBaseURL().data : web.getLastLoadedUrl();
            if (page != null) out.add((v.getId() == View.NO_ID ? "" : "#" + safeName(v)) + " web \"" + page.replaceAll("<[^>]*>", " ").trim() + "\"");
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            String id = v.getId() == View.NO_ID ? "" : "#" + safeName(v);
            out.add(id + " \"" + ((TextView) v).getText() + "\"");
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                // A pager's pages beside the one it shows stay laid out off the screen.
                if (g instanceof androidx.viewpager.widget.ViewPager && !g.getChildAt(i).getGlobalVisibleRect(new android.graphics.Rect())) continue;
                collect(g.getChildAt(i), out);
            }
        }
    }

    private static String safeName(View v) {
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return String.valueOf(v.getId());
        }
    }

    public void screenshot(File file) throws Exception {
        View decor = current().getWindow().getDecorView();
        Bitmap bmp = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bmp));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
