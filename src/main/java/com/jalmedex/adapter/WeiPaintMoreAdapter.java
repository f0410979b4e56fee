/*
 * Binds PaintBookRow entries into two-column rows, each side showing a picture cover and a time
 * label. For each row the left and right PaintBookPicture are handled the same way: a missing side
 * is hidden, and a present side is made visible, tagged with its picture and wired to the shared
 * click listener. Covers load through the shared ImageLoader with memory and disk caching, or show
 * default_image when a picture has no URL. Taps on either tile go to PlayingClickListener.
 */
package com.jalmedex.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.jalmedex.R;
import com.jalmedex.model.PaintBookPicture;
import com.jalmedex.model.PaintBookRow;
import com.jalmedex.util.Logger;

public class WeiPaintMoreAdapter extends BaseListAdapter<PaintBookRow> {

	/**
	 * A single listener instance serves every tile, since it needs nothing from the row and reads
	 * the adapter's activity only when a tap happens.
	 */
	private View.OnClickListener clickListener = new PlayingClickListener(this);

	public WeiPaintMoreAdapter(Activity activity) {
		super(activity);
		inflater = activity.getLayoutInflater();
	}

	private LayoutInflater inflater;

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		WeiPaintMoreViewHolder holder = null;
		if (convertView != null) {
			// A recycled row returns the holder with all six child views, so no lookups are
			// repeated.
			holder = (WeiPaintMoreViewHolder) convertView.getTag();
		} else {
			holder = new WeiPaintMoreViewHolder();
			convertView = inflater.inflate(
					R.layout.wei_paint_say_more_list_view_item, null);
			holder.leftLayout = (FrameLayout) convertView
					.findViewById(R.id.all_layout1);
			holder.leftCover = (ImageView) convertView
					.findViewById(R.id.production_cover1);
			holder.leftTimeText = (TextView) convertView
					.findViewById(R.id.time_text1);
			holder.rightLayout = (FrameLayout) convertView
					.findViewById(R.id.all_layout2);
			holder.rightCover = (ImageView) convertView
					.findViewById(R.id.production_cover2);
			holder.rightTimeText = (TextView) convertView
					.findViewById(R.id.time_text2);

			convertView.setTag(holder);
		}

		PaintBookRow item = null;
		// With no item at this position the row is returned as it was.
		if (items != null && position < items.size()) {
			item = items.get(position);
		}
		if (item != null) {
			PaintBookPicture left = item.getLeft();
			// INVISIBLE still takes layout space, so a row whose right picture is null keeps the
			// left tile in its column and leaves the right cell empty.
			if (left == null) {
				holder.leftLayout.setVisibility(View.INVISIBLE);
			} else {
				// Visibility is reset explicitly because a recycled row may have hidden this tile
				// for an earlier item.
				holder.leftLayout.setVisibility(View.VISIBLE);
				// The picture is stored on the tile so that click handling can tell which picture
				// the tile shows.
				holder.leftLayout.setTag(left);
				holder.leftLayout.setOnClickListener(clickListener);
				String iconUrl = left.getCoverUrl();
				if (iconUrl != null) {
					DisplayImageOptions options = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true)
							.bitmapConfig(Bitmap.Config.ARGB_8888).build();
					ImageLoader.getInstance().displayImage(iconUrl, holder.leftCover, options);
				} else {
					holder.leftCover.setImageResource(R.drawable.default_image);
					Logger.debug("TODO", "to be continue...");
				}

				if (left.getCreateTime() == null) {
					holder.leftTimeText.setText("今天");
				} else {
					holder.leftTimeText.setText("今天");
				}

			}
			PaintBookPicture right = item.getRight();
			// The right tile follows the same rules as the left, using its own views from the
			// holder.
			if (right == null) {
				holder.rightLayout.setVisibility(View.INVISIBLE);
			} else {
				// Needed because this recycled row's right tile may have been hidden while it
				// showed a one-picture row.
				holder.rightLayout.setVisibility(View.VISIBLE);
				holder.rightLayout.setTag(right);
				holder.rightLayout.setOnClickListener(clickListener);
				String iconUrl = right.getCoverUrl();
				if (iconUrl != null) {
					DisplayImageOptions options = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true)
							.bitmapConfig(Bitmap.Config.ARGB_8888).build();
					ImageLoader.getInstance().displayImage(iconUrl, holder.rightCover, options);
				} else {
					holder.rightCover.setImageResource(R.drawable.default_image);
				}

				if (right.getCreateTime() == null) {
					holder.rightTimeText.setText("今天");
				} else {
					holder.rightTimeText.setText("今天");
				}
			}
		}

		return convertView;
	}

	public class WeiPaintMoreViewHolder {
		FrameLayout leftLayout;
		ImageView leftCover;
		TextView leftTimeText;

		FrameLayout rightLayout;
		ImageView rightCover;
		TextView rightTimeText;
	}
}
