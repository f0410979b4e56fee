/*
 * Reopens the player page for whatever is playing, chosen by the application's playing tag. The
 * song-detail tag sends the current AudioInfo to WeiPaintSongDetailActivity; the channel-program
 * tag sends the playlist item at the current play index to WeiListenPlayingActivity. Any other
 * tag, or none, makes a click do nothing.
 */
package com.jalmedex.activity;

import android.content.Intent;
import android.view.View;

import com.jalmedex.MyApplication;
import com.jalmedex.model.AudioInfo;
import com.jalmedex.model.MusicItem;

import java.util.List;

/**
 * 播放当前点击监听事件
 * 
 */
class PlayCurrentClickListener implements View.OnClickListener {
	/**
	 * 基页面
	 */
	final BaseActivity activity;

	/**
	 * 构造函数
	 * 
	 * @param theBaseActivity
	 *            基页面
	 */
	PlayCurrentClickListener(final BaseActivity theBaseActivity) {
		activity = theBaseActivity;
	}

	@Override
	public void onClick(final View v) {
		// Comparing from the constant side lets a null tag fall through without an exception; the
		// same string is also used as the intent extra key.
		if ("wei.paint.song.detail.song.domain.tag".equals(MyApplication.getInstance().getPlayingTag())) { // 微绘本歌谣上次播放页面
			final AudioInfo audioInfo = MyApplication.getInstance()
					.getPlayingAudio();
			final Intent intent = new Intent(activity,
					WeiPaintSongDetailActivity.class);
			intent.putExtra("wei.paint.song.detail.song.domain.tag",
					audioInfo);
			activity.startActivity(intent);
		} else if ("wei.listen.channel.program.tag".equals(MyApplication.getInstance().getPlayingTag())) { // 微傾听上次播放页面
			final List<MusicItem> playlist = MyApplication.getInstance()
					.getPlaylist();
			// playIndex must lie within the playlist for get to return an item.
			final int playIndex = MyApplication.getInstance().getPlayIndex();
			final Intent intent = new Intent(activity,
					WeiListenPlayingActivity.class);
			intent.putExtra("wei.listen.channel.program.tag",
					playlist.get(playIndex));
			activity.startActivity(intent);
		}
	}
}
