/*
 * Screen-size lookups, dp/sp/px conversions and window-flag helpers for the system bars. Display
 * metrics, the shorter and longer screen sides and the status bar height are cached in public
 * static fields on first use. The cached DisplayMetrics feed getScreenSize, the side getters,
 * dpToPx, dpToPxWithContext and pxToDp. resetDisplayMetrics clears only the metrics, so the side
 * caches keep their first values. The immersive and full-screen methods act directly on the passed
 * Window or Activity and keep no state.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.DimenRes;
import androidx.annotation.NonNull;

import app.base.BaseAppContext;

public class DisplayUtil {

    /**
     * -1 marks a side not yet computed. Once a value is stored, even 0 when metrics were
     * unavailable, later calls return it without querying again.
     */
    public static int minScreenSide = -1;
    public static int maxScreenSide = -1;

    /**
     * Filled once by getDisplayMetrics from the real display metrics, which include the areas
     * behind the system bars; resetDisplayMetrics sets it back to null so the next call reads
     * again.
     */
    public static DisplayMetrics displayMetrics;
    // 状态栏高度缓存，-1300 表示尚未获取
    @Deprecated
    public static int statusBarHeight = -1300;

    public static int getScreenSize(boolean isWidth) {
        DisplayMetrics metrics = getDisplayMetrics(AppContextProvider.getAppContext());
        // Returns 0 when no metrics are available; width and height follow the orientation at the
        // time the metrics were cached.
        return metrics != null ? isWidth ? metrics.widthPixels : metrics.heightPixels : 0;

    }

    /**
     * 返回手机屏幕最短边的pixel值
     */
    public static int getScreenMinSide() {
        if (minScreenSide != -1)
            return minScreenSide;

        DisplayMetrics metrics = getDisplayMetrics(AppContextProvider.getAppContext());
        if (metrics != null) {
            minScreenSide = Math.min(metrics.widthPixels, metrics.heightPixels);
        } else {
            minScreenSide = 0;
        }
        return minScreenSide;
    }

    public static int getScreenMaxSide() {
        if (maxScreenSide != -1)
            return maxScreenSide;

        DisplayMetrics metrics = getDisplayMetrics(AppContextProvider.getAppContext());
        if (metrics != null) {
            maxScreenSide = Math.max(metrics.widthPixels, metrics.heightPixels);
        } else {
            maxScreenSide = 0;
        }
        return maxScreenSide;
    }


    /**
     * Computes the gap left between and around rowCount items across the shorter screen side.
     * Example: a 1080 px side, width 300 and rowCount 3 give (1080 − 900) / 4 = 45 px.
     */
    public static int calculateSpacing(int screenWidth, int rowCount) {
        if (getScreenMinSide() == 0)
            return 0;
        return (getScreenMinSide() - screenWidth * rowCount) / (rowCount + 1);
    }


    public static int dpToPxWithContext(Context context, float dpVal) {
        DisplayMetrics metrics = getDisplayMetrics(context);
        // Adding 0.5 before truncating rounds positive values to the nearest pixel: 10 dp at
        // density 2.75 is 27.5, which becomes 28.
        return (int) (dpVal * metrics.density + 0.5f);
    }

    /**
     * Reads density from the app context's resources instead of the cached metrics, and rounds
     * with Math.round.
     */
    public static int dpToPxRounded(float dpVal) {
        DisplayMetrics metrics = AppContextProvider.getAppContext().getResources().getDisplayMetrics();
        return Math.round(metrics.density * dpVal);
    }

    public static float dipToPx(float dipValue, DisplayMetrics metrics) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue, metrics);
    }

    /**
     * Returns the shifted float without truncating it, leaving the final cast to the caller.
     */
    public static float dpToPx(float dp) {
        return dp * getDisplayMetrics(AppContextProvider.getAppContext()).density + 0.5f;
    }

    public static int getStatusBarHeight() {
        // The value is cached after the first successful lookup. If the dimen is not found, the
        // -1300 marker is returned and the lookup runs again on the next call.
        if (statusBarHeight != -1300)
            return statusBarHeight;

        try {
            int resourceId = BaseAppContext.getAppContext()
                    .getResources().getIdentifier("status_bar_height", "dimen", "android");

            if (resourceId > 0) {
                statusBarHeight = BaseAppContext.getAppContext().getResources().getDimensionPixelSize(
                        resourceId);
            }

        } catch (Exception ignored) {
        }
        return statusBarHeight;
    }

    public static DisplayMetrics getDisplayMetrics(Context context) {
        // The first caller's context supplies the WindowManager, and later contexts are ignored
        // while the cache is set. Failures are logged, not thrown.
        if (displayMetrics == null) {

            try {
                WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                displayMetrics = new DisplayMetrics();
                wm.getDefaultDisplay().getRealMetrics(displayMetrics);
            } catch (Exception e) {
                Log.w("DisplayUtil", "getSystemMetrics: ", e);
            }
        }

        return displayMetrics;
    }

    public static void setFullScreen(boolean full, Activity activity) {
        // setFlags changes only the bits in the mask, here FLAG_FULLSCREEN, so full=false clears
        // that flag and full=true sets it.
        if (!full)
            activity.getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        else
            activity.getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);

    }


    /**
     * 系统是否配置为显示导航栏
     */
    public static boolean hasNavigationBar(Resources resources) {
        if (resources == null) {
            return false;
        }
        try {
            // config_showNavigationBar is looked up by name in the platform package. An id of 0
            // means the resource is absent, and the method then reports no navigation bar.
            int id = resources.getIdentifier("config_showNavigationBar", "bool", "android");
            return id > 0 && resources.getBoolean(id);
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
            return false;
        }
    }

    public static void hideNavigationBarIfActive(final Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        setImmersiveMode(activity.getWindow());
    }

    public static void setImmersiveMode(Window window) {
        if (window == null) {
            return;
        }
        // Hides the navigation bar with sticky immersive behaviour, so a swipe shows it only
        // briefly. Content is laid out as if the bar were hidden, and the bar is made translucent.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
    }

    public static void setImmersiveStickyMode(Window window) {
        if (window == null) {
            return;
        }
        try {
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                    | View.SYSTEM_UI_FLAG_FULLSCREEN);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static int pxToDp(Context context, float pxValue) {
        DisplayMetrics metrics = getDisplayMetrics(context);
        final float scale = metrics.density;
        // Dividing by density and adding 0.5 rounds to the nearest dp: 28 px at density 2.75 is
        // 10.18, plus 0.5 is 10.68, which becomes 10.
        return (int) (pxValue / scale + 0.5f);
    }
    public static void resetDisplayMetrics() {
        displayMetrics = null;
    }

    /**
     * 自适应文字大小
     *
     * @param predefinedSize 文字允许占用的最大宽度
     * @param textSize       初始文字大小(sp)
     */
    public static void autoScaleTextSize(TextView textView, float predefinedSize, int textSize) {
        String text = textView.getText().toString();

        //textview最初设置的textsize
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);

        //实际text字符内容测量需要的总的宽度
        float textViewSize = textView.getPaint().measureText(text);

        // Shrinks the size by 1 sp per step and measures with the view's paint after each change,
        // until the text width fits predefinedSize.
        while (textViewSize > predefinedSize) {

            textSize--;//text文本过长，缩小字体大小进行测试

            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);

            textViewSize = textView.getPaint().measureText(text);//重新设置缩小过后的字体宽度

        }

        textView.setTextSize(textSize);//自适应的字体大小
    }



    /**
     * 让内容布局延伸到状态栏和导航栏区域
     * @param window 当前页window
     */
    public static void setLayoutFullScreen(Window window) {
        if (window == null) return;
        try {
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static int spToPx(Context context, float spVal) {
        if (context == null) {
            // A null context falls back to the app context; the sp conversion uses the font scale
            // in the resource display metrics.
            context = AppContextProvider.getAppContext();
        }
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                spVal, context.getResources().getDisplayMetrics());
    }

    @SuppressWarnings("ResourceType")
    public static int getDimensionPixelSize(@NonNull Context context, @DimenRes int id) {
        try {
            // A missing dimension resource is logged and 0 is returned.
            return context.getResources().getDimensionPixelSize(id);
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
            return 0;
        }
    }
}
