/*
 * Declares the view and presenter roles for publishing a moment: the presenter uploads images one
 * at a time by index and publishes the post, and the view receives upload results under the same
 * index.
 */
package com.zebra.moment.publish;

import android.net.Uri;

import com.zebra.biz_common.BaseContract;

import java.util.HashMap;

public interface MomentPublishContract {

    interface View extends BaseContract.LifecycleContract<Void> {
        void showUploadError(int index, int errStatus, String msg);

        void showUploadSuccess(String url, int index, int state, int id);
    }

    interface Presenter {

        void publishMoment(String content, String videoPath, long videoLength, HashMap<Integer, String> photoUrlMap);

        void uploadImage(Uri imageUri, int index);
    }
}
