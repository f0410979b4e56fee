/*
 * Opens WeiListenAlbumDetailActivity for the tapped channel, passing its id, name and picture as
 * intent extras under three fixed string keys.
 */
package com.jalmedex.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.jalmedex.model.AudioItem;

class WeiListenChannelItemClickListener implements
		android.widget.AdapterView.OnItemClickListener {
	final WeiListenActivity activity;

	WeiListenChannelItemClickListener(WeiListenActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent playerIntent = new Intent(activity,
				WeiListenAlbumDetailActivity.class);

		// 把频道的编号、名称和图片传给详情页
		AudioItem audio = activity.adapter.getItems().get(position);
		playerIntent.putExtra("wei.listen.channel.id.tag", audio.getChannelId());
		playerIntent.putExtra("wei.listen.channel.name.tag", audio.getChannelName());
		playerIntent.putExtra("wei.listen.channel.pic.tag", audio.getChannelPic());
		activity.startActivity(playerIntent);
	}
}
