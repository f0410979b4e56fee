/*
 * Binds Comment entries into comment rows that show the author and text, a relative time and an
 * avatar. The author name is wrapped in a colored span and the content is appended after it in the
 * same TextView. The time comes from BaseActivity.formatRelativeTime, and the avatar loads through
 * the shared ImageLoader with a rounded-corner displayer, or shows a bundled default when no URL
 * exists. Rows are recycled through a holder kept in each view's tag.
 */
package com.jalmedex.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.jalmedex.R;
import com.jalmedex.activity.BaseActivity;
import com.jalmedex.model.Comment;
import com.jalmedex.util.DensityUtils;

import java.util.Date;

public class ProductionCommentAdapter extends BaseListAdapter<Comment> {

	public ProductionCommentAdapter(Activity activity) {
		super(activity);
		inflater = activity.getLayoutInflater();
		this.hostActivity = activity;
	}

	private Activity hostActivity;

	private LayoutInflater inflater;

	@Override
	public int getCount() {
		// Reports the same count as the base adapter.
		return super.getCount();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ProductionCommentViewHolder holder = null;
		if (convertView != null) {
			// A reused row carries the holder created below, so only a brand-new row pays for
			// inflation and lookups.
			holder = (ProductionCommentViewHolder) convertView.getTag();
		} else {
			holder = new ProductionCommentViewHolder();
			convertView = inflater.inflate(
					R.layout.wei_paint_production_detail_list_view_item, null);

			holder.contentText = (TextView) convertView
					.findViewById(R.id.content_text);
			holder.timeText = (TextView) convertView
					.findViewById(R.id.time_text);
			holder.avatarIcon = (ImageView) convertView
					.findViewById(R.id.avatar_icon);

			convertView.setTag(holder);
		}

		Comment item = null;
		// Positions past the end leave item null, and the row is returned as it was.
		if (items != null && position < items.size()) {
			item = items.get(position);
		}
		if (item != null) {
			String userName = item.getUserName();
			// A missing name shows as an empty one.
			SpannableString ss = new SpannableString(userName == null ? "" : userName);
			// The color span covers only the name's own characters, from 0 to its length, so text
			// appended afterwards keeps the view's default color.
			ss.setSpan(
					new ForegroundColorSpan(activity.getResources().getColor(R.color.wei_paint_pinglun_name)), 0,
					ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			String content = item.getContent();
			// With user "Ann" and content "hi" the view shows "Ann: hi" with only "Ann" colored; a
			// null content clears the text even when a name exists.
			if (content != null && ss != null) {
				holder.contentText.setText(ss);
				// append adds plain text after the spanned name rather than replacing it, which
				// keeps the span in place.
				holder.contentText.append(": " + content);
			} else {
				holder.contentText.setText("");
			}

			Date createTime = item.getCreateTime();
			// A missing creation time shows no label instead of a formatted one.
			if (createTime == null) {
				holder.timeText.setText("");
			} else {
				holder.timeText.setText(BaseActivity.formatRelativeTime(createTime));
			}

			String iconUrl = item.getAvatarUrl();
			// Unlike the other adapters, an empty string also counts as no avatar here and falls
			// back to the bundled avatar drawable.
			if (iconUrl == null || iconUrl.equals("")) {
				holder.avatarIcon.setImageResource(R.drawable.avtar_135_jalmedex);
			} else {
				// round avatar, radius is half of a 30dp icon
				DisplayImageOptions options = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true)
						.bitmapConfig(Bitmap.Config.ARGB_8888)
						.displayer(new RoundedBitmapDisplayer(DensityUtils.dpToPx(activity, 30.0F) / 2))
						.build();
				ImageLoader.getInstance().displayImage(iconUrl,
						holder.avatarIcon, options);
			}
		}

		return convertView;
	}

	public class ProductionCommentViewHolder {
		TextView contentText;
		TextView timeText;
		ImageView avatarIcon;
	}

}
