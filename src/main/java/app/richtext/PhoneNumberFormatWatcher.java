/*
 * Formats an EditText holding up to 11 digits into groups of 3, 4 and 4 separated by spaces, for
 * example "138 1234 5678". onTextChanged records whether the edit was a deletion and where it
 * started, and handles separators around the cursor. afterTextChanged caps the digit count,
 * removes spaces in wrong places and inserts missing separators. It makes at most one change to
 * the text per call before returning.
 */
package app.richtext;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import app.log.Logger;

public class PhoneNumberFormatWatcher implements TextWatcher {
    /**
     * Separator indices: in "138 1234 5678" the spaces sit at index 3 and index 8.
     */
    public static final int SPACE_POS_1 = 3;
    public static final int SPACE_POS_2 = 8;
    public final EditText editText;

    public boolean isBackspace;
    public int lastPos;

    public PhoneNumberFormatWatcher(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    /**
     * When a deletion started exactly at a separator index and text remains beyond it, the
     * character just before that index is also removed. For example, deleting the space at index 3
     * of "138 1234" also removes the '8' at index 2.
     */
    public final void deleteBefore(CharSequence s, int start, int spacePos) {
        try {
            if (s.length() > start) {
                if (start == spacePos) {
                    editText.getText().delete(start - 1, start);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
        try {
            String inputStr = editText.getText().toString().replace(" ", "");
            // The digits are counted without spaces. Anything past 11 digits is cut off and the
            // cursor moves to the end.
            if (inputStr.length() > 11) {
                editText.setText(inputStr.substring(0, 11));
                editText.setSelection(editText.length());
            }
            int len = editText.getText().length();
            // A space at any index other than 3 or 8 is removed.
            for (int i = 0; i < len; i++) {
                if (i == SPACE_POS_1 || i == SPACE_POS_2) {
                } else if (editable.charAt(i) == ' ') {
                    editText.getText().replace(i, i + 1, "");
                    return;
                }
            }
            for (int index = 0; index < len; index++) {
                if (index == SPACE_POS_1) {
                    if (editable.charAt(index) != ' ') {
                        // A separator is not reinserted at the position the user just deleted
                        // from. Otherwise a backspace over the separator would be undone
                        // immediately.
                        boolean shouldAppend = !isBackspace || lastPos != SPACE_POS_1;
                        if (shouldAppend) {
                            editText.getText().insert(SPACE_POS_1, " ");
                            return;
                        }
                    }
                }

                if (index == SPACE_POS_2) {
                    if (editable.charAt(index) != ' ') {
                        boolean shouldAppend = !isBackspace || lastPos != SPACE_POS_2;
                        if (shouldAppend) {
                            editText.getText().insert(SPACE_POS_2, " ");
                            return;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // An edit counts as a backspace only when characters were removed and none were inserted,
        // for example before = 1 and count = 0.
        if (before > count && count == 0) {
            isBackspace = true;
        } else {
            isBackspace = false;
        }
        lastPos = start;
        Logger.e("onTextChanged %s,start = %d,before = %d,count = %d, isBack = %s", s, start, before, count, isBackspace);
        // Typing the third digit (start 2, length 3) appends the first separator, and typing at
        // start 7 to reach length 8 appends the second. For example, "138" becomes "138 ".
        if (!isBackspace && s.length() == SPACE_POS_1 && TextUtils.isDigitsOnly(s)) {
            if (start == 2) {
                editText.getText().append(" ");
            }
        } else if (!isBackspace && s.length() == SPACE_POS_2) {
            if (start == 7) {
                editText.getText().append(" ");
            }
        }
        if (isBackspace) {
            // A trailing space left by a deletion is dropped so that the text does not end in a
            // separator.
            if (s.toString().endsWith(" ")) {
                editText.getText().replace(s.length() - 1, s.length(), "");
            }
            // The later separator is handled before the earlier one, so that removing a character
            // at index 7 does not shift the index-3 position being checked next.
            deleteBefore(s, start, SPACE_POS_2);
            deleteBefore(s, start, SPACE_POS_1);
            return;
        }
    }
}
