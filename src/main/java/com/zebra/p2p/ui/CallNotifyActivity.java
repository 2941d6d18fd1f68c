/*
 * Shows an incoming-call notification screen. launch puts the call type and the invite into an
 * intent, with the invite going through LargeTransactionCache. onCreate and onNewIntent both pass
 * their intent to initData, which reads the two values back, copies the invite's uid and calls
 * showCallFragment. showCallFragment puts a ZbCallNotifyFragment into the container, or finishes
 * the activity when a value is missing.
 */
package com.zebra.p2p.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.gyf.immersionbar.ImmersionBar;
import com.zebra.biz_common.LargeTransactionCache;
import com.zebra.p2p.databinding.ActivityP2pDispatchBinding;
import com.zebra.p2p.netty_receiver.NettyInviteData;

import androidx.annotation.Nullable;

import app.log.Logger;

import res.R;

import com.sankuai.waimai.router.annotation.RouterUri;

@RouterUri(path = "/call_notify")
public class CallNotifyActivity extends AppCompatActivity {

    /**
     * A value of -1 means "not read yet". showCallFragment treats -1 in either long or int field,
     * or a null invite, as invalid.
     */
    public int mCallingType = -1;
    public long mUid = -1;
    public NettyInviteData mData;


    public static void launch(Context context, int callType, NettyInviteData data) {
        Intent intent = new Intent(context, CallNotifyActivity.class);
        intent.putExtra("call_type", callType);
        // The invite is stored through the cache and read back by initData with fetchFromIntent on
        // the same intent.
        LargeTransactionCache.getInstance().putInIntent(data, intent);
        // The long link's invite arrives with the application context when no screen is started.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public final void showCallFragment() {
        // All three values must be set; otherwise the type and uid are logged and the screen
        // closes without a fragment.
        if (mCallingType == -1 || mData == null || mUid == -1) {
            Logger.logFormat("invalid parameter mCallingType = %d, uid = %d", mCallingType, mUid);
            finish();
        } else {
            ZbCallNotifyFragment mFragment = ZbCallNotifyFragment.newInstance(mCallingType);
            mFragment.setData(mData);
            replaceFragment(mFragment);
        }
    }

    public final void replaceFragment(Fragment fragment) {
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fragmentContainer, fragment)
                .commit();
    }

    public final void initData(Intent intent) {
        mCallingType = intent.getIntExtra("call_type", -1);
        mData = LargeTransactionCache.getInstance().fetchFromIntent(intent, true);
        // On a missing value, mUid is not reassigned and showCallFragment is skipped.
        boolean sourceError = mCallingType == -1 || mData == null;
        if (sourceError) {
            finish();
        } else {
            mUid = mData.uid;
            showCallFragment();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
        setContentView(ActivityP2pDispatchBinding.inflate(this.getLayoutInflater()).getRoot());
        initData(getIntent());
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A later invite re-runs initData, so the container's fragment is replaced with one built
        // from the new intent.
        initData(intent);
    }

    /**
     * Super is not called, so the back key neither pops nor closes this screen.
     */
    @Override
    public void onBackPressed() {
        //disable back key to exit
    }

}
