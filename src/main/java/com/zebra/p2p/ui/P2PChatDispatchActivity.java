/*
 * Hosts a running call and picks its controller from the dispatch type in the intent. Types 1 and
 * 2 get an IncomingCallController, types 3 and 4 get an OutgoingCallController, and type 5 gets a
 * PipCallController set up from extra fields. The chosen controller is given a call type, the
 * container id and the peer, then started. Shared call state is reset to idle with no stream on
 * destroy, and also earlier on pause when the activity is finishing. The screen stays on while
 * visible, and Back is ignored.
 */
package com.zebra.p2p.ui;

import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import app.base.BaseApplication;
import app.p2p.CallChainHelper;
import app.p2p.CallStartTime;
import app.p2p.P2pCallState;
import app.p2p.R2;
import app.call2.CallController;
import app.call2.IncomingCallController;
import app.call2.OutgoingCallController;
import app.call2.PipCallController;
import app.statusbar.StatusBarUtils;
import app.toast.CustomToast;
import app.util.DisplayUtil;

import com.zebra.biz_common.LargeTransactionCache;
import com.zebra.p2p.model.P2PUser;

import androidx.annotation.Nullable;

public class P2PChatDispatchActivity extends AppCompatActivity {

	/**
	 * Intent extra keys read in onCreate; IS_CALLER_KEY, FREE_MINUTES_KEY and ORIGIN_STREAM_ID_KEY
	 * are used only by type 5.
	 */
	public static final String DISPATCH_TYPE_KEY = "dispatch_type";
	public static final String OPPOSITE_USER_KEY = "opposite_user";
	public static final String ORIGIN_STREAM_ID_KEY = "origin_stream_id";
	public static final String IS_CALLER_KEY = "is_caller";
	public static final String FREE_MINUTES_KEY = "free_minutes_key";

	public static final int TYPE_FIRST = 1;
	public static final int TYPE_SECOND = 2;
	public static final int TYPE_THIRD = 3;
	public static final int TYPE_FOURTH = 4;
	public static final int TYPE_FIFTH = 5;

	public CallController dispatcher;
	public P2PUser peerUser;

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		StatusBarUtils.setTransparentStatusBar(getWindow(), true);
		DisplayUtil.hideNavigationBarIfActive(this);

		// A missing type reads as -1, and the activity closes before any layout is set.
		int type = getIntent().getIntExtra(DISPATCH_TYPE_KEY, -1);
		if (type == -1) {
			finish();
			return;
		}

		setContentView(R2.Layout2.activity_p2p_chat_dispatch);
		peerUser = getIntent().getParcelableExtra(OPPOSITE_USER_KEY);
		switch (type) {
		case TYPE_FIRST:
		case TYPE_SECOND:
			dispatcher = new IncomingCallController(this);
			break;
		case TYPE_THIRD:
		case TYPE_FOURTH:
			// An outgoing call whose start time is already recorded is refused: a toast is shown,
			// the activity finishes, the start time is cleared, and no controller is made.
			if (CallStartTime.hasStarted()) {
				CustomToast.createShortToastFromResId(BaseApplication.getInstance(), R2.TextRes.chat_prompt_callcancel1).show();
				finish();
				CallStartTime.clearStartTime();
				return;
			}
			dispatcher = new OutgoingCallController(this);
			break;
		case TYPE_FIFTH:
			// Type 5 falls back to LargeTransactionCache when the peer is not in the extras;
			// missing extras mean not caller, 0 free minutes and stream id 0, and free minutes are
			// applied only for the caller.
			if (peerUser == null) {
				peerUser = LargeTransactionCache.getInstance().fetchFromIntent(getIntent(), true);
			}
			PipCallController pipModeDispatcher = new PipCallController(this);
			boolean isCaller = getIntent().getBooleanExtra(IS_CALLER_KEY, false);
			pipModeDispatcher.setPipMode(isCaller);
			if (isCaller) {
				pipModeDispatcher.setFreeMinutes(getIntent().getIntExtra(FREE_MINUTES_KEY, 0));
			}
			pipModeDispatcher.setStreamId(getIntent().getLongExtra(ORIGIN_STREAM_ID_KEY, 0));
			dispatcher = pipModeDispatcher;
			break;
		}

		// With no peer, or with a type outside 1 to 5 (which leaves dispatcher null), nothing
		// starts. Call type 1 goes with types 1 and 3 and call type 2 with the rest; for example,
		// type 5 gives 2.
		if (dispatcher != null && peerUser != null) {
			if (type == TYPE_FIRST || type == TYPE_THIRD) {
				dispatcher.setCallType(1);
			} else {
				dispatcher.setCallType(2);
			}
			dispatcher.setContainerId(R2.Id.content_container);
			dispatcher.setOppositeUser(peerUser);
			dispatcher.startCall();
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Releases the controller before resetting the chain helper and the global call state.
		if (dispatcher != null) {
			dispatcher.release();
		}
		CallChainHelper.getInstance().reset();
		P2pCallState.getInstance().setState(P2pCallState.STATE_IDLE);
		P2pCallState.getInstance().setStreamId(P2pCallState.NO_STREAM_ID);
	}

	@Override
	public void onPause() {
		super.onPause();
		// Resets the call state as soon as a finishing activity pauses, rather than waiting for
		// onDestroy.
		if (isFinishing()) {
			P2pCallState.getInstance().setState(P2pCallState.STATE_IDLE);
			P2pCallState.getInstance().setStreamId(P2pCallState.NO_STREAM_ID);
		}
	}

	@Override
	public void onBackPressed() {
		// do nothing
	}

	@Override
	public void onStart() {
		super.onStart();
		// The keep-screen-on flag is set only between onStart and onStop.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	}

	@Override
	public void onStop() {
		super.onStop();
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// Hides the navigation bar again each time the window regains focus.
		if (hasFocus) {
			DisplayUtil.hideNavigationBarIfActive(this);
		}
	}
}
