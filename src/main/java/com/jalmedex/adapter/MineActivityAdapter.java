/*
 * Binds MineMenuItem entries into menu rows, each showing a type icon and a type name. The icon
 * comes from a local resource id rather than a URL, so no image loading is involved. Rows are
 * recycled through a holder stored in the view tag, and each bind reads the item at its position
 * from the inherited items list.
 */
package com.jalmedex.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalmedex.R;
import com.jalmedex.model.MineMenuItem;

public class MineActivityAdapter extends BaseListAdapter<MineMenuItem> {

	public MineActivityAdapter(Activity activity) {
		super(activity);
		inflater = activity.getLayoutInflater();
	}

	private LayoutInflater inflater;

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		MineActivityViewHolder holder = null;
		if (convertView != null) {
			// Reusing the holder from the tag avoids repeating the findViewById calls for every
			// bind.
			holder = (MineActivityViewHolder) convertView.getTag();
		} else {
			holder = new MineActivityViewHolder();
			convertView = inflater.inflate(
					R.layout.mine_activity_list_view_item, null);

			holder.typeIcon = (ImageView) convertView
					.findViewById(R.id.type_icon);
			holder.typeName = (TextView) convertView
					.findViewById(R.id.type_name);

			convertView.setTag(holder);
		}

		MineMenuItem item = null;
		if (items != null && position < items.size()) {
			item = items.get(position);
		}
		if (item != null) {
			int icon = item.getIconRes();
			// Zero is never a valid Android resource id, so an item with no icon set, for example
			// iconRes 0, gets default_image.
			if (icon == 0) {
				holder.typeIcon.setImageResource(R.drawable.default_image);
			} else {
				holder.typeIcon.setImageResource(icon);
			}
			String name = item.getTypeName();
			// A null name shows as empty text so the recycled row does not keep an older label.
			if (name == null) {
				holder.typeName.setText("");
			} else {
				holder.typeName.setText(name);
			}
		}

		return convertView;
	}

	public class MineActivityViewHolder {
		ImageView typeIcon;
		TextView typeName;
	}
}
