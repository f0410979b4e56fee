/*
 * Receives AudioPlayer state changes; onBuffering carries a percentage, starting at 0 when play()
 * begins preparing.
 */
package com.jalmedex.cache;

// 播放回调接口
public interface PlayerCallback {

    public void onCompleted();

    public void onStarted();

    public void onPaused();

    public void onStopped();

    public void onBuffering(int percent);

    public void onError();

    public void onProgress(int progress);
}
