/*
 * Stand-in for StatusBarCompat (qiu.niorgai): lays an activity's content out under the status
 * bar, the bar itself left see-through or lightly shaded. The app calls it in onCreate, before its
 * content is set.
 */
package qiu.niorgai;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public final class StatusBarCompat {

    /** The shade left over the content when the bar's background is kept: black at 25%. */
    private static final int TRANSLUCENT_STATUS_BAR_COLOR = 0x40000000;

    private StatusBarCompat() {
    }

    /**
     * Lets the activity's content reach under the status bar.
     *
     * @param hideStatusBarBackground true for a fully clear bar, false for a light shade under its
     *                                icons
     */
    @SuppressWarnings("deprecation")
    public static void translucentStatusBar(Activity activity, boolean hideStatusBarBackground) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(hideStatusBarBackground ? Color.TRANSPARENT : TRANSLUCENT_STATUS_BAR_COLOR);
        View decorView = window.getDecorView();
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }
}
