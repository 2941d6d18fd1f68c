// Stand-in for XPopup (com.lxj.xpopup): the base of every popup. show() posts the attach, which makes
// its full-screen Dialog (unless in view mode), inflates getImplLayoutId() once (then onCreate), puts
// the view in the Dialog (or, in view mode or when onCreate put a fragment into it, on the activity's content view) and calls
// onShow; dismiss() takes it down and calls beforeDismiss / onDismiss. The builder's XPopupCallback
// hears each step. Back and taps outside the content dismiss when the options allow it.
// There are no animations: a popup appears once the main thread runs its attach, and goes at once.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.lxj.xpopup.enums.PopupStatus;
import com.lxj.xpopup.interfaces.XPopupCallback;

public abstract class BasePopupView extends FrameLayout implements LifecycleOwner {
    public PopupInfo popupInfo;
    public PopupStatus popupStatus = PopupStatus.Dismiss;
    public FullScreenDialog dialog;
    private boolean isCreated = false;
    private View implView;
    private FrameLayout contentContainer;
    /** Created with the content, resumed while shown, destroyed by destroy() (presenters bound to a popup). */
    private LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }

    public BasePopupView(Context context) {
        super(context);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        setFocusableInTouchMode(true);
    }

    /** The layout inflated as the popup's content; 0 means none. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** Width and height of the content inside the full-screen window. */
    protected int getContentWidth() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    protected int getContentHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    protected int getContentGravity() {
        return Gravity.CENTER;
    }

    /** Makes the content view; by default inflates getImplLayoutId(). */
    protected View createImplView(ViewGroup container) {
        int layoutId = getImplLayoutId();
        if (layoutId == 0) {
            return null;
        }
        return LayoutInflater.from(getContext()).inflate(layoutId, container, false);
    }

    private void addInnerContent() {
        contentContainer = new FrameLayout(getContext());
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(getContentWidth(), getContentHeight(),
                getContentGravity());
        contentContainer.setClickable(false);
        addView(contentContainer, lp);
        implView = createImplView(contentContainer);
        if (implView != null) {
            contentContainer.addView(implView);
        }
    }

    /** The view inflated from getImplLayoutId(). */
    public View getPopupImplView() {
        return implView;
    }

    /** The container that holds the content, placed in the full-screen window. */
    public View getPopupContentView() {
        return contentContainer;
    }

    public BasePopupView show() {
        if (popupStatus == PopupStatus.Showing || popupStatus == PopupStatus.Show) {
            return this;
        }
        Activity activity = findActivity(getContext());
        if (activity != null && (activity.isFinishing() || activity.isDestroyed())) {
            return this;
        }
        if (popupInfo == null) {
            popupInfo = new PopupInfo();
        }
        popupStatus = PopupStatus.Showing;
        // As with the library, the attach (onCreate, then onCreated, then the show) is posted to the
        // main thread, so the caller's next lines run first.
        new android.os.Handler(android.os.Looper.getMainLooper()).post(this::attach);
        return this;
    }

    private void attach() {
        Activity activity = findActivity(getContext());
        // Dismissed, or its activity gone, before the attach ran.
        if (popupStatus != PopupStatus.Showing || activity != null && (activity.isFinishing() || activity.isDestroyed())) {
            if (popupStatus == PopupStatus.Showing) {
                popupStatus = PopupStatus.Dismiss;
            }
            return;
        }
        // In view mode the popup is on the activity's content view before onCreate, as with the
        // library, so a fragment that onCreate adds to the popup finds its container there.
        if (popupInfo.isViewMode && activity != null && !isCreated && getParent() == null) {
            ((ViewGroup) activity.findViewById(android.R.id.content)).addView(this,
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        if (!isCreated) {
            isCreated = true;
            // As with the library, the dialog exists before onCreate, which may hand it on.
            if (dialog == null && !popupInfo.isViewMode) {
                dialog = new FullScreenDialog(getContext());
            }
            addInnerContent();
            if (lifecycleRegistry.getCurrentState() == Lifecycle.State.DESTROYED) {
                lifecycleRegistry = new LifecycleRegistry(this);
            }
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
            // onCreate runs with the popup on the activity's content view, where the activity's
            // fragment manager finds a container inside it; a popup that put a fragment there stays
            // on the content view (view mode), any other goes on to its dialog.
            ViewGroup content = !popupInfo.isViewMode && activity instanceof androidx.fragment.app.FragmentActivity
                    ? (ViewGroup) activity.findViewById(android.R.id.content) : null;
            if (content != null) {
                content.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
            }
            onCreate();
            if (content != null) {
                if (holdsFragment((androidx.fragment.app.FragmentActivity) activity)) {
                    popupInfo.isViewMode = true;
                } else {
                    content.removeView(this);
                }
            }
            XPopupCallback cb = popupInfo.xPopupCallback;
            if (cb != null) {
                cb.onCreated(this);
            }
            // onCreate may have dismissed the popup already.
            if (popupStatus != PopupStatus.Showing) {
                return;
            }
        }
        setBackgroundColor(popupInfo.hasShadowBg ? 0x7F000000 : 0);
        setKeepScreenOn(popupInfo.keepScreenOn);
        beforeShow();
        if (popupInfo.xPopupCallback != null) {
            popupInfo.xPopupCallback.beforeShow(this);
        }
        placeContent();
        if (popupInfo.isViewMode && activity != null) {
            ViewGroup decor = activity.findViewById(android.R.id.content);
            if (getParent() instanceof ViewGroup) {
                ((ViewGroup) getParent()).removeView(this);
            }
            decor.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            requestFocus();
        } else {
            if (dialog == null) {
                dialog = new FullScreenDialog(getContext());
            }
            if (dialog.contentView != this) {
                dialog.setContent(this);
            }
            dialog.show();
        }
        popupStatus = PopupStatus.Show;
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        doAfterShow();
    }

    private boolean holdsFragment(androidx.fragment.app.FragmentActivity activity) {
        for (androidx.fragment.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.getId() != 0 && findViewById(f.getId()) != null) {
                return true;
            }
        }
        return false;
    }

    /** Lets a popup place its content before it shows (attach popups go next to their anchor). */
    protected void placeContent() {
    }

    protected void doAfterShow() {
        onShow();
        if (popupInfo != null && popupInfo.xPopupCallback != null) {
            popupInfo.xPopupCallback.onShow(this);
        }
    }

    public void dismiss() {
        if (popupStatus == PopupStatus.Dismissing || popupStatus == PopupStatus.Dismiss) {
            return;
        }
        popupStatus = PopupStatus.Dismissing;
        beforeDismiss();
        if (popupInfo != null && popupInfo.xPopupCallback != null) {
            popupInfo.xPopupCallback.beforeDismiss(this);
        }
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        } else if (getParent() instanceof ViewGroup && (popupInfo == null || popupInfo.isViewMode)) {
            ((ViewGroup) getParent()).removeView(this);
        }
        doAfterDismiss();
    }

    protected void doAfterDismiss() {
        popupStatus = PopupStatus.Dismiss;
        if (lifecycleRegistry.getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        }
        onDismiss();
        if (popupInfo != null && popupInfo.xPopupCallback != null) {
            popupInfo.xPopupCallback.onDismiss(this);
        }
        if (popupInfo != null && popupInfo.isDestroyOnDismiss) {
            destroy();
        }
    }

    /** Dismisses a showing popup, shows a dismissed one. */
    public void toggle() {
        if (isShow()) {
            dismiss();
        } else {
            show();
        }
    }

    /** Drops the window and content; a later show() builds them anew. */
    public void destroy() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
        removeAllViews();
        implView = null;
        contentContainer = null;
        isCreated = false;
        if (lifecycleRegistry.getCurrentState() != Lifecycle.State.INITIALIZED) {
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        }
    }

    public boolean isShow() {
        return popupStatus != PopupStatus.Dismiss;
    }

    public boolean isDismiss() {
        return popupStatus == PopupStatus.Dismiss;
    }

    protected void onCreate() {
    }

    protected void beforeShow() {
    }

    protected void onShow() {
    }

    protected void beforeDismiss() {
    }

    protected void onDismiss() {
    }

    /** Return true to keep back for yourself; the popup then neither asks its callback nor dismisses. */
    protected boolean onBackPressed() {
        return false;
    }

    void handleBackPressed() {
        if (onBackPressed()) {
            return;
        }
        if (popupInfo != null && popupInfo.isDismissOnBackPressed
                && (popupInfo.xPopupCallback == null || !popupInfo.xPopupCallback.onBackPressed(this))) {
            dismiss();
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (popupInfo != null && popupInfo.isViewMode && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                handleBackPressed();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            View content = getPopupContentView();
            boolean inside = false;
            if (content != null) {
                Rect rect = new Rect();
                content.getHitRect(rect);
                inside = rect.contains((int) event.getX(), (int) event.getY());
            }
            if (!inside) {
                if (popupInfo != null && popupInfo.xPopupCallback != null) {
                    popupInfo.xPopupCallback.onClickOutside(this);
                }
                if (popupInfo != null && popupInfo.isDismissOnTouchOutside) {
                    dismiss();
                }
            }
        }
        return true;
    }

    /** The activity the popup was created with (the popups use it for intents and settings pages). */
    public Activity getActivity() {
        return findActivity(getContext());
    }

    static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
