/*
 * A Dialog whose content is built in code: a vertical, centered LinearLayout holding a ProgressBar
 * above a TextView, which setMessage fills. A touch outside never dismisses it. The back key
 * dismisses it only when cancelable is true.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A small progress dialog shown while a request runs.
 */
public class LoadingDialog extends Dialog {
    private final TextView messageView;

    public LoadingDialog(Context context, boolean cancelable) {
        super(context);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        // 16 dp converted to pixels: at density 2.0 this is 32 px, applied on all four sides.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        content.setPadding(pad, pad, pad, pad);
        content.addView(new ProgressBar(context));
        messageView = new TextView(context);
        messageView.setGravity(Gravity.CENTER);
        content.addView(messageView);
        setContentView(content);
        setCancelable(cancelable);
        setCanceledOnTouchOutside(false);
    }

    public static LoadingDialog create(Context context, boolean cancelable) {
        return new LoadingDialog(context, cancelable);
    }

    public void setMessage(CharSequence message) {
        messageView.setText(message);
    }
}
