/*
 * Declares the contract between the profile screens and their presenter. The two view interfaces
 * receive results of uploads, edits, deletions, greetings and block changes. Presenter takes the
 * editing, media and loading requests. MediaActionListener covers block, unblock, load and greet
 * actions on a user id.
 */
package com.zebra.profile;

import android.net.Uri;

import com.zebra.biz_common.BaseContract;
import com.zebra.common.accost.AccostResultBean;
import com.zebra.common.model.UploadImage;
import com.zebra.common.model.UserProfile;

import java.util.Map;

public interface ProfileContract {

    /**
     * Each callback reports one outcome. Upload and delete results carry the slot position so the
     * view can update the matching item. onEditSuccess receives the edited fields as a string map.
     */
    interface ProfileView extends BaseContract.LifecycleContract<UserProfile> {

        void onImageUploaded(String url, int position, int type, int state, int id);

        void onEditFailed();

        void onEditSuccess(Map<String, String> params);

        void onDeleteFailed();

        void onPhotoDeleted(int position);

        /**
         * The failure callback carries the same position, type and state as onImageUploaded, plus
         * a message to show.
         */
        void onImageUploadFailed(int position, int type, int state, String message);
    }

    interface ProfileAccostView extends BaseContract.LifecycleContract<UserProfile> {

        /**
         * Both callbacks have empty default bodies, so an implementer overrides only the ones it
         * needs.
         */
        default void onBusinessSuccess(AccostResultBean data) {

        }

        default void onBlackChanged(boolean isBlack) {

        }
    }

    interface Presenter {

        /**
         * Media type codes. Interface fields are implicitly public static final, so callers read
         * them as Presenter.TYPE_PHOTO and so on.
         */
        int TYPE_PHOTO = 1;
        int TYPE_VIDEO = 2;
        int TYPE_VOICE = 3;

        /**
         * The position here is the same kind of slot index that the ProfileView upload callbacks
         * report back.
         */
        void cropAndUpload(Uri uri, int type, int position, UploadImage uploadImage);

        void deletePhoto(UploadImage uploadImage, int position);

        void setSignature(String signature);

        void setHeight(String height);

        void delVideo(long videoId);

        void delVoice(long voiceId);

        void loadProfile(long uid);

        void setWeight(String weight);

        void updateLocation(String province, String city);

        void updateJob(String jobOpt, String job);
        
        void updateVideo(String videoUrl, long videoLength);

        void updateVoice(String voiceUrl, long duration);
        
        void updateContact(String type, String contact);

        void setAge(String age);

        void setBirthday(String birthday);

        void setAffective(String affective);

        void setSchool(String school);

        void setNickname(String nickname);
    }

    /**
     * Each action is keyed only by a user id. loadProfile has the same shape as the Presenter
     * method of that name.
     */
    interface MediaActionListener {
        void unblockUser(long uid);
        void loadProfile(long uid);
        void blockUser(long uid);
        void accostUser(long uid);
    }
}
