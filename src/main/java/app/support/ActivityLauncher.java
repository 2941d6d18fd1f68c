/*
 * Starts a host activity, either WrapperActivity or TranslucentWrapperActivity, and tells it
 * through Intent extras which fragment class to show, with what Bundle, under which back-stack tag
 * and for which request code. The Activity-based starters share startActivityInternal and start
 * for a result, optionally with ActivityOptions. The Context and Fragment variants build their own
 * Intents. The keys come from Constants.IntentKeys, so the host activities must read the same
 * keys.
 */
package app.support;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.base.Constants.IntentKeys;

import com.zebra.biz_common.activity.TranslucentWrapperActivity;
import com.zebra.biz_common.activity.WrapperActivity;
import com.zebra.biz_common.transition.PositionInfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityLauncher {

    /**
     * start activity
     * @param activity current activity
     * @param fragmentIntentCode fragment request code
     * @param fragmentClassName fragmentName
     * @param data if from->to have data, use #data param
     * @param fragmentTag tag name in back stack of activity
     */
    public static void startTranslucentWrapper(Activity activity, int fragmentIntentCode, @NonNull String fragmentClassName, @Nullable Bundle data, @Nullable String fragmentTag) {
        Class<?> activityClass;
        activityClass = TranslucentWrapperActivity.class;
        startActivityInternal(activity, activityClass, fragmentIntentCode, fragmentClassName, data, fragmentTag, null);
    }

    public static void startTranslucentWrapperWithOptions(Activity activity, int fragmentIntentCode, @NonNull String fragmentClassName, @Nullable Bundle data, @Nullable String fragmentTag, ActivityOptions options) {
        Class<?> activityClass = TranslucentWrapperActivity.class;
        startActivityInternal(activity, activityClass, fragmentIntentCode, fragmentClassName, data, fragmentTag, options);
    }


    public static void startWrapper(Activity activity, int fragmentIntentCode, @NonNull String fragmentClassName, @Nullable Bundle data, @Nullable String fragmentTag) {
        Class<?> activityClass;
        activityClass = WrapperActivity.class;
        startActivityInternal(activity, activityClass, fragmentIntentCode, fragmentClassName, data, fragmentTag, null);
    }

    public static void startWrapperWithOptions(Activity activity, int fragmentIntentCode, @NonNull String fragmentClassName, @Nullable Bundle data, @Nullable String fragmentTag, PositionInfo info, ActivityOptions options) {
        Class<?> activityClass;
        activityClass = WrapperActivity.class;
        startActivityInternal(activity, activityClass, fragmentIntentCode, fragmentClassName, data, fragmentTag, options);
    }

    /**
     * Uses plain startActivity, so no result comes back and no KEY_REQUEST extra is sent. Unlike
     * the other starters, which always set the data extra, this one sets it only when data is
     * non-null.
     */
    public static void startWrapperFromContext(Context context, @NonNull String fragmentClassName, @Nullable Bundle data, @Nullable String fragmentTag) {
        Class<?> activityClass;
        activityClass = WrapperActivity.class;
        Intent intent = new Intent(context, activityClass);
        intent.putExtra(IntentKeys.KEY_FRAGMENT_CLASS, fragmentClassName);
        if (data != null) {
            intent.putExtra(IntentKeys.KEY_FRAGMENT_DATA, data);
        }

        intent.putExtra(IntentKeys.KEY_FRAGMENT_TAG, fragmentTag);
        context.startActivity(intent);
    }

    public static void startWrapperForResult(Fragment fromFragment, int fragmentIntentCode, @NonNull String fragmentClassName, @Nullable Bundle data, @Nullable String fragmentTag) {
        // Needs fromFragment to be attached, since both getContext and startActivityForResult rely
        // on its host. The result is delivered to this fragment's onActivityResult.
        Intent intent = new Intent(fromFragment.getContext(), WrapperActivity.class);
        intent.putExtra(IntentKeys.KEY_FRAGMENT_CLASS, fragmentClassName);
        intent.putExtra(IntentKeys.KEY_FRAGMENT_DATA, data);
        intent.putExtra(IntentKeys.KEY_FRAGMENT_TAG, fragmentTag);
        intent.putExtra(IntentKeys.KEY_REQUEST, fragmentIntentCode);
        fromFragment.startActivityForResult(intent, fragmentIntentCode);
    }

    /**
     * start from->to for Transition
     * @param activity current activity
     * @param activityClass  to activity class
     * @param fragmentIntentCode  request code
     * @param fragmentClassName to fragment class
     * @param data Bundle
     * @param fragmentTag  tag name in back stack of activity
     * @param options  ActivityOptions
     */
    public static void startActivityInternal(Activity activity, Class<?> activityClass,
        int fragmentIntentCode, @NonNull String fragmentClassName, @Nullable Bundle data, @Nullable String fragmentTag,
        ActivityOptions options) {
        // KEY_REQUEST repeats the request code inside the Intent, so the started activity can read
        // which code it was launched with.
        Intent intent = new Intent(activity, activityClass);
        intent.putExtra(IntentKeys.KEY_FRAGMENT_CLASS, fragmentClassName);
        intent.putExtra(IntentKeys.KEY_FRAGMENT_DATA, data);
        intent.putExtra(IntentKeys.KEY_FRAGMENT_TAG, fragmentTag);
        intent.putExtra(IntentKeys.KEY_REQUEST, fragmentIntentCode);
        // Any failure to start, such as no matching activity, is printed and swallowed, so callers
        // get no signal that nothing opened.
        try {
            // With options, their Bundle is passed on for the transition. A negative
            // fragmentIntentCode makes startActivityForResult behave like startActivity, with no
            // result delivered.
            if (options != null) {
                activity.startActivityForResult(intent, fragmentIntentCode, options.toBundle());
            } else {
                activity.startActivityForResult(intent, fragmentIntentCode);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
