/*
 * Toast subclass that inflates its own layout with a text child, placed by default at the top with
 * a 216 dp offset, plus static helpers that build and show short toasts. On API 25, show first
 * uses reflection to wrap the internal TN object's show runnable in SafeRunnable; if that cannot
 * be done, it installs SafeHandlerCallback on TN's handler instead, so exceptions thrown while
 * displaying are printed rather than propagated. show also detaches the view from any earlier
 * parent before calling super.show. The reflection helpers search the class hierarchy for declared
 * fields and return null or false when lookup or access fails.
 */
package app.toast;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;
import android.widget.Toast;

import app.base.BaseApplication;
import app.util.DisplayUtil;

import com.zebra.biz_common.ResourceIds;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * 自定义Toast view
 *
 */
public class CustomToast extends Toast {
    /**
     * In dp; the two-argument constructor converts it to pixels for the top gravity offset.
     */
    public static final float VERTICAL_OFFSET = 216.0f;

    /**
     * Inflated root and its text child, set by the constructors and used by show and the style
     * setters.
     */
    public View view;
    public TextView textView;

    /**
     * context must be non-null here because getString runs before the null fallback in the
     * delegated constructor.
     */
    public CustomToast(Context context, int resId) {
        this(context, context.getString(resId));
    }

    /**
     * Searches from the runtime class upward, excluding Object, and returns the first class's
     * field with that name, so a subclass field shadows a superclass one; returns null if none is
     * found.
     */
    public static Field findDeclaredField(Object o, String fieldName) {
        Field field = null;
        for (Class<?> cls = o.getClass(); cls != Object.class; cls = cls.getSuperclass()) {
            try {
                field = cls.getDeclaredField(fieldName);
                break;
            } catch (NoSuchFieldException e) {
                // 继续在父类中查找
            }
        }
        return field;
    }

    public static Object getFieldValue(Object o, String fieldName) {
        return readField(o, findDeclaredField(o, fieldName));
    }

