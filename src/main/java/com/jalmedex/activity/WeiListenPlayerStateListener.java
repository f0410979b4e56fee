/*
 * Player callback for WeiListenPlayingActivity that keeps the play button image, the progress
 * display and a rotating cover in step with player events. onStarted and onCompleted share a
 * playing flag in MyApplication: onStarted sets it, and onCompleted moves to the next playlist
 * entry only when it is set, clearing it before loading that entry. The playlist, current index
 * and current music all live in MyApplication, so this listener updates them there as well as the
 * activity's program field.
 */
package com.jalmedex.activity;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;

import com.jalmedex.MyApplication;
import com.jalmedex.R;
import com.jalmedex.cache.PlayerCallback;

/**
 * 播放器状态监听器，播放时旋转封面
 */
class WeiListenPlayerStateListener implements PlayerCallback {

    /**
     * Keeps the play button, progress and cover spin in step with the player, and advances the
     * playlist when a track ends.
     */
    final WeiListenPlayingActivity activity;
    WeiListenPlayerStateListener(WeiListenPlayingActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onProgress(int curTime) {

    }
    @Override
    public void onStarted() {
        // The button is enabled on every start.
        activity.playButton.setEnabled(true);
        activity.playButton.setImageResource(R.drawable.btn_whb_index_pause);
        // updateProgress runs on start, pause and completion, so the progress display follows each
        // of these changes.
        activity.updateProgress();
        // The animation is loaded anew on each start, so every start begins the rotation from its
        // first frame.
        Animation rotate = AnimationUtils.loadAnimation(activity, R.anim.cover_rotate);
        // A linear interpolator keeps the cover turning at constant speed, with no easing at each
        // cycle.
        rotate.setInterpolator(new LinearInterpolator());
        activity.coverIcon.startAnimation(rotate);
        // Set only once playback has actually started; onComplete reads this to decide whether to
        // advance.
        MyApplication.getInstance().setPlaying(true);
    }
    @Override
    public void onBuffering(int percent) {
    }
    @Override
    public void onPaused() {
        activity.playButton.setImageResource(R.drawable.play_btn_play_button_item);
        activity.updateProgress();
        // clearAnimation stops the spin, and the cover goes back to its unrotated layout position.
        activity.coverIcon.clearAnimation();
    }
    @Override
    public void onCompleted() {
        activity.playButton.setImageResource(R.drawable.play_btn_play_button_item);
        activity.updateProgress();
        activity.coverIcon.clearAnimation();
        // Auto-advance happens only if playback had started since the last load; the track buttons
        // clear the flag before loading.
        if (MyApplication.getInstance().isPlaying()) {
            // Past the last index this wraps to 0, so the list repeats. The playlist must not be
            // empty.
            int newIndex = MyApplication.getInstance().getPlayIndex() + 1;
            // 如果已是最后一首，则从头开始播放
            if (newIndex >= MyApplication.getInstance().getPlaylist().size()) {
                // For example, with 3 entries at index 2, newIndex 3 is not below size 3, so
                // playback returns to entry 0.
                newIndex = 0;
            }

            // 列表中的下一首歌，要修改当前歌曲的索引，播放器载入下一首歌
            MyApplication.getInstance().setPlayIndex(newIndex);
            // program is replaced before loadProgramInfo, so the screen shows the new entry's
            // details.
            activity.program = MyApplication.getInstance().getPlaylist().get(newIndex);
            activity.loadProgramInfo();
            // This keeps MyApplication's current item the same as the activity's program.
            MyApplication.getInstance().setCurrentMusic(activity.program);

            final String url = activity.program.getUrl();
            // Cleared before loading, so a completion before the next onStart does not skip ahead
            // again.
            MyApplication.getInstance().setPlaying(false);
            // Loads the new entry's url; the button image and the spin come back through onStarted
            // once playback begins.
            activity.player.play(url);
        }
    }
    @Override
    public void onStopped() {
        activity.playButton.setImageResource(R.drawable.play_btn_play_button_item);
        // Unlike pause and completion, stopping does not call updateProgress.
        activity.coverIcon.clearAnimation();
    }
    @Override
    public void onError() {
        // On error only the spin stops; the button image stays as it was.
        activity.coverIcon.clearAnimation();
    }
}
