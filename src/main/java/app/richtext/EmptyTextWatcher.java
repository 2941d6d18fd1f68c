/*
 * A TextWatcher whose callbacks all do nothing, so that subclasses override only the ones they
 * need, as SubmitOnNewlineWatcher does with afterTextChanged.
 */
package app.richtext;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.annotation.NonNull;

public class EmptyTextWatcher implements TextWatcher {
    @Override
    public void beforeTextChanged(@NonNull CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(@NonNull CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(@NonNull Editable s) {

    }
}
