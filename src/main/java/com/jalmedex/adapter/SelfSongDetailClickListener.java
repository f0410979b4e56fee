/*
 * Opens the song detail screen for a tapped self-song tile. onClick reads the SelfSongItem that
 * WeiPaintSelfAdapter stored in the view's tag, so the adapter must set that tag before attaching
 * this listener. Each field is copied into a new AudioInfo, which is sent as an intent extra under
 * a fixed key to WeiPaintSongDetailActivity.
 */
package com.jalmedex.adapter;

import android.content.Intent;
import android.view.View;

import com.jalmedex.activity.WeiPaintSongDetailActivity;
import com.jalmedex.model.AudioInfo;
import com.jalmedex.domain.SelfSongItem;

class SelfSongDetailClickListener implements View.OnClickListener {
    final WeiPaintSelfAdapter owner;

    SelfSongDetailClickListener(WeiPaintSelfAdapter adapter) {
        this.owner = adapter;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(owner.activity, WeiPaintSongDetailActivity.class);
        // The tag is set together with this listener during binding, so it holds the item of the
        // tile that was tapped.
        SelfSongItem item = (SelfSongItem) v.getTag();
        AudioInfo audio = new AudioInfo();
        audio.setProductionId(item.getProductionId());
        audio.setUserId(item.getUserId());
        audio.setUserName(item.getUserName());
        audio.setSongName(item.getSongName());
        audio.setAvatarUrl(item.getAvatarUrl());
        audio.setShareUrl(item.getShareUrl());
        audio.setDescription(item.getDescription());
        audio.setNickName(item.getNickName());
        audio.setCategory(item.getCategory());
        audio.setAudioUrl(item.getAudioUrl());
        audio.setDuration(item.getDuration());
        audio.setCoverUrl(item.getCoverUrl());
        audio.setCreateTime(item.getCreateTime());
        // A null like count becomes 0, so the detail screen always gets a number; a count of 7 is
        // passed on as 7.
        audio.setZanCount(Long.valueOf(item.getZanCount() == null ? 0L : item.getZanCount().longValue()));

        // Only the exact string "1" marks the song as liked; null or any other value, such as "0",
        // means not liked.
        if (item.getLikeState() == null) {
            audio.setLiked(false);
        } else {
            audio.setLiked(item.getLikeState().equals("1"));
        }

        // The receiving activity looks up the AudioInfo by this exact key, so both sides must use
        // the same string.
        intent.putExtra("wei.paint.song.detail.song.domain.tag", audio);
        owner.activity.startActivity(intent);
    }
}
