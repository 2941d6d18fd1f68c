/*
 * Shows the end-of-call summary for the receiving side: the peer's avatar loaded blurred as a
 * background, the call time text, and the formatted income. The screen runs immersive full screen.
 * Because the activity is its own Runnable, the immersive flags are reapplied 200 ms after the
 * window regains focus, and any pending reapply is cancelled when the window loses focus or the
 * activity stops. A RingtonePlayer is created on open and stopped on destroy.
 */
package com.zebra.p2p.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.archive.FrescoImageLoader;
import app.p2p.R2;
import app.p2p.RingtonePlayer;
import app.archive.MoneyFormatter;
import app.statusbar.StatusBarUtils;
import app.util.DisplayUtil;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zebra.p2p.databinding.ActivityP2pReceiveFinishedBinding;
import com.zebra.p2p.model.P2PUser;

import androidx.annotation.Nullable;

public class P2PChatReceiveFinishedActivity extends AppCompatActivity implements Runnable {

	public SimpleDraweeView avatarView;
	public TextView timeView;
	public TextView incomeView;

	public RingtonePlayer finishedDialog;

	/**
	 * Becomes true on the first applyImmersiveMode; until then, focus changes schedule nothing.
	 */
	public boolean immersiveMode;

	/**
	 * Runs this activity's run() to reapply the immersive flags.
	 */
	public final Handler handler = new Handler();

	/**
	 * A null context is ignored; the three extras use the keys read back in onCreate, and income
	 * defaults to 0 when it is read.
	 */
	public static void start(Context context, P2PUser oppositeUser, String time, long income) {
		if (context == null) {
			return;
		}
		Intent intent = new Intent(context, P2PChatReceiveFinishedActivity.class);
		intent.putExtra("oppositeUser", oppositeUser);
		intent.putExtra("chatTime", time);
		intent.putExtra("income", income);
		context.startActivity(intent);
	}

	public void applyImmersiveMode() {
		getWindow().getDecorView().setSystemUiVisibility(
				View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
						| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
						| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
						| View.SYSTEM_UI_FLAG_LAYOUT_STABLE
						| View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
		immersiveMode = true;
		StatusBarUtils.setTransparentStatusBar(getWindow(), true);
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		ActivityP2pReceiveFinishedBinding binding = ActivityP2pReceiveFinishedBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
		ButterKnife.bind(this);

		applyImmersiveMode();

		final P2PUser oppositeUser = getIntent().getParcelableExtra("oppositeUser");
		String chatTime = getIntent().getStringExtra("chatTime");

		avatarView = binding.bgDraweeview;
		timeView = binding.timerView;
		incomeView = binding.incomeView;
		timeView.setText(chatTime);
		// Without a peer, the avatar view is left empty.
		if (oppositeUser != null) {
			FrescoImageLoader.forView(avatarView)
					.resize(DisplayUtil.getScreenMinSide())
					.blur(10)
					.load(oppositeUser.getAvatar());
		}
		long income = getIntent().getLongExtra("income", 0);
		// Income is passed as a long and shown through MoneyFormatter; for example, a missing
		// extra shows the formatted 0.
		incomeView.setText(MoneyFormatter.formatLong(income));

		finishedDialog = RingtonePlayer.create(this, R2.StringRes.chat_finished, false);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Stopped here because the player is created in onCreate and tied to this activity.
		finishedDialog.stop();
	}

	@Override
	public void onStop() {
		super.onStop();
		// Drops any pending reapply so it cannot run after the activity stops.
		handler.removeCallbacks(this);
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		if (!immersiveMode) {
			return;
		}
		if (hasFocus) {
			// Clearing before posting keeps only one pending reapply, however many focus gains
			// arrive.
			handler.removeCallbacks(this);
			handler.postDelayed(this, 200);
		} else {
			handler.removeCallbacks(this);
		}
	}

	public void onDismiss() {
	}

	@Override
	public void run() {
		applyImmersiveMode();
	}

}
