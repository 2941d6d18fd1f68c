/*
 * A bottom sheet that asks what to do with one gallery image: replace it, delete it or cancel. The
 * caller stores the image with setEditImageInfo and a listener with setOnReplaceCallback before
 * the user taps anything. The replace and delete buttons pass the stored image to the matching
 * listener method, if a listener is set, and then close the sheet. Cancel only closes it.
 */
package com.zebra.profile.edit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zebra.common.model.UploadImage;
import com.zebra.profile.databinding.ReplaceGalleryConfirmBinding;
import com.zebra.common.resource.ZbBottomSheetBusinessFragment;

public class ReplaceGalleryFragment extends ZbBottomSheetBusinessFragment {
    public interface ImageActionListener {
        void onReplace(UploadImage imageInfo);
        void onDelete(UploadImage imageInfo);
    }

    /**
     * Set in onCreateView, so it is only usable once the view exists; onViewCreated relies on that
     * order.
     */
    private ReplaceGalleryConfirmBinding mBinding;
    private UploadImage mImageInfo;
    private ImageActionListener mImageActionListener;

    public ReplaceGalleryFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = ReplaceGalleryConfirmBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mBinding.bottomSheetCancel.setOnClickListener(v -> dismiss());
        mBinding.replacePic.setOnClickListener(v -> {
            if (mImageActionListener != null) {
                mImageActionListener.onReplace(mImageInfo);
            }
            dismiss();
        });
        mBinding.deletePic.setOnClickListener(v -> {
            if (mImageActionListener != null) {
                mImageActionListener.onDelete(mImageInfo);
            }
            dismiss();
        });
    }

    /**
     * The image is handed to the listener as stored, so it is null if this was never called.
     */
    public void setEditImageInfo(UploadImage imageInfo) {
        mImageInfo = imageInfo;
    }

    /**
     * Read at tap time, so it can be set before or after the view is created.
     */
    public void setOnReplaceCallback(ImageActionListener listener) {
        mImageActionListener = listener;
    }
}
