/*
 * Shows at most five greeting templates in a list and plays their voice clips. When the view is
 * created it builds a CustomMessagePresenter and a CustomModelAdapter over the presenter's live
 * list; each onResume reloads through loadHelloList, and onBusinessSuccess redraws the list.
 * Playback uses one lazily created AudioPlayer shared by all rows, while mIvAudioStatus remembers
 * which row's icon is showing stop, so it can be reset when playback ends, fails or another row is
 * tapped.
 */
package com.zebra.profile.custom_msg;

import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.base.BaseApplication;
import app.log.Logger;
import app.res.AppResources;
import app.support.RxUtils;
import app.toast.CustomToast;
import app.util.CommonUtils;
import app.util.DisplayUtil;
import app.util.DrawableUtils;

import com.netease.nimlib.sdk.media.player.AudioPlayer;
import com.zebra.common.model.CustomMessage;
import com.zebra.profile.databinding.FragmentCustomModelBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import profile.AudioPlayListener;

import java.util.List;

import observer.SimpleObserver;

public class CustomModelFragment extends Fragment implements CustomMsgContract.CustomMsgView, CustomModelAdapter.OnPlayClickListener {

    /**
     * The add button refuses once the list holds this many items.
     */
    public static final int MAX_COUNT = 5;
    private FragmentCustomModelBinding mBinding;
    private CustomMessagePresenter mPresenter;
    private CustomModelAdapter mAdapter;
    private ImageView mIvAudioStatus;
    private AudioPlayer audioPlayer;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with the fragment's own inflater and not attached to the container.
        mBinding = FragmentCustomModelBinding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mBinding.addMsgButton.setBackground(DrawableUtils.createRoundRectShape(getResources().getColor(AppResources.Color2.color_ffe9f1), DisplayUtil.dpToPxRounded(6.0F)));
        mBinding.addMsgButton.setOnClickListener(v -> onAddClick());
        // A tap on the scroll area hides the soft keyboard.
        mBinding.scrollContent.setOnClickListener(v -> CommonUtils.hideSoftInputForActivity(getActivity()));

        mPresenter = new CustomMessagePresenter(this);
        // The adapter reads the presenter's list itself, so the presenter's clear and addAll show
        // up after notifyDataSetChanged.
        mAdapter = new CustomModelAdapter(mPresenter.getItems(), this);
        mBinding.customMsgRecycler.setAdapter(mAdapter);
        mBinding.customMsgRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    private void onAddClick() {
        // With 5 items the count equals MAX_COUNT, so a toast is shown and the editor does not
        // open.
        if (mAdapter.getItemCount() >= MAX_COUNT) {
            CustomToast.showToastFromText(BaseApplication.getInstance(), "最多可添加 " + MAX_COUNT + " 条打招呼模板");
            return;
        }
        // The list is reloaded by onResume when the editor closes.
        startActivityForResult(new Intent(getActivity(), CustomModelEditActivity.class), 101);
    }

    private void initData() {
        mPresenter.loadHelloList();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, including the return from the editor, so edits and additions
        // show.
        initData();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Stops any clip still playing when the fragment goes away.
            if (audioPlayer != null) {
                audioPlayer.stop();
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    private void playAudio(CustomMessage message, ImageView imageView) {
        // Does nothing while the host activity is missing, finishing or destroyed.
        if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed()) {
            return;
        }
        try {
            // Stop the clip that is playing; tapping the same item again only stops it
            if (audioPlayer != null && audioPlayer.isPlaying() && mIvAudioStatus != null) {
                audioPlayer.stop();
                mIvAudioStatus.setImageResource(AppResources.Drawable2.ic_audio_play);
                // Same row: the tap acts only as stop. A different row falls through and starts
                // its own clip.
                if(mIvAudioStatus == imageView){
                    return;
                }
            }
        }catch (Exception e){
            Logger.logException(e);
        }
        // Stored before playback so the completion and error callbacks reset this row's icon.
        mIvAudioStatus = imageView;
        if (audioPlayer == null) {
            audioPlayer = new AudioPlayer(getActivity());
            // The listener is set once, when the player is created, and reads mIvAudioStatus when
            // it fires, so it resets whichever row was tapped last.
            audioPlayer.setOnPlayListener(new AudioPlayListener() {
                @Override
                public void onCompletion() {
                    try {
                        mIvAudioStatus.setImageResource(AppResources.Drawable2.ic_audio_play);
                    }catch (Exception e){
                        Logger.logException(e);
                    }
                }

                @Override
                public void onError(String s) {
                    try {
                        mIvAudioStatus.setImageResource(AppResources.Drawable2.ic_audio_play);
                    }catch (Exception e){
                        Logger.logException(e);
                    }
                }
            });
        }
        try {
            if (audioPlayer.isPlaying()) {
                audioPlayer.stop();
                imageView.setImageResource(AppResources.Drawable2.ic_audio_play);
            } else {
                // An empty voice URL leaves the player idle and the icon unchanged.
                if (!TextUtils.isEmpty(message.voice)) {
                    // The data source and start run inside the observer's onNext, scheduled
                    // through RxUtils.subscribeAsync; the icon switches to stop right away, before
                    // playback begins.
                    RxUtils.subscribeAsync(new SimpleObserver<Integer>() {
                                               @Override
                                               public void onNext(Integer integer) {
                                                   super.onNext(integer);
                                                   audioPlayer.setDataSource(message.voice);
                                                   audioPlayer.start(AudioManager.STREAM_MUSIC);
                                               }
                                           }
                    );
                    imageView.setImageResource(AppResources.Drawable2.ic_audio_stop);
                }
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    private void refreshView() {
        // A full redraw, because the presenter replaces the list's whole content.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onBusinessSuccess(List<CustomMessage> businessList) {
        // The argument is not needed; the adapter already holds the same list.
        refreshView();
    }

    @Override
    public void onBusinessFailed(String errorMessage) {
        // Shown with the application context, so it does not depend on the fragment still being
        // attached.
        CustomToast.showToastFromText(BaseApplication.getInstance(), errorMessage);
    }

    @Override
    public void onPlayClick(CustomMessage message, ImageView iv_audioStatus) {
        playAudio(message, iv_audioStatus);
    }
}
