package com.zebra.resource;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

/**
 * to dismiss the bottom sheet in business content view
 */
public class ZbBottomSheetBusinessFragment extends Fragment {
    /**
     * Works only when this fragment is a child of a DialogFragment; otherwise it does nothing.
     * Allowing state loss lets it run even after state was saved.
     */
    public void dismiss() {
        Fragment fragment = getParentFragment();
        if(fragment instanceof DialogFragment) {
            ((DialogFragment) fragment).dismissAllowingStateLoss();
        }
    }
}
