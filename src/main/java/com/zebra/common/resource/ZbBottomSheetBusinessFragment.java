/*
 * Base for content fragments hosted inside a bottom dialog or sheet. dismiss closes the parent
 * dialog fragment, allowing state loss, and does nothing when the parent is not a dialog fragment.
 */
package com.zebra.common.resource;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

public class ZbBottomSheetBusinessFragment extends Fragment {
    public void dismiss() {
        Fragment parentFragment = this.getParentFragment();
        if (parentFragment instanceof DialogFragment) {
            ((DialogFragment)parentFragment).dismissAllowingStateLoss();
        }
    }
}
