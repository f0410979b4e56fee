/*
 * Shows paint book pictures two per row, using a ListView whose rows each hold a left and a right
 * picture. onCreate builds the pictures itself rather than loading them: five entries, each with
 * no image path, the same name and the current date.
 */
package com.jalmedex.activity;

import android.os.Bundle;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListView;

import com.jalmedex.R;
import com.jalmedex.adapter.WeiPaintMoreAdapter;
import com.jalmedex.model.PaintBookPicture;
import com.jalmedex.model.PaintBookRow;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 
 * 微画册<br>
 */
public class MineMySmallPaintBookActivity extends BaseActivity {
	/**
	 * 返回按钮<br>
	 */
	private ImageView backButton;
	/**
	 * 微画册列表<br>
	 */
	private ListView listView;
	/**
	 * 微画册列表适配器<br>
	 */
	private WeiPaintMoreAdapter paintBookAdapter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.mine_my_small_paint_book_activity);

		backButton = (ImageView) findViewById(R.id.back_button);
		listView = (ListView) findViewById(R.id.small_paint_book_list_view);

		backButton.setOnClickListener(new MineMySmallPaintBookBackListener(
				this));// 返回按钮监听

		List<PaintBookPicture> paintPictures = new ArrayList<PaintBookPicture>();
		// The count of five is fixed here, so there are always three rows.
		for (int i = 0; i < 5; i++) {
			PaintBookPicture picture = new PaintBookPicture();
			picture.setImagePath(null);// 图片路径
			picture.setName("美人鱼");// 图片名称
			picture.setDate(new Date());// 日期
			paintPictures.add(picture);
		}

		// 每行放两张图片
		List<PaintBookRow> list = new ArrayList<PaintBookRow>();
		int size = paintPictures.size();
		// i advances twice per pass, so each row takes two pictures. With five pictures the rows
		// are (0,1), (2,3) and (4), and the last row has no right picture.
		for (int i = 0; i < size; i++) {
			PaintBookRow item = new PaintBookRow();
			item.setLeftPicture(paintPictures.get(i));
			i++;
			if (i < size)
				item.setRightPicture(paintPictures.get(i));
			list.add(item);
		}
		paintBookAdapter = new WeiPaintMoreAdapter(this);
		listView.setAdapter(paintBookAdapter);
		// The adapter is attached first and the rows after it; notifyDataSetChanged redraws the
		// list.
		paintBookAdapter.setItems(list);
		paintBookAdapter.notifyDataSetChanged();
	}
}
