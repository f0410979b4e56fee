/*
 * Binds picture book entries to rows showing a cover image and the book name. Each entry is a map
 * holding "picbookURL" and "picbookName" values. Every cover gets its row's map as tag and the one
 * LookMoreCoverClickListener built in the constructor.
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

import java.util.Map;

public class LookMoreAdapter extends BaseListAdapter<Map<String, Object>> {
	private View.OnClickListener itemClickListener;
	private LayoutInflater inflater;

	public LookMoreAdapter(Activity activity) {
		super(activity);
		// One listener instance is created here and shared by every row's cover.
		itemClickListener = new LookMoreCoverClickListener(this);
		inflater = activity.getLayoutInflater();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		LookMoreViewHolder holder;
		if (convertView != null) {
			holder = (LookMoreViewHolder) convertView.getTag();
		} else {
			holder = new LookMoreViewHolder();
			convertView = inflater.inflate(R.layout.wei_paint_look_more_list_view_item,
					null);
			holder.coverImage = (ImageView) convertView.findViewById(R.id.cover_image);
			holder.timeText = (TextView) convertView.findViewById(R.id.time_text);
			convertView.setTag(holder);
		}
		Map<String, Object> item = null;
		// A null list, or a position past its end, gives no item, and a recycled row then keeps
		// its old cover and name.
		if (null != items && position < items.size()) {
			item = items.get(position);
		}

		if (null != item) {
			// LookMoreCoverClickListener reads the row's map from this tag.
			holder.coverImage.setTag(item);
			holder.coverImage.setOnClickListener(itemClickListener);

			String imageUrl = (String) item.get("picbookURL");
			// An empty URL is treated like a missing one and shows the placeholder colour instead
			// of starting a load.
			if (null == imageUrl || imageUrl.equals("")) {
				holder.coverImage.setImageResource(R.color.empty_image);
			} else {
				DisplayImageOptions options = new DisplayImageOptions.Builder().cacheInMemory(true)
						.cacheOnDisk(true).bitmapConfig(Bitmap.Config.ARGB_8888).build();
				ImageLoader.getInstance().displayImage(imageUrl, holder.coverImage, options);
			}
			// The book name is shown in the view held as timeText.
			String picbookName = (String) item.get("picbookName");
			if (null == picbookName) {
				holder.timeText.setText("");
			} else {
				holder.timeText.setText(picbookName);
			}
		}

		return convertView;
	}

	public class LookMoreViewHolder {
		ImageView coverImage;
		TextView timeText;
	}
}
