/*
 * Screen behind the "/moment_list" route that shows one user's moments in a MomentListFragment of
 * type TYPE_USER. onCreate inflates the layout first and then reads rid from the intent, because
 * initData may write the title. A missing rid closes the screen, and a rid equal to the current
 * uid switches the title text.
 */
package com.zebra.moment.moment_list;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import app.moment.MomentResources;
import com.sankuai.waimai.router.annotation.RouterUri;
import app.support.AesUtils;

import com.gyf.immersionbar.ImmersionBar;
import com.zebra.moment.MomentFragment;
import com.zebra.moment.databinding.ActivityMomentListBinding;

import androidx.annotation.Nullable;

@RouterUri(path = "/moment_list")
public class MomentListActivity extends AppCompatActivity {
    public ActivityMomentListBinding binding;

    /**
     * Replaces whatever is in the fragment container; the transaction is committed asynchronously.
     */
    public final void showFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
            .replace(MomentResources.Id.fragmentContainer, fragment)
            .commit();
    }

    /**
     * -1 means no user id was supplied, and both initData and showMomentList close the screen on
     * it.
     */
    public long rid = -1;
    public final void showMomentList() {
        if(rid == -1) {
            finish();
            return;
        }
        MomentListFragment momentListFragment = new MomentListFragment();
        momentListFragment.setType(MomentFragment.TYPE_USER);
        momentListFragment.setRid(rid);
        showFragment(momentListFragment);
    }

    public final void initData(Intent intent) {
        // The id may arrive as an int or a long: an int 42 gives 42; a long extra makes
        // getIntExtra return the default -1, so it is read again as a long.
        int ridInt = intent.getIntExtra("rid", -1);
        rid = ridInt == -1 ? intent.getLongExtra("rid", -1) : ridInt;
        if(rid == -1) {
            finish();
            return;
        }

        // Uses the alternate title when rid equals AesUtils.getCurrentUid().
        if(rid == AesUtils.getCurrentUid()) {
            binding.titleTv.setText("我的动态");
        }
        showMomentList();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMomentListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .titleBar(binding.rlTop)
                .navigationBarColor("#FFFFFF")
                .init();

        binding.backBtn.setOnClickListener(v -> {
            finish();
        });
        initData(getIntent());
    }
}
