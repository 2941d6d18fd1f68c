/*
 * Limits the total text length in UTF-16 chars as an InputFilter. An edit that fits passes
 * unchanged. One that does not is trimmed to the room left, and the listener is told once for that
 * edit. A cut never keeps a lone high surrogate.
 */
package app.archive;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Keeps a nickname to maxLength characters; input past that is cut and the listener, if any, is
 * told.
 */
public class NickLengthFilter implements InputFilter {

    public interface OnOverLengthListener {
        void onOverLength(int maxLength);
    }

    private final int maxLength;
    private final OnOverLengthListener listener;

    public NickLengthFilter(int maxLength, OnOverLengthListener listener) {
        this.maxLength = maxLength;
        this.listener = listener;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // keep is the room left once the replaced range is removed. For example, with max 10, dest
        // length 8, nothing replaced and "abcde" typed, keep is 2 and "ab" is inserted.
        int keep = maxLength - (dest.length() - (dend - dstart));
        if (keep >= end - start) {
            return null;
        }
        if (listener != null) {
            listener.onOverLength(maxLength);
        }
        if (keep <= 0) {
            return "";
        }
        keep += start;
        // A cut that would end on a high surrogate drops it; if that leaves nothing, the insert is
        // refused.
        if (Character.isHighSurrogate(source.charAt(keep - 1))) {
            keep--;
            if (keep == start) {
                return "";
            }
        }
        return source.subSequence(start, keep);
    }
}
