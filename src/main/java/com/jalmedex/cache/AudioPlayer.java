/*
 * Wraps an Android MediaPlayer subclass to play a local file path or an http/https URL and reports
 * each state change to a PlayerCallback. play() lazily creates the engine, points it at the source
 * and calls prepareAsync. The separate listener classes hold a reference back to this object and
 * read its package-private player and callback fields when the engine reports prepare, buffering,
 * completion or error. The engine's preparing and playWhenPrepared flags are shared with
 * PreparedListener, so pause, resume and seekTo issued during preparation only change whether
 * playback starts once prepared. stop() releases and nulls the engine, so a later play() builds a
 * fresh one.
 */
package com.jalmedex.cache;

import android.media.MediaPlayer;

import com.jalmedex.util.Logger;

import java.io.File;
import java.io.FileInputStream;

/**
 * 在线音乐播放器
 */
public class AudioPlayer {

    /**
     * Package-private so the listener classes can notify it; while null, play() returns at once
     * and the other methods skip their notifications.
     */
    PlayerCallback callback = null;
    /**
     * Created on the first play() and set back to null by stop(), so each play after a stop uses a
     * fresh engine.
     */
    PlayerEngine player = null;
    /**
     * Each listener keeps a reference to this player and is attached to every engine made by
     * createPlayer.
     */
    private MediaPlayer.OnCompletionListener completionListener = new CompletionListener(
            this);
    private MediaPlayer.OnPreparedListener preparedListener = new PreparedListener(
            this);
    private MediaPlayer.OnBufferingUpdateListener bufferingListener = new BufferingListener(
            this);
    private MediaPlayer.OnErrorListener errorListener = new ErrorListener(
            this);

    /**
     * Adds preparation state that MediaPlayer does not expose: preparing is true from prepareAsync
     * until PreparedListener clears it, and playWhenPrepared decides whether that listener calls
     * start().
     */
    class PlayerEngine extends MediaPlayer {
        public boolean preparing = false;
        public boolean playWhenPrepared = false;
        public String url;

        private PlayerEngine() {}
    };

    public AudioPlayer() {
        if (this.callback != null) {
            if (this.player == null) {
                this.player = this.createPlayer();
            }

            if (this.player == null) {
                this.callback.onError();
            }
        }
    }

    /**
     * 获取当前callback实例
     *
     * @return(PlayerCallback) 当前callback对象
     */
    public PlayerCallback getCallback() {
        return this.callback;
    }

    /**
     * 设置播放回调接口
     *
     * @param(PlayerCallback) 播放回调接口
     */
    public void setCallback(PlayerCallback callback) {
        this.callback = callback;
    }

    public String getUrl() {
        return this.player.url;
    }

    public synchronized boolean isNetworkUrl() {
        String url = this.player.url;
        if (url == null || url.equals("")) {
            return false;
        }

        return url.contains("http://") || url.contains("https://");
    }

    /**
     * 开始播放音频文件
     *
     * @param url 文件地址
     */
    public synchronized void play(String url) {

        Logger.debug("音乐播放地址：", url);
        if (this.callback == null) {
            return;
        }

        if (url == null || url.equals("")) {
            callback.onError();
            return;
        }

        // The engine is built lazily here; createPlayer returns null if attaching the listeners
        // throws, and that is reported as onError.
        if (this.player == null) {
            this.player = this.createPlayer();
        }

        if (this.player == null) {
            this.callback.onError();
            return;
        }

        // Stored before isNetworkUrl(), which reads it back from the engine to pick the
        // data-source path.
        this.player.url = url;

        // prepare音频文件
        if (!isNetworkUrl()) {
            FileInputStream fis = null;
            try {

                // A local path must exist, otherwise onError is reported without touching the
                // engine.
                File file = new File(url);
                if (!file.exists()) {
                    callback.onError();
                    return;
                }

                fis = new FileInputStream(file);
                // reset() returns the engine to idle so setDataSource is accepted even after a
                // previous track.
                this.player.reset();
                this.player.setDataSource(fis.getFD());
                this.player.preparing = true;
                this.player.prepareAsync();
            } catch (Exception e) {
                // Both flags are cleared so preparation is no longer treated as pending.
                this.player.preparing = false;
                this.player.playWhenPrepared = false;
                callback.onError();
                return;
            } finally {
                // Runs on every exit from the try, including the early returns; a close failure is
                // only logged.
                if (fis != null) {
                    try {
                        fis.close();
                    } catch (Exception ex) {
                        Logger.debug("OLMediaPlayer", "close file input strean error --" + ex.toString());
                    }

                }
            }
        } else {
            try {
                this.player.reset();
                this.player.setDataSource(url);
                this.player.preparing = true;
                this.player.prepareAsync();
            } catch (Exception e) {
                this.player.preparing = false;
                this.player.playWhenPrepared = false;
                callback.onError();
                return;
            }
        }

        // 如果是正准备播放，等到播放前后再做处理
        // 否则做相应处理
        if (this.player.preparing) {
            this.player.playWhenPrepared = true;
            this.callback.onBuffering(0);
        } else {
            if (!this.player.isPlaying()) {
                this.player.start();
            }
            this.callback.onStarted();
        }
    }

    /**
     * MediaPlayer.isPlaying() is not consulted during preparation; false is returned instead.
     */
    public synchronized boolean isPlaying() {
        if (this.player != null && !this.player.preparing) {
            return this.player.isPlaying();
        }
        return false;
    }

