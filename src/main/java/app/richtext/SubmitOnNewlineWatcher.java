/*
 * Treats a newline typed at the end of the text as a submit: it deletes the newline and calls
 * onSubmit if any text remains. onSubmit does nothing here, so subclasses provide the action.
 */
package app.richtext;

import android.text.Editable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import app.log.Logger;

public class SubmitOnNewlineWatcher extends EmptyTextWatcher {

    @Override
    public void afterTextChanged(@NonNull Editable s) {
        super.afterTextChanged(s);
        try {
            int len = s.length();
            if (len == 0) {
                return;
            }
            CharSequence lastChar = s.subSequence(len - 1, len);
            Logger.e("afterTextChanged last CharSequence is : %s ", lastChar);
            // Only a newline in the last position counts, so pasted text ending in a newline also
            // submits.
            if (TextUtils.equals(lastChar, "" + '\n')) {
                s.delete(len - 1, len);
                // A lone newline in an empty field is removed without submitting.
                if (s.length() > 0) {
                    onSubmit();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onSubmit() {

    }
}
