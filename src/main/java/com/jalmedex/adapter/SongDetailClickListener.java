/*
 * Opens the song detail screen for a tapped song tile in the say grid. onClick takes the SongItem
 * that WeiPaintSayAdapter stored in the tapped view's tag and copies its fields into a fresh
 * AudioInfo. That object travels as an intent extra under a fixed key to
 * WeiPaintSongDetailActivity, which is started from the owning adapter's activity.
 */
package com.jalmedex.adapter;

import android.content.Intent;
import android.view.View;

import com.jalmedex.activity.WeiPaintSongDetailActivity;
import com.jalmedex.model.AudioInfo;
import com.jalmedex.domain.SongItem;

class SongDetailClickListener implements View.OnClickListener {
    final WeiPaintSayAdapter owner;

    SongDetailClickListener(WeiPaintSayAdapter adapter) {
        this.owner = adapter;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(owner.activity, WeiPaintSongDetailActivity.class);
        // WeiPaintSayAdapter sets this tag on the tile just before it attaches this listener, so
        // the cast matches.
        SongItem item = (SongItem) v.getTag();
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
        // A missing like count is passed as 0 rather than null.
        audio.setZanCount(Long.valueOf(item.getZanCount() == null ? 0L : item.getZanCount().longValue()));

        // The like flag is true only for the string "1"; a null state is handled first to avoid
        // calling equals on null.
        if (item.getLikeState() == null) {
            audio.setLiked(false);
        } else {
            audio.setLiked(item.getLikeState().equals("1"));
        }

        intent.putExtra("wei.paint.song.detail.song.domain.tag", audio);
        owner.activity.startActivity(intent);
    }
}