    /**
     * Returns null both for a missing field and for any reflective failure (after printing the
     * stack trace), so a real null value cannot be told apart from an error.
     */
    public static Object readField(Object object, Field field) {
        if (field != null) {
            try {
                // The fields read this way are private, so access must be opened first.
                if (!field.isAccessible()) {
                    field.setAccessible(true);
                }
                return field.get(object);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
        return null;
    }

    /**
     * 创建短时长Toast
     *
     * @throws Resources.NotFoundException
     */
    public static Toast createShortToastFromResId(Context context, @StringRes int resId) throws Resources.NotFoundException {
        // Resolves the id through getResources().getText, so styled text is kept; an unknown id
        // throws.
        return CustomToast.makeText(context, resId, Toast.LENGTH_SHORT);
    }

    /**
     * 创建短时长Toast
     */
    public static Toast createShortToastFromText(Context context, CharSequence text) {
        return CustomToast.makeText(context, text, Toast.LENGTH_SHORT);
    }

    /**
     * Returns true only when the assignment actually happened.
     */
    public static boolean setFieldValue(Object o, String fieldName, Object fieldValue) {
        Field field = findDeclaredField(o, fieldName);
        boolean result;
        if (field == null) {
            result = false;
        } else {
            try {
                // For a final field, clears the FINAL bit (-17 is ~16, Modifier.FINAL) in the
                // Field object's accessFlags. If Field has no such field, getDeclaredField throws
                // and the method returns false.
                if (Modifier.isFinal(field.getModifiers())) {
                    Field accessFlags = Field.class.getDeclaredField("accessFlags");
                    accessFlags.setAccessible(true);
                    accessFlags.setInt(field, field.getModifiers() & -17);
                }
                if (!field.isAccessible()) {
                    field.setAccessible(true);
                }
                field.set(o, fieldValue);
                result = true;
            } catch (Exception ex) {
                ex.printStackTrace();
                result = false;
            }
        }
        return result;
    }

    /**
     * 显示短时长Toast
     */
    public static Toast showToastFromResId(Context context, @StringRes int resId) {
        Toast toast = CustomToast.createShortToastFromResId(context, resId);
        toast.show();
        return toast;
    }

    /**
     * 显示短时长Toast
     */
    public static Toast showToastFromText(Context context, String text) {
        Toast toast = CustomToast.createShortToastFromText(context, text);
        toast.show();
        return toast;
    }

    @Override
    public void show() {
        try {
            // The hook runs only on API 25 exactly (N_MR1).
            if (isSdkVersion25()) {
                hookToastHandler();
            }
            // Removing the view from any earlier parent lets a toast whose view is still attached
            // be shown again.
            View view = this.view;
            if (view != null) {
                ViewParent parent = view.getParent();
                if (parent instanceof ViewGroup) {
                    ((ViewGroup) parent).removeView(this.view);
                }
            }
            super.show();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public boolean isSdkVersion25() {
        return Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1;
    }

    /**
     * 修改toast背景
     */
    public void setBackgroundRes(@DrawableRes int resId) {
        View view = this.view;
        if (view == null) return;
        view.setBackgroundResource(resId);
    }

    /**
     * 修改toast文字颜色
     */
    public void setTextColorRes(@ColorRes int colorRes) {
        TextView textView = this.textView;
        if (textView == null) return;
        // The color is resolved against the text view's own context.
        textView.setTextColor(textView.getContext().getResources().getColor(colorRes));
    }

    /**
     * 修改toast文字大小
     */
    public void setTextSizeSp(int spDesp) {
        TextView textView = this.textView;
        if (textView == null) return;
        // The given size is read as sp, so it follows the user's font scale.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, spDesp);
    }

    public final void hookToastHandler() {
        try {
            // 得到mTN
            Object mTN = getFieldValue(this, "mTN");
            if (mTN != null) {
                boolean hookHandler = true;

                // 得到mTN.mShow
                Object mShow = getFieldValue(mTN, "mShow");
                if (mShow != null
                        && mShow instanceof Runnable) {
                    Runnable showCallback = (Runnable) mShow;
                    // 替换成自定义的runnable
                    showCallback = new SafeRunnable(showCallback);
                    // hookHandler stays true when mShow is missing, is not a Runnable, or cannot
                    // be replaced, which triggers the handler fallback.
                    hookHandler = !setFieldValue(mTN, "mShow", showCallback);
                }
                if (hookHandler) {
                    // 无法替换mShow时，拦截mHandler处理消息时的异常
                    Object mHandler = getFieldValue(mTN, "mHandler");
                    if (mHandler != null && (mHandler instanceof Handler)) {
                        final Handler realHandler = (Handler) mHandler;
                        Handler.Callback newCallback = new SafeHandlerCallback(realHandler);
                        // Handler.dispatchMessage asks mCallback first and stops when it returns
                        // true, so messages go through the guarded callback instead of straight to
                        // handleMessage.
                        setFieldValue(realHandler, "mCallback", newCallback);
                    }
                }
            }
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Calls the wrapped handler's handleMessage inside a try/catch and always returns true, so
     * dispatch does not call handleMessage a second time.
     */
    public class SafeHandlerCallback implements Handler.Callback {
        public final Handler handler;

        public SafeHandlerCallback(Handler realHandler) {
            handler = realHandler;
        }

        @Override
        public boolean handleMessage(Message msg) {
            try {
                handler.handleMessage(msg);
            } catch (Throwable t) {
                t.printStackTrace();
            }
            return true;
        }
    }

    /**
     * Runs the original runnable and prints any Throwable it throws instead of letting it
     * propagate to the looper.
     */
    public class SafeRunnable implements Runnable {
        public final Runnable runnable;

        public SafeRunnable(Runnable realRunnable) {
            this.runnable = realRunnable;
        }

        @Override
        public void run() {
            try {
                this.runnable.run();
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
    }


    /**
     * Make a standard toast that just contains a text view.
     *
     * @param context  The context to use.  Usually your {@link android.app.Application} or
     *                 {@link android.app.Activity} object.
     * @param text     The text to show.  Can be formatted text.
     * @param duration How long to display the message.  Either {@link #LENGTH_SHORT} or
     *                 {@link #LENGTH_LONG}
     */
    public static Toast makeText(Context context, CharSequence text, int duration) {
        // The CustomToast constructor already sets LENGTH_SHORT; the requested duration replaces
        // it here.
        Toast result = new CustomToast(context, text);

        result.setDuration(duration);

        return result;
    }

    /**
     * Make a standard toast that just contains a text view with the text from a resource.
     *
     * @param context  The context to use.  Usually your {@link android.app.Application} or
     *                 {@link android.app.Activity} object.
     * @param resId    The resource id of the string resource to use.  Can be formatted text.
     * @param duration How long to display the message.  Either {@link #LENGTH_SHORT} or
     *                 {@link #LENGTH_LONG}
     * @throws Resources.NotFoundException if the resource can't be found.
     */
    public static Toast makeText(Context context, @StringRes int resId, int duration)
            throws Resources.NotFoundException {
        // getText keeps styled text; an unknown id throws Resources.NotFoundException.
        return makeText(context, context.getResources().getText(resId), duration);
    }

    public CustomToast(Context context, CharSequence text) {
        // The call to super must come first, so the null fallback is written inline there and then
        // repeated for the local variable used below.
        super(context == null ? BaseApplication.getAppContext() : context);
        if (context == null) {
            context = BaseApplication.getAppContext();
        }
        view = LayoutInflater.from(context).inflate(ResourceIds.LayoutIds.meme_toast, null);
        textView = view.findViewById(ResourceIds.ViewIds.toast_content);
        textView.setText(text);
        // Converts the dp offset to pixels for this context and anchors the toast to the top.
        int vY = DisplayUtil.dpToPxWithContext(context, VERTICAL_OFFSET);
        setGravity(Gravity.TOP, 0, vY);
        setDuration(LENGTH_SHORT);
        setView(view);
    }

    public CustomToast(Context context, CharSequence text, int gravity, int xOffset, int yOffSet) {
        // No null-context fallback and no default offset here; gravity and offsets come only from
        // the caller.
        super(context);
        view = LayoutInflater.from(context).inflate(ResourceIds.LayoutIds.meme_toast, null);
        textView = view.findViewById(ResourceIds.ViewIds.toast_content);
        textView.setText(text);
        setGravity(gravity, xOffset, yOffSet);
        setDuration(LENGTH_SHORT);
        setView(view);
    }
}
