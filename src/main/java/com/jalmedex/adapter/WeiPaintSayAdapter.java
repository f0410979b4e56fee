/*
 * Binds WeiPaintSayItem rows into a two-column grid of songs, each tile showing a cover, a like
 * count and a nickname. For each side of a row, a null SongItem hides the tile, and a present one
 * makes the tile visible, stores the SongItem in its tag and attaches the shared
 * SongDetailClickListener. That listener reads the tag on tap, so the tag must be set together
 * with the listener here. Covers load through the shared ImageLoader with memory and disk caching,
 * and null fields show default values instead of stale ones.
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

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.jalmedex.R;
import com.jalmedex.domain.SongItem;
import com.jalmedex.domain.WeiPaintSayItem;

public class WeiPaintSayAdapter extends BaseListAdapter<WeiPaintSayItem> {

	/**
	 * One listener serves all tiles; the SongItem it opens comes from each tile's tag, not from
	 * the listener.
	 */
	private View.OnClickListener clickListener = new SongDetailClickListener(this);

	public WeiPaintSayAdapter(Activity activity) {
		super(activity);
		inflater = activity.getLayoutInflater();
	}

	private LayoutInflater inflater;
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		WeiPaintSayViewHolder holder = null;
		if (convertView != null) {
			// A recycled row already carries its holder, so only new rows are inflated and
			// searched.
			holder = (WeiPaintSayViewHolder) convertView.getTag();
		} else {
			holder = new WeiPaintSayViewHolder();
			convertView = inflater.inflate(
					R.layout.wei_paint_say_list_view_item, null);

			holder.leftLayout = (LinearLayout) convertView
					.findViewById(R.id.all_layout1);
			holder.leftCover = (ImageView) convertView
					.findViewById(R.id.production_cover1);
			holder.leftZanNumber = (TextView) convertView
					.findViewById(R.id.zan_number1);
			holder.leftNickName = (TextView) convertView
					.findViewById(R.id.nick_name1);
			holder.rightLayout = (LinearLayout) convertView
					.findViewById(R.id.all_layout2);
			holder.rightCover = (ImageView) convertView
					.findViewById(R.id.production_cover2);
			holder.rightZanNumber = (TextView) convertView
					.findViewById(R.id.zan_number2);
			holder.rightNickName = (TextView) convertView
					.findViewById(R.id.nick_name2);

			convertView.setTag(holder);
		}

		WeiPaintSayItem item = null;
		// Positions beyond the current list leave the row unchanged.
		if (items != null && position < items.size()) {
			item = items.get(position);
		}
		if (item != null) {
			SongItem left = item.getLeft();
			// A hidden tile keeps its space, so a lone left song stays in the left column.
			if (left == null) {
				holder.leftLayout.setVisibility(View.INVISIBLE);
			} else {
				// Visibility is reset because a recycled row may have had this side hidden for a
				// previous item.
				holder.leftLayout.setVisibility(View.VISIBLE);
				// The tag must hold the SongItem before any tap, since SongDetailClickListener
				// casts it back to SongItem.
				holder.leftLayout.setTag(left);
				holder.leftLayout.setOnClickListener(clickListener);
				String iconUrl = left.getCoverUrl();
				if (iconUrl == null) {
					holder.leftCover.setImageResource(R.drawable.default_image);
				} else {
					DisplayImageOptions options = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true)
							.bitmapConfig(Bitmap.Config.ARGB_8888).build();
					
					ImageLoader.getInstance().displayImage(iconUrl, holder.leftCover, options);
				}
				Long zanNumber = left.getZanCount();
				// A null count shows "0"; a count of 12 shows "12" through Long.toString.
				if (zanNumber == null) {
					holder.leftZanNumber.setText("0");
				} else {
					holder.leftZanNumber.setText(zanNumber.toString());
				}
				String nickName = left.getNickName();
				if (nickName == null) {
					holder.leftNickName.setText("");
				} else {
					holder.leftNickName.setText(nickName);
				}

			}
			SongItem right = item.getRight();
			// The right tile mirrors the left, using its own views from the holder.
			if (right == null) {
				holder.rightLayout.setVisibility(View.INVISIBLE);
			} else {
				holder.rightLayout.setVisibility(View.VISIBLE);
				// Same tag contract as the left tile: the listener reads the SongItem from here.
				holder.rightLayout.setTag(right);
				holder.rightLayout.setOnClickListener(clickListener);
				String iconUrl = right.getCoverUrl();
				if (iconUrl == null) {
					holder.rightCover.setImageResource(R.drawable.default_image);
				} else {
					DisplayImageOptions options = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true)
							.bitmapConfig(Bitmap.Config.ARGB_8888).build();
					
					ImageLoader.getInstance().displayImage(iconUrl, holder.rightCover, options);
				}
				Long zanNumber = right.getZanCount();
				// A null count shows "0" rather than leaving the previous row's number.
				if (zanNumber == null) {
					holder.rightZanNumber.setText("0");
				} else {
					holder.rightZanNumber.setText(zanNumber.toString());
				}
				String nickName = right.getNickName();
				if (nickName == null) {
					holder.rightNickName.setText("");
				} else {
					holder.rightNickName.setText(nickName);
				}
			}
		}

		return convertView;
	}

	public class WeiPaintSayViewHolder {
		LinearLayout leftLayout;
		ImageView leftCover;
		TextView leftZanNumber;
		TextView leftNickName;

		LinearLayout rightLayout;
		ImageView rightCover;
		TextView rightZanNumber;
		TextView rightNickName;
	}

}
