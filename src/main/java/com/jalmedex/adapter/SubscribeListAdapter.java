/*
 * Shows subscriptions two per row. Each SubscribeRow supplies a first and a second AudioItem,
 * which are bound into the left and right cells. A cell with no item is made invisible. A filled
 * cell gets its AudioItem as its tag, plus the shared SubscribeClickListener that opens the album
 * page. Cover, channel name and program count all have fallbacks for null values.
 */
package com.jalmedex.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.jalmedex.R;
import com.jalmedex.model.AudioItem;
import com.jalmedex.model.SubscribeRow;

public class SubscribeListAdapter extends BaseListAdapter<SubscribeRow> {

	private LayoutInflater inflater;

	public SubscribeListAdapter(Activity activity) {
		super(activity);
		inflater = activity.getLayoutInflater();
	}

	/**
	 * A single listener serves every cell because it reads the item from the clicked view's tag.
	 * As a field initializer it runs after super(activity) and before the inflater is assigned.
	 */
	private View.OnClickListener itemClickListener = new SubscribeClickListener(
			this);

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SubscribeViewHolder holder;
		if (convertView != null) {
			holder = (SubscribeViewHolder) convertView.getTag();
		} else {
			holder = new SubscribeViewHolder();
			convertView = inflater.inflate(
					R.layout.mine_my_dingyues_list_view_item, null);

			holder.layout1 = (LinearLayout) convertView
					.findViewById(R.id.all_layout1);
			holder.cover1 = (ImageView) convertView
					.findViewById(R.id.dingyue_cover1);
			holder.nameText1 = (TextView) convertView
					.findViewById(R.id.name_text1);
			holder.numberText1 = (TextView) convertView
					.findViewById(R.id.number_text1);

			holder.layout2 = (LinearLayout) convertView
					.findViewById(R.id.all_layout2);
			holder.cover2 = (ImageView) convertView
					.findViewById(R.id.dingyue_cover2);
			holder.nameText2 = (TextView) convertView
					.findViewById(R.id.name_text2);
			holder.numberText2 = (TextView) convertView
					.findViewById(R.id.number_text2);

			convertView.setTag(holder);
		}

		SubscribeRow subscribeRow = null;
		// When items is null or the position is out of range, both cells keep what the recycled
		// view last showed.
		if (items != null && position < items.size()) {
			subscribeRow = items.get(position);
		}

		if (subscribeRow != null) {
			AudioItem item1 = subscribeRow.getFirst();
			if (item1 == null) {
				// INVISIBLE rather than GONE keeps the empty cell's space, so a row with a single
				// item keeps the same layout.
				holder.layout1.setVisibility(View.INVISIBLE);
			} else {
				// Visibility is reset on every bind because a recycled view may have had this cell
				// hidden.
				holder.layout1.setVisibility(View.VISIBLE);
				// The tag and listener are set only when an item is present. A hidden cell may
				// keep an old tag, but an invisible view receives no taps.
				holder.layout1.setTag(item1);
				holder.layout1.setOnClickListener(itemClickListener);

				String cover1 = item1.getChannelPic();
				if (cover1 == null) {
					holder.cover1.setImageResource(R.color.empty_image);
				} else {
					// Covers are cached in memory and on disk as ARGB_8888. Unlike the fans
					// avatar, no rounded displayer is set.
					DisplayImageOptions options = new DisplayImageOptions.Builder().cacheInMemory(
							true).cacheOnDisk(true)
							.bitmapConfig(Bitmap.Config.ARGB_8888).build();
					ImageLoader.getInstance().displayImage(cover1, holder.cover1, options);
				}
				String name1 = item1.getChannelName();
				if (name1 == null) {
					holder.nameText1.setText("");
				} else {
					holder.nameText1.setText(name1);
				}
				Long num1 = item1.getProgramCount();
				// A null count shows 0; otherwise the Long's decimal text is shown, so 12 shows as
				// 12.
				if (num1 == null) {
					holder.numberText1.setText("0");
				} else {
					holder.numberText1.setText(num1.toString());
				}
			}

			// The same steps as the first cell, applied to the second item's views.
			AudioItem item2 = subscribeRow.getSecond();
			if (item2 == null) {
				holder.layout2.setVisibility(View.INVISIBLE);
			} else {
				holder.layout2.setVisibility(View.VISIBLE);
				holder.layout2.setTag(item2);
				holder.layout2.setOnClickListener(itemClickListener);

				String cover2 = item2.getChannelPic();
				if (cover2 == null) {
					holder.cover2.setImageResource(R.color.empty_image);
				} else {
					DisplayImageOptions options = new DisplayImageOptions.Builder().cacheInMemory(
							true).cacheOnDisk(true)
							.bitmapConfig(Bitmap.Config.ARGB_8888).build();
					ImageLoader.getInstance().displayImage(cover2, holder.cover2, options);
				}
				String name2 = item2.getChannelName();
				if (name2 == null) {
					holder.nameText2.setText("");
				} else {
					holder.nameText2.setText(name2);
				}
				Long num2 = item2.getProgramCount();
				if (num2 == null) {
					holder.numberText2.setText("0");
				} else {
					holder.numberText2.setText(num2.toString());
				}
			}
		}
		return convertView;
	}

	/**
	 * Holds the views of both cells, suffixed 1 for the first item and 2 for the second.
	 */
	public class SubscribeViewHolder {

		LinearLayout layout1;

		ImageView cover1;

		TextView nameText1;

		TextView numberText1;

		LinearLayout layout2;

		ImageView cover2;

		TextView nameText2;

		TextView numberText2;
	}

}
