/*
 * Abstract Dialog base whose subclasses supply three content hooks: an optional top view, a
 * non-null list of item labels and a non-null bottom view. The constructors only forward theme,
 * cancelable flag and cancel listener to Dialog.
 */
package app.ui.dialog2;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

/**
 * 自定义布局Dialog基类
 */
public abstract class BaseDialog extends Dialog {

    public BaseDialog(@NonNull Context context) {
        super(context);
    }

    public BaseDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public BaseDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    //初始化顶部布局, 可返回null
    @Nullable
    public abstract View getTopView();

    //模态框选项内容
    @NonNull
    public abstract List<String> getItemLabels();

    //初始化底部布局
    @NonNull
    public abstract View getBottomView();
}
