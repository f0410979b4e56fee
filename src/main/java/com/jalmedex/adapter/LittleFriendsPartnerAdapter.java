/*
 * Binds PartnerActivityItem entries into list rows, each showing an icon, an app name and an app
 * note. getView follows the recycle-or-inflate pattern: a passed-in row yields its holder from the
 * tag, and a new row is inflated and gets a holder attached. The item at the given position is
 * then read from the inherited items list and copied into the holder's views. Icons go through the
 * shared ImageLoader with memory and disk caching, and a null icon URL shows the default_image
 * drawable instead.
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
import com.jalmedex.domain.PartnerActivityItem;

public class LittleFriendsPartnerAdapter extends
		BaseListAdapter<PartnerActivityItem> {

	public LittleFriendsPartnerAdapter(Activity activity) {
		super(activity);
		// Cached so each inflation in getView does not have to ask the activity again.
		inflater = activity.getLayoutInflater();
	}

	private LayoutInflater inflater;

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		LittleFriendsPartnerViewHolder holder = null;
		// Rows handed back by the list were built by this method, so casting their tag to the
		// holder type holds.
		if (convertView != null) {
			holder = (LittleFriendsPartnerViewHolder) convertView.getTag();
		} else {
			holder = new LittleFriendsPartnerViewHolder();
			convertView = inflater.inflate(
					R.layout.little_friends_circle_little_partner_list_view_item,
					null);

			holder.coverIcon = (ImageView) convertView
					.findViewById(R.id.cover_icon);
			holder.appName = (TextView) convertView.findViewById(R.id.app_name);
			holder.appNote = (TextView) convertView.findViewById(R.id.app_note);
			convertView.setTag(holder);
		}

		PartnerActivityItem item = null;
		// Guards against a stale position after the list shrank; with no item the row is returned
		// unchanged.
		if (items != null && position < items.size()) {
			item = items.get(position);
		}
		if (item != null) {
			String iconUrl = item.getIconUrl();
			if (iconUrl == null) {
				holder.coverIcon.setImageResource(R.drawable.default_image);
			} else {
				DisplayImageOptions options = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true)
						.bitmapConfig(Bitmap.Config.ARGB_8888).build();
				ImageLoader.getInstance().displayImage(iconUrl,
						holder.coverIcon, options);
			}
			String name = item.getAppName();
			// Null text fields are cleared explicitly, because a recycled row would otherwise keep
			// the previous item's text.
			if (name == null) {
				holder.appName.setText("");
			} else {
				holder.appName.setText(name);
			}
			String note = item.getAppNote();
			if (note == null) {
				holder.appNote.setText("");
			} else {
				holder.appNote.setText(note);
			}
		}

		return convertView;
	}

	public class LittleFriendsPartnerViewHolder {
		ImageView coverIcon;
		TextView appName;
		TextView appNote;
	}
}
