/*
 * Plays one video URL in a loop with ExoPlayer. onViewCreated reads the URL from the arguments
 * written by newInstance, binds the controls, and builds the player only when the URL is
 * non-empty, so every later use checks player for null. A state listener drives the loading
 * dialog, logs a completion event once, and seeks back to zero on each end. The lifecycle methods
 * pause and resume playback and release the player on destroy.
 */
package com.fennovo.tradesdk.module.playerview;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.LoadControl;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.RenderersFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.fennovo.jizhang.common.analytics.Analytics;
import com.fennovo.tradesdk.R;
import com.fennovo.tradesdk.base.TradeBaseFragment;

public class TradePlayerViewFragment extends TradeBaseFragment implements View.OnClickListener {
    private String videoUrl;

    private PlayerView playerView;
    private ExoPlayer player;
    private View playButton;
    private View pauseButton;
    /**
     * Set after the first STATE_ENDED so the completion event is sent only once per view creation;
     * it also stops the loading dialog from appearing during later loops.
     */
    private boolean completeLogged;

    protected void initViews(View view) {
        playerView = view.findViewById(R.id.video_view);

        playButton = view.findViewById(R.id.exo_play);
        if (playButton != null) {
            playButton.setOnClickListener(this);
        }

        pauseButton = view.findViewById(R.id.exo_pause);
        if (pauseButton != null) {
            pauseButton.setOnClickListener(this);
        }

        view.findViewById(R.id.TradeVideoCloseIv).setOnClickListener(this);

        // With an empty URL no player is built, and the play and pause buttons and the lifecycle
        // methods then do nothing.
        if(!videoUrl.isEmpty()) {
            initPlayer();
        }
    }

    @Override
    public void onClick(View v) {
        if(v.getId()==R.id.TradeVideoCloseIv){
            getActivity2().finish();
        }else if(v.getId()==R.id.exo_play){
            if(player!=null)
                player.setPlayWhenReady(true);
        }else if(v.getId()==R.id.exo_pause){
            if(player!=null)
                player.setPlayWhenReady(false);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_player_view, container,false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Setting player to null after release makes any later null-guarded callback skip the
        // freed player.
        if (player != null) {
            player.release();
            player = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops playback while the fragment is not visible; the media stays prepared.
        if (player != null && player.getPlayWhenReady()) {
            player.setPlayWhenReady(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts playback on every resume, including after the user paused before leaving the
        // screen.
        if (player != null && !player.getPlayWhenReady()) {
            player.setPlayWhenReady(true);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The key "url" must match the one written in newInstance.
        videoUrl = getArguments().getString("url");
        completeLogged = false;
        initViews(view);
    }

    public static TradePlayerViewFragment newInstance(String showUrl) {
        TradePlayerViewFragment fragment = new TradePlayerViewFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url", showUrl);
        fragment.setArguments(bundle);
        return fragment;
    }

    private ProgressiveMediaSource buildMediaSource() {
        Uri uri = Uri.parse(videoUrl);
        // The HTTP user agent is the literal text "user-agent".
        String userAgent = "user-agent";

        DefaultHttpDataSourceFactory dataSourceFactory = new DefaultHttpDataSourceFactory(userAgent);
        return new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(uri);
    }

    private void initPlayer() {
        RenderersFactory rendererFactory = new DefaultRenderersFactory(getContext());
        DefaultTrackSelector trackSelector = new DefaultTrackSelector();
        LoadControl loadControl = new DefaultLoadControl();
        player = new SimpleExoPlayer.Builder(getContext(), rendererFactory).setTrackSelector(trackSelector).setLoadControl(loadControl).build();
        playerView.setPlayer((SimpleExoPlayer) player);
        // The media is prepared and set to play at once, and the loading dialog shows until the
        // listener sees STATE_READY or STATE_IDLE.
        player.prepare(buildMediaSource());
        player.setPlayWhenReady(true);
        showLoadingDialog(true);

        Analytics.onEventLabel(getContext(), "video_SQ","省钱首页视频_播放");

        player.addListener(new Player.EventListener(){
            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                Player.EventListener.super.onPlayerStateChanged(playWhenReady, playbackState);
                // Once the first loop has finished, buffering after the seek back to zero shows no
                // dialog, so the loop restarts without a spinner.
                if(Player.STATE_BUFFERING == playbackState){
                    if(!completeLogged)
                        showLoadingDialog(true);
                }else if(Player.STATE_READY == playbackState){
                    dismissLoadingDialog();
                }else if(Player.STATE_IDLE == playbackState){
                    dismissLoadingDialog();
                }else if(Player.STATE_ENDED == playbackState){
                    dismissLoadingDialog();
                    if(!completeLogged) {
                        Analytics.onEventLabel(getContext(), "video_SQ","省钱首页视频_完播");
                        completeLogged = true;
                    }
                    // playWhenReady is still true at the end, so seeking to zero starts the video
                    // again and makes it loop.
                    restartPlayer();
                }
            }
        });
    }

    private void restartPlayer() {
        if(null!=player)
            player.seekTo(0);
    }
}
