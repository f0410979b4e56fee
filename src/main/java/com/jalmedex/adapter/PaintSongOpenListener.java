/*
 * Opens WeiPaintSongDetailActivity for one reading. The clicked view's tag must be the reading's
 * domain map, whose fields are copied into a new AudioInfo sent as an intent extra, along with the
 * flag IsWeiPaintIndexCome set to true. The field copying matches SongPlayClickListener.playSong
 * in PaintLookAdapter.
 */
package com.jalmedex.adapter;

import android.content.Intent;
import android.view.View;

import com.jalmedex.activity.WeiPaintSongDetailActivity;
import com.jalmedex.model.AudioInfo;

import java.util.Map;

class PaintSongOpenListener implements View.OnClickListener {
	final PaintLookAdapter adapter;

	PaintSongOpenListener(PaintLookAdapter adapter) {
		super();
		this.adapter = adapter;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onClick(View v) {
		// PaintLookAdapter tags each half's layout with its map before attaching this listener; a
		// view without a tag fails at the first get.
		Map<String, Object> domain = (Map<String, Object>) v.getTag();

		Intent intent = new Intent(adapter.activity, WeiPaintSongDetailActivity.class);
		AudioInfo info = new AudioInfo();
		info.setHuibenId((String) domain.get("huibenID"));
		info.setAudioId((String) domain.get("audioID"));
		info.setAudioName((String) domain.get("audioName"));
		info.setAudioUrl((String) domain.get("audioURL"));
		info.setAudioLength((String) domain.get("audioLength"));
		info.setAudioContent((String) domain.get("audioContent"));
		info.setUserId((String) domain.get("userID"));
		info.setNickName((String) domain.get("nickName"));
		info.setUserPic((String) domain.get("userPic"));
		info.setPicbookId((String) domain.get("picbookID"));
		info.setPicbookName((String) domain.get("picbookName"));
		info.setPicbookUrl((String) domain.get("picbookURL"));
		info.setPicScene((String) domain.get("picScene"));
		// flowerCnt and commentCnt, when present, must be Integers. A missing one counts as 0.
		Integer flowerCount = (Integer) domain.get("flowerCnt");
		info.setFlowerCount(flowerCount == null ? 0L : flowerCount.longValue());
		Integer commentCount = (Integer) domain.get("commentCnt");
		info.setCommentCount(commentCount == null ? 0L : commentCount.longValue());
		// Passing the AudioInfo through putExtra means the started screen receives a copy, not
		// this instance.
		intent.putExtra("wei.paint.song.detail.song.domain.tag", info);
		intent.putExtra("IsWeiPaintIndexCome", true);
		adapter.activity.startActivity(intent);
	}
}
