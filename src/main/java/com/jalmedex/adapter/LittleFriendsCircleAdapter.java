/*
 * Binds ActivityItem entries into list rows, each showing a cover image, a name and a description.
 * getView reuses a recycled row when the list passes one in and takes that row's cached child
 * views from its tag; otherwise it inflates a new row and caches the views on it. It then fills
 * those views from the item at the requested position in the inherited items list. Cover images
 * load through the shared ImageLoader with memory and disk caching, so the first bind of a URL
 * fetches it and later binds can reuse it.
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
import com.jalmedex.model.ActivityItem;

public class LittleFriendsCircleAdapter extends BaseListAdapter<ActivityItem> {

	public LittleFriendsCircleAdapter(Activity activity) {
		super(activity);
		// Fetched once from the host activity and reused for every row inflated in getView.
		inflater = activity.getLayoutInflater();
	}

	private LayoutInflater inflater;

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		LittleFriendsCircleViewHolder holder = null;
		// A non-null convertView came from an earlier call here, so its tag holds the holder set
		// below and the findViewById lookups are skipped.
		if (convertView != null) {
			holder = (LittleFriendsCircleViewHolder) convertView.getTag();
		} else {
			holder = new LittleFriendsCircleViewHolder();
			convertView = inflater.inflate(
					R.layout.little_friends_circle_list_view_item, null);

			holder.cover = (ImageView) convertView
					.findViewById(R.id.huodong_cover);
			holder.nameText = (TextView) convertView
					.findViewById(R.id.name_text);
			holder.desText = (TextView) convertView.findViewById(R.id.des_text);
			convertView.setTag(holder);
		}

		ActivityItem item = null;
		// An out-of-range position leaves item null, and the row is then returned without
		// rebinding, so a recycled row keeps what it last showed.
		if (items != null && position < items.size()) {
			item = items.get(position);
		}
		if (item != null) {
			String iconUrl = item.getCoverUrl();
			// Only null falls back to the empty_image color resource; an empty string is still
			// handed to the loader.
			if (iconUrl == null) {
				holder.cover.setImageResource(R.color.empty_image);
			} else {
				DisplayImageOptions options = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true)
						.bitmapConfig(Bitmap.Config.ARGB_8888).build();
				ImageLoader.getInstance().displayImage(iconUrl, holder.cover,
						options);
			}
			String name = item.getName();
			if (name == null) {
				holder.nameText.setText("");
			} else {
				holder.nameText.setText(name);
			}
			String des = item.getDescription();
			if (des == null) {
				holder.desText.setText("");
			} else {
				holder.desText.setText(des);
			}
		}

		return convertView;
	}

	public class LittleFriendsCircleViewHolder {
		ImageView cover;
		TextView nameText;
		TextView desText;
	}

}
