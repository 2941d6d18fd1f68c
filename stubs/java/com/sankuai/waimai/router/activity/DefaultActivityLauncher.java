// Stand-in for WMRouter's DefaultActivityLauncher (library not served): starts the route's activity
// with the request's extras, flags, request code and animation.
package com.sankuai.waimai.router.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.sankuai.waimai.router.core.Debugger;
import com.sankuai.waimai.router.core.UriRequest;
import com.sankuai.waimai.router.core.UriResult;

import router.ActivityLauncher;

public class DefaultActivityLauncher implements ActivityLauncher {
    public static final DefaultActivityLauncher INSTANCE = new DefaultActivityLauncher();

    @Override
    public int launch(@NonNull UriRequest request, @NonNull Intent intent) {
        Context context = request.getContext();
        Bundle extras = request.getField(Bundle.class, EXTRA_INTENT_EXTRAS);
        if (extras != null) intent.putExtras(extras);
        Integer flags = request.getField(Integer.class, EXTRA_FLAGS);
        if (flags != null) intent.setFlags(flags);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Integer requestCode = request.getField(Integer.class, EXTRA_REQUEST_CODE);
        try {
            if (requestCode != null && context instanceof Activity) {
                ((Activity) context).startActivityForResult(intent, requestCode);
            } else {
                context.startActivity(intent);
            }
            int[] anim = request.getField(int[].class, EXTRA_ANIMATION);
            if (anim != null && context instanceof Activity) {
                ((Activity) context).overridePendingTransition(anim[0], anim[1]);
            }
            return UriResult.CODE_SUCCESS;
        } catch (ActivityNotFoundException | SecurityException e) {
            Debugger.w(e);
            // A SecurityException also ends as CODE_NOT_FOUND in this stub, while WMRouter's
            // launcher returns CODE_FORBIDDEN for it.
            return UriResult.CODE_NOT_FOUND;
        }
    }
}
