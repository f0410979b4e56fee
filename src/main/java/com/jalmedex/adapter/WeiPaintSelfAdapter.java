/*
 * Binds WeiPaintSelfItem rows into a two-column grid of the user's own songs. Each tile shows a
 * cover, a like count, a production name and a nickname, and has a play button. For each side a
 * null SelfSongItem hides the tile; otherwise the tile and its play button both get the item as
 * their tag. A tap on the tile goes to SelfSongDetailClickListener, which opens the detail screen
 * from that tag, and a tap on the play button goes to SelfPlayClickListener. Covers load through
 * the shared ImageLoader with caching, and null fields fall back to defaults so recycled rows show
 * no stale data.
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
import com.jalmedex.domain.SelfSongItem;
import com.jalmedex.domain.WeiPaintSelfItem;

public class WeiPaintSelfAdapter extends BaseListAdapter<WeiPaintSelfItem> {

	public WeiPaintSelfAdapter(Activity activity) {
		super(activity);
		inflater = activity.getLayoutInflater();
	}

	private LayoutInflater inflater;
	/**
	 * Shared by every tile; it opens the song detail screen for the SelfSongItem found in the
	 * tapped tile's tag.
	 */
	private View.OnClickListener clickListener = new SelfSongDetailClickListener(this);
	/**
	 * Shared by every play button; kept apart from the tile listener so the button and the tile
	 * can act differently.
	 */
	private View.OnClickListener playClickListener = new SelfPlayClickListener(this);

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		WeiPaintSelfViewHolder holder = null;
		if (convertView != null) {
			// A recycled row's tag holds a holder with all twelve child views, so none are looked
			// up again.
			holder = (WeiPaintSelfViewHolder) convertView.getTag();
		} else {
			holder = new WeiPaintSelfViewHolder();
			convertView = inflater.inflate(
					R.layout.wei_paint_self_list_view_item, null);

			holder.leftLayout = (LinearLayout) convertView
					.findViewById(R.id.all_layout1);
			holder.leftCover = (ImageView) convertView
					.findViewById(R.id.production_cover1);
			holder.leftZanNumber = (TextView) convertView
					.findViewById(R.id.zan_number1);
			holder.leftProductionName = (TextView) convertView
					.findViewById(R.id.production_name1);
			holder.leftNickName = (TextView) convertView
					.findViewById(R.id.nick_name1);
			holder.leftPlayButton = (ImageView) convertView
					.findViewById(R.id.play_button1);

			holder.rightLayout = (LinearLayout) convertView
					.findViewById(R.id.all_layout2);
			holder.rightCover = (ImageView) convertView
					.findViewById(R.id.production_cover2);
			holder.rightZanNumber = (TextView) convertView
					.findViewById(R.id.zan_number2);
			holder.rightProductionName = (TextView) convertView
					.findViewById(R.id.production_name2);
			holder.rightNickName = (TextView) convertView
					.findViewById(R.id.nick_name2);
			holder.rightPlayButton = (ImageView) convertView
					.findViewById(R.id.play_button2);

			convertView.setTag(holder);
		}

		WeiPaintSelfItem item = null;
		// With no item at this position the row is returned without rebinding.
		if (items != null && position < items.size()) {
			item = items.get(position);
		}
		if (item != null) {
			SelfSongItem left = item.getLeft();
			// INVISIBLE keeps the tile's space, so a row holding one song still lays it out in the
			// left column.
			if (left == null) {
				holder.leftLayout.setVisibility(View.INVISIBLE);
			} else {
				// Visibility must be restored because a recycled row may have hidden this side for
				// an earlier item.
				holder.leftLayout.setVisibility(View.VISIBLE);
				// SelfSongDetailClickListener casts this tag to SelfSongItem, so the tag is set
				// before the listener can fire.
				holder.leftLayout.setTag(left);
				holder.leftLayout.setOnClickListener(clickListener);
				String iconUrl = left.getCoverUrl();
				if (iconUrl == null) {
					holder.leftCover.setImageResource(R.drawable.default_image);
				} else {
					DisplayImageOptions options = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true)
							.bitmapConfig(Bitmap.Config.ARGB_8888).build();
					ImageLoader.getInstance().displayImage(iconUrl,
							holder.leftCover, options);
				}
				Long zanNumber = left.getZanCount();
				// A null count shows "0"; a count of 5 shows "5".
				if (zanNumber == null) {
					holder.leftZanNumber.setText("0");
				} else {
					holder.leftZanNumber.setText(zanNumber.toString());
				}
				String productionName = left.getProductionName();
				// A null production name clears the field so a recycled row does not show an older
				// title.
				if (productionName == null) {
					holder.leftProductionName.setText("");
				} else {
					holder.leftProductionName.setText(productionName);
				}
				String nickName = left.getNickName();
				if (nickName == null) {
					holder.leftNickName.setText("");
				} else {
					holder.leftNickName.setText(nickName);
				}

				// The play button carries the same item as its tile, so a handler on either view
				// can reach the song.
				holder.leftPlayButton.setTag(left);
				holder.leftPlayButton.setOnClickListener(playClickListener);
			}
			SelfSongItem right = item.getRight();
			// The right side repeats the left-side rules with its own views.
			if (right == null) {
				holder.rightLayout.setVisibility(View.INVISIBLE);
			} else {
				holder.rightLayout.setVisibility(View.VISIBLE);
				// Required by the detail listener, which reads the SelfSongItem back from this
				// tag.
				holder.rightLayout.setTag(right);
				holder.rightLayout.setOnClickListener(clickListener);

				String iconUrl = right.getCoverUrl();
				if (iconUrl == null) {
					holder.rightCover.setImageResource(R.drawable.default_image);
				} else {
					DisplayImageOptions options = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true)
							.bitmapConfig(Bitmap.Config.ARGB_8888).build();
					ImageLoader.getInstance().displayImage(iconUrl,
							holder.rightCover, options);
				}
				Long zanNumber = right.getZanCount();
				// A null count shows "0" rather than the previous occupant's number.
				if (zanNumber == null) {
					holder.rightZanNumber.setText("0");
				} else {
					holder.rightZanNumber.setText(zanNumber.toString());
				}
				String productionName = right.getProductionName();
				if (productionName == null) {
					holder.rightProductionName.setText("");
				} else {
					holder.rightProductionName.setText(productionName);
				}
				String nickName = right.getNickName();
				if (nickName == null) {
					holder.rightNickName.setText("");
				} else {
					holder.rightNickName.setText(nickName);
				}

				// The play button gets its own tag because a click reports the button itself as
				// the view, not the surrounding tile.
				holder.rightPlayButton.setTag(right);
				holder.rightPlayButton.setOnClickListener(playClickListener);
			}
		}

		return convertView;
	}

	public class WeiPaintSelfViewHolder {
		LinearLayout leftLayout;
		ImageView leftCover;
		TextView leftZanNumber;
		TextView leftProductionName;
		TextView leftNickName;
		ImageView leftPlayButton;

		LinearLayout rightLayout;
		ImageView rightCover;
		TextView rightZanNumber;
		TextView rightProductionName;
		TextView rightNickName;
		ImageView rightPlayButton;
	}
}