    /**
     * 暂停播放音频文件
     */
    public synchronized void pause() {
        if (this.player == null) {
            if (this.callback != null) {
                this.callback.onError();
            }
        } else if (this.player.preparing) {
            // While preparing, pausing only cancels the pending auto-start; onPaused is still
            // reported.
            this.player.playWhenPrepared = false;
            if (this.callback != null) {
                this.callback.onPaused();
            }
        }
        else {
            if (this.player.isPlaying()) {
                this.player.pause();
            }
            if (this.callback != null) {
                this.callback.onPaused();
            }
        }
    }

    /**
     * 继续播放音频文件，如果播放器正在prepare，则在prepare完成后开始播放
     */
    public synchronized void resume() {

        // Checks run in order: an already playing engine only reports onStarted, a preparing one
        // only schedules the start for onPrepared with no callback yet, and otherwise start() is
        // called directly.
        if (this.player == null) {
            if (this.callback != null) {
                this.callback.onError();
            }
        } else if (this.player.isPlaying()) {
            if (this.callback != null) {
                this.callback.onStarted();
            }
        } else if (this.player.preparing) {
            this.player.playWhenPrepared = true;
        } else {
            this.player.start();
            if (this.callback != null) {
                this.callback.onStarted();
            }
        }
    }

    /**
     * 停止播放音频文件，并释放所有资源。并且需要重新prepare
     */
    public synchronized void stop() {

        // With no engine, stop counts as already done and reports onStopped rather than onError.
        if (this.player == null) {
            if (this.callback != null) {
                this.callback.onStopped();
            }
            return;
        }

        // Whether stopping succeeds or throws, the finally block releases and nulls the engine, so
        // pause, resume, seeks and queries report onError until play() runs again.
        try {
            if (this.player.preparing) {
                this.player.playWhenPrepared = false;
                if (callback != null)
                    this.callback.onStopped();

            } else {
                this.player.stop();
                if (callback != null)
                    this.callback.onStopped();
            }
        } catch (Exception e) {
            if (this.callback != null) {
                this.callback.onError();
            }
        } finally {
            // 释放资源，下次重新prepare
            this.player.release();
            this.player = null;
        }
    }

    /**
     * 操作循环播放功能，需要了解的就去调用系统的
     */
    public synchronized void enableLooping() {
        // Calls the engine directly with no null check, so it needs a play() with no stop() since.
        this.player.setLooping(true);
    }

    public synchronized void disableLooping() {
        this.player.setLooping(false);
    }

    /**
     * 指定要播放的位置，此操作当播放器在prepared之后才会真正操作播放位置
     * 否则只会在prepared之后开始播放
     *
     * @param(int) 毫秒数
     */
    public synchronized void seekTo(int time) {

        if (this.player == null) {
            if (this.callback != null) {
                this.callback.onError();
            }
        } else if (this.player.preparing) {
            // During preparation the time argument is not stored; only playWhenPrepared is set so
            // playback starts once prepared.
            this.player.playWhenPrepared = true;
        } else {
            this.player.seekTo(time);
        }
    }

    /**
     * 得到当前正在播放的音频文件的总时长
     *
     * @return(int) 音频文件时长，毫秒为单位
     */
    public synchronized int getDuration() {
        if (this.player == null) {
            if (this.callback != null) {
                this.callback.onError();
            }
            return 0;
        }

        return this.player.getDuration();
    }

    /**
     * 将播放位置往前移动指定毫秒数
     *
     * @param(int) 毫秒数
     */
    public synchronized void fastForward(int milliseconds) {
        if (this.player == null) {
            if (this.callback != null) {
                this.callback.onError();
            }
        } else {
            // The target is the current position plus the offset, e.g. 10000 + 5000 seeks to 15000
            // ms.
            this.player.seekTo(this.player.getCurrentPosition()
                    + milliseconds);
        }
    }

    /**
     * 将播放位置往后移动指定毫秒数
     *
     * @param(int) 毫秒数
     */
    public synchronized void rewind(int milliseconds) {
        if (this.player == null) {
            if (this.callback != null) {
                this.callback.onError();
            }
        } else {
            // Clamped at zero: from 3000 ms, rewind(5000) gives -2000 and seeks to 0.
            int position = this.player.getCurrentPosition()
                    - milliseconds;
            if (position < 0) {
                position = 0;
            }
            this.player.seekTo(position);
        }
    }

    /**
     * 获得当前播放位置
     *
     * @return(int) 当前播放位置
     */
    public synchronized int getCurrentPosition() {
        if (this.player == null) {
            if (this.callback != null) {
                this.callback.onError();
            }
            return 0;
        }

        return this.player.getCurrentPosition();
    }

    /**
     * 设置当前播放音量大小
     *
     * @param leftVolume  左声道的音量
     * @param rightVolume 右声道的音量
     * @return(int)
     * 1如果设定成功，0如果播放器出现异常
     */
    public synchronized int setVolume(float leftVolume, float rightVolume) {
        // Returns 1 after passing both channel values to the engine, or 0 with onError when no
        // engine exists.
        if (this.player == null) {
            if (this.callback != null) {
                this.callback.onError();
            }
            return 0;
        } else {
            this.player.setVolume(leftVolume, rightVolume);
            return 1;
        }
    }

    /**
     * Attaches the four shared listeners; if that throws, null is returned and the caller reports
     * onError.
     */
    private PlayerEngine createPlayer() {
        PlayerEngine player = new PlayerEngine();
        try {
            player.setOnCompletionListener(this.completionListener);
            player.setOnPreparedListener(this.preparedListener);
            player.setOnBufferingUpdateListener(this.bufferingListener);
            player.setOnErrorListener(this.errorListener);
        } catch (Exception e) {
            player = null;
        }

        return player;
    }
}
