/*
 * Fills a detail screen from a PartnerActivityItem built right here with fixed values, not taken
 * from the intent. Each field is read back with a null check that falls back to an empty string,
 * zero or a default image, then written to its view. The picture strip gets one inflated item for
 * each URL in the list.
 */
package com.jalmedex.activity;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalmedex.R;
import com.jalmedex.model.PartnerActivityItem;

import java.util.ArrayList;
import java.util.List;

/* 
 * 小伙伴详情界面
 */

public class LittleFriendsCirclePartnerDetailActivity extends BaseActivity {
	private ImageView backButton;
	private TextView titleText;
	private ImageView coverIcon;
	private TextView appName;
	private TextView downloadCountText;
	private TextView noteText;
	private TextView noteAllText;
	private Button downloadButton;
	private LinearLayout picsLayout;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.little_friends_circle_little_partner_detail_activity);

		backButton = (ImageView) findViewById(R.id.back_button);
		titleText = (TextView) findViewById(R.id.partner_title_text);
		coverIcon = (ImageView) findViewById(R.id.cover_icon);
		appName = (TextView) findViewById(R.id.app_name);
		downloadCountText = (TextView) findViewById(R.id.app_download_number);
		noteAllText = (TextView) findViewById(R.id.app_note_all);
		picsLayout = (LinearLayout) findViewById(R.id.pics_layout);
		noteText = (TextView) findViewById(R.id.app_note);
		downloadButton = (Button) findViewById(R.id.download_button);
		backButton.setOnClickListener(new LittleFriendsCirclePartnerDetailBackListener(this));
		downloadButton.setOnClickListener(new LittleFriendsCirclePartnerDetailNoopListener(this));
		
		// Built locally, so only the setters called below give it values; other fields, such as
		// the note, keep whatever PartnerActivityItem defaults to.
		PartnerActivityItem item = new PartnerActivityItem();
		
		item.setCoverUrl(null);
		item.setName("口袋故事");
		item.setAuthor("故事大王哟~");
		item.setDownloadCount(100L);
		item.setSize(4.5F);
		item.setVersion("1.1.1");
		item.setUpdateDate("2015.12.23");
		List<String> picUrls = new ArrayList<String>();
		picUrls.add("");
		picUrls.add("");
		picUrls.add("");
		item.setPicUrls(picUrls);
		
		// Only the null case is handled here; a non-null cover URL leaves the layout's own image
		// untouched, because nothing in this method loads it.
		if(item.getCoverUrl() == null){
			coverIcon.setImageResource(R.drawable.default_image);
		}
		String title = item.getTitle();
		if(title == null){
			titleText.setText("");
			appName.setText("");
		}else{
			titleText.setText(title);
			appName.setText(title);
		}
		// A count of 100 renders as "100" followed by the download suffix, and a null count shows
		// 0.
		Long count = item.getDownloadCount();
		if(count == null){
			downloadCountText.setText("0次下载");
		}else{
			downloadCountText.setText(count + "次下载");
		}
		Float sizeF = item.getSize();
		if(sizeF == null){
			sizeF = 0F;
		}
		String version = item.getVersion();
		if(version == null){
			version = "";
		}
		String authorStr = item.getAuthor();
		if(authorStr == null){
			authorStr = "";
		}
		// With size 4.5F, version 1.1.1 and the fixed author, the line reads size 4.5mb, then the
		// version, then the author. Three spaces separate each part.
		String sizeVersionAuthor = "大小：" + sizeF + "mb   版本：" + version + "   " + authorStr;
		noteAllText.setText(sizeVersionAuthor);
		String note = item.getNote();
		if(note == null){
			noteText.setText("");
		}else{
			noteText.setText(note);
		}
		List<String> itemPicUrls = item.getPicUrls();
		// Three empty URLs are set above, so this loop adds three items, each showing the default
		// image.
		int picsCount = itemPicUrls.size();
		for(int i = 0; i < picsCount; i++){
			View itemView = getLayoutInflater().inflate(R.layout.little_friends_circle_little_partner_detail_scroll_pic_item, null);
			ImageView picImage = (ImageView) itemView.findViewById(R.id.pic_image);
			String picUrl = itemPicUrls.get(i);
			// A null or empty URL gets the default image; any other URL keeps the inflated item's
			// own image.
			if(picUrl == null || picUrl.equals("")){
				
				picImage.setImageResource(R.drawable.default_image);
			}
			picsLayout.addView(itemView);
		}
		
	}
}
