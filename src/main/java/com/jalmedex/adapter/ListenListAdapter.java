/*
 * Binds audio items to list rows showing a cover image, name, description and play count, reusing
 * row views through a holder kept in the row's tag. Covers with a URL are loaded asynchronously by
 * Universal Image Loader; without one a placeholder colour is shown.
 */
package com.jalmedex.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.jalmedex.R;
import com.jalmedex.model.AudioItem;

public class ListenListAdapter extends BaseListAdapter<AudioItem> {
	private LayoutInflater inflater;

	public ListenListAdapter(Activity activity) {
		super(activity);
		inflater = activity.getLayoutInflater();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ListenViewHolder holder;
		// Reused rows take their holder from the tag set when the row was inflated.
		if (convertView != null) {
			holder = (ListenViewHolder) convertView.getTag();
		} else {
			holder = new ListenViewHolder();

			convertView = inflater.inflate(R.layout.wei_listen_list_view_item, null);
			holder.coverImage = (ImageView) convertView.findViewById(R.id.cover);
			holder.nameText = (TextView) convertView.findViewById(R.id.name);
			holder.descText = (TextView) convertView.findViewById(R.id.des);
			holder.playNumberText = (TextView) convertView.findViewById(R.id.play_number_text);
			holder.subscribeButton = (ImageView) convertView.findViewById(R.id.dingyue_button);
			convertView.setTag(holder);
		}
		AudioItem item = null;
		if (null != items && position < items.size()) {
			item = items.get(position);
		}

		// When no item exists for the position, a recycled row keeps everything it showed before.
		if (null != item) {
			String imageUrl = item.getImageUrl();

			if (null == imageUrl) {
				holder.coverImage.setImageResource(R.color.empty_image);
			} else {
				// The options are built anew on every bind; they cache the image in memory and on
				// disk and decode it at ARGB_8888, four bytes per pixel.
				DisplayImageOptions options = new DisplayImageOptions.Builder().cacheInMemory(true)
						.cacheOnDisk(true).bitmapConfig(Bitmap.Config.ARGB_8888).build();
				ImageLoader.getInstance().displayImage(imageUrl, holder.coverImage, options);
			}

			String name = item.getName();
			if (null == name) {
				holder.nameText.setText("");
			} else {
				holder.nameText.setText(name);
			}

			String desc = item.getDescription();
			if (null == desc) {
				holder.descText.setText("");
			} else {
				holder.descText.setText(desc);
			}

			Long playCount = item.getPlayCount();
			if (null == playCount) {
				holder.playNumberText.setText("0播放");
			} else {
				// A play count of 305 shows as "305播放", and a null count as "0播放".
				holder.playNumberText.setText(new StringBuilder(playCount.toString()).append(
						"播放").toString());
			}
		}

		return convertView;
	}

	public class ListenViewHolder {
		ImageView coverImage;
		TextView nameText;
		TextView descText;
		TextView playNumberText;
		ImageView subscribeButton;
	}
}
