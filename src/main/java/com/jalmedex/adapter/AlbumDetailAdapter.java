/*
 * Binds album songs to list rows, recycling each row's child views through a holder kept in the
 * row's tag. Each bound row shows the song name and the play count followed by "播放", and stores
 * the song item on the download image together with a new click listener.
 */
package com.jalmedex.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalmedex.R;
import com.jalmedex.model.AlbumSongItem;

public class AlbumDetailAdapter extends BaseListAdapter<AlbumSongItem> {
	private LayoutInflater inflater;

	public AlbumDetailAdapter(Activity activity) {
		super(activity);
		inflater = activity.getLayoutInflater();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		AlbumDetailViewHolder holder;
		// A recycled row already carries its holder in the tag, so its child views are not looked
		// up again.
		if (convertView != null) {
			holder = (AlbumDetailViewHolder) convertView.getTag();
		} else {
			holder = new AlbumDetailViewHolder();
			convertView = inflater.inflate(R.layout.wei_listen_album_detail_list_view_item, null);
			holder.nameText = (TextView) convertView.findViewById(R.id.name_text);
			holder.playNumberText = (TextView) convertView.findViewById(R.id.play_number_text);
			holder.downloadImage = (ImageView) convertView.findViewById(R.id.download_image);
			convertView.setTag(holder);
		}
		AlbumSongItem item = null;
		// A null list, or a position past the list's end, leaves item null, and a recycled row
		// then keeps the text it showed before.
		if (null != items && position < items.size()) {
			item = items.get(position);
		}

		if (null != item) {
			String name = item.getName();
			if (null == name) {
				holder.nameText.setText("");
			} else {
				holder.nameText.setText(name);
			}
			Long playCount = item.getPlayCount();
			if (null == playCount) {
				holder.playNumberText.setText("0播放");
			} else {
				// For example a play count of 12 shows as "12播放"; a null count shows "0播放".
				holder.playNumberText.setText(new StringBuilder(playCount.toString()).append(
						"播放").toString());
			}
			
			holder.downloadImage.setTag(item);
			holder.downloadImage.setOnClickListener(new AlbumDetailClickListener(this));
		}

		return convertView;
	}

	public class AlbumDetailViewHolder {
		TextView nameText;
		TextView playNumberText;
		ImageView downloadImage;
	}
}
