package com.pritator.hlj.host;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the backend stand-in and the app at its launcher activity, and drives it for a person (tools/launch.sh):
 * steps from -Dlaunch.steps, separated by ';': click:ID (or click:ID@N, the Nth view with that id), tap:TEXT,
 * type:ID=TEXT, search:ID=TEXT (typed, then the keyboard's search key), mail:ID (types the code the stand-in last mailed),
 * scroll:ID, wait:SECONDS, camera:FILE (the camera's picture), back, route:/PATH. After the start and each step it prints the visible texts and the
 * toast shown since the step before, and writes target/launch/step-N.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppLauncher {
    @Test
    public void run() throws Exception {
        AppHost.startBackend();
        AppHost host = new AppHost();
        host.launch();
        show(host, 0, "start");
        String[] steps = System.getProperty("launch.steps", "").split(";");
        int n = 0;
        for (String step : steps) {
            step = step.trim();
            if (step.isEmpty()) continue;
            String arg = step.contains(":") ? step.substring(step.indexOf(':') + 1) : "";
            if (step.startsWith("click:") && arg.contains("@")) host.click(arg.substring(0, arg.indexOf('@')), Integer.parseInt(arg.substring(arg.indexOf('@') + 1)));
            else if (step.startsWith("click:")) host.click(arg);
            else if (step.startsWith("tap:")) host.tap(arg);
            else if (step.startsWith("scroll:")) host.scrollToEnd(arg);
            else if (step.startsWith("wait:")) host.waitSeconds(Double.parseDouble(arg));
            else if (step.startsWith("type:")) host.type(arg.substring(0, arg.indexOf('=')), arg.substring(arg.indexOf('=') + 1));
            else if (step.startsWith("search:")) host.search(arg.substring(0, arg.indexOf('=')), arg.substring(arg.indexOf('=') + 1));
            else if (step.startsWith("mail:")) host.type(arg, AppHost.mailedCode());
            else if (step.startsWith("camera:")) host.camera(android.graphics.BitmapFactory.decodeFile(arg));
            else if (step.equals("back")) host.back();
            else if (step.startsWith("route:")) host.route(arg);
            else throw new IllegalArgumentException("unknown step " + step);
            show(host, ++n, step);
        }
    }

    private static int toasts;

    private static void show(AppHost host, int n, String step) throws Exception {
        System.out.println("== step " + n + ": " + step + " -> "
                + (host.current() == null ? "(app closed)" : host.current().getClass().getName()));
        if (ShadowToast.shownToastCount() > toasts) System.out.println("   toast \"" + ShadowToast.getTextOfLatestToast() + "\"");
        toasts = ShadowToast.shownToastCount();
        if (host.current() == null) return;
        for (String line : host.texts()) System.out.println("   " + line);
        File png = new File("target/launch/step-" + n + ".png");
        host.screenshot(png);
        System.out.println("   screen: " + png.getPath());
    }
}
