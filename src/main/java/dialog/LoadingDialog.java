package dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ixdeza.widget.ResourceIds;

/**
 * A small progress dialog: a spinner and an optional message under it.
 */
public class LoadingDialog extends Dialog {
    private final TextView messageView;

    public LoadingDialog(Context context, boolean cancelable) {
        super(context);
        setContentView(ResourceIds.LayoutRes.dialog_loading);
        messageView = findViewById(ResourceIds.IdRes.dialog_loading_tv);
        setCancelable(cancelable);
        setCanceledOnTouchOutside(cancelable);
        setMessage(null);
    }

    public static LoadingDialog create(Context context, boolean cancelable) {
        return new LoadingDialog(context, cancelable);
    }

    public void setMessage(CharSequence message) {
        if (messageView == null) {
            return;
        }
        messageView.setText(message);
        messageView.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
    }
}
