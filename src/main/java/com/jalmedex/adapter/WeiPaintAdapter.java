/*
 * Lists a user's audio works with cover, author and title, play state and flower count. getView
 * binds each row and passes the position, through view tags, to PlayClickListener,
 * FlowerClickListener and DetailClickListener. Those listeners read items and write
 * selectedPosition or selectedFlowerPosition back here. Only FlowerClickListener calls sendFlower,
 * after its login and duplicate checks; it posts the flower request with a FlowerSendCallback for
 * the item.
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
import com.jalmedex.MyApplication;
import com.jalmedex.R;
import com.jalmedex.model.AudioInfo;
import com.jalmedex.model.UserInfo;
import com.jalmedex.cache.AudioPlayer;
import com.jalmedex.net.task.HttpMapTask;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;

import org.json.JSONObject;

public class WeiPaintAdapter extends BaseListAdapter<AudioInfo> {
	
	/**
	 * Caches the row's child views; a recycled row reuses the holder from its view tag.
	 */
	public class WeiPaintViewHolder {
		LinearLayout zanButton;
		ImageView productionCover;
		ImageView zanCover;
		TextView desText;
		TextView zanNumber;
		ImageView playButton;
	}
	
	/**
	 * The app's shared player controller, so icons and toggles reflect whatever is playing
	 * app-wide, not only in this list.
	 */
	AudioPlayer musicPlayer;
	
	/**
	 * Position of the last tapped play button, written by PlayClickListener.
	 */
	int selectedPosition = 0; 
	/**
	 * Position of the last tapped flower button, written by FlowerClickListener before any of its
	 * checks.
	 */
	int selectedFlowerPosition = 0;
	
	private LayoutInflater inflater;
	
	/**
	 * Formats SendTime as a 24-hour timestamp with seconds.
	 */
	private final static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	
	public WeiPaintAdapter(Activity activity) {
		super(activity);
		musicPlayer = MyApplication.getInstance().getPlayerController();
		selectedPosition = 0; 
		selectedFlowerPosition = 0;
		inflater = activity.getLayoutInflater();
	}
	
	
	@Override
	public View getView(final int position, View contentView, ViewGroup parent) {
		
		WeiPaintViewHolder holder = null;
		if (contentView != null) {
			holder = (WeiPaintViewHolder) contentView.getTag();
		} else {
			holder = new WeiPaintViewHolder();
			contentView = inflater.inflate(R.layout.user_wei_paint_main_page_list_view_item, null);
			holder.zanButton = (LinearLayout) contentView.findViewById(R.id.zan_button);
			holder.productionCover = (ImageView) contentView.findViewById(R.id.production_cover);
			holder.zanCover = (ImageView) contentView.findViewById(R.id.zan_cover);
			holder.zanNumber = (TextView) contentView.findViewById(R.id.zan_number);
			holder.desText = (TextView) contentView.findViewById(R.id.des_text);
			holder.playButton = (ImageView) contentView.findViewById(R.id.play_button);
			contentView.setTag(holder);
		}
		AudioInfo songItem = null;
		// If the list is null or the position is past the end, the row is left unbound.
		if (items != null && position  < items.size()) songItem = items.get(position);
		if (songItem != null) {
			String productionCoverUrl = songItem.getCoverUrl();
			// Only a null cover URL shows the empty-image colour. Any other value, even an empty
			// one, goes to the image loader with memory and disk caching.
			if (productionCoverUrl == null) {
				holder.productionCover.setImageResource(R.color.empty_image); 
			} else { 
				DisplayImageOptions displayOptions = new DisplayImageOptions.Builder()
				.cacheInMemory(true).cacheOnDisk(true)
				.bitmapConfig(Bitmap.Config.ARGB_8888)
				.build();
				ImageLoader.getInstance().displayImage(productionCoverUrl, holder.productionCover, displayOptions); 
			}
			
			String nickName = songItem.getNickName();
			String songNameStr = songItem.getSongName();
			if (nickName == null) nickName = "";
			if (songNameStr == null) songNameStr = "";
			// Missing names become empty strings, so a null nickname with the title Rain shows as
			// ":Rain".
			holder.desText.setText(nickName+":"+songNameStr); 
			
			// show pause icon for the item currently being played
			if (musicPlayer.isPlaying() && songItem.getAudioUrl().equals(musicPlayer.getUrl())) {
				holder.playButton.setImageResource(R.drawable.index_btn_pause_button_item); 
			} else {
				holder.playButton.setImageResource(R.drawable.index_btn_playing_button_item);
			}
			// Each clickable view carries its row position as a tag. Listeners cast it back to
			// Integer to index items, and a fresh listener is set on every bind.
			holder.playButton.setTag(position);
			holder.playButton.setOnClickListener(new PlayClickListener(this));
			
			if (songItem.isFlowerSent()) {
				holder.zanCover.setImageResource(R.drawable.btn_small_zan_light);
			} else {
				holder.zanCover.setImageResource(R.drawable.btn_small_zan);
			}
			Long flowerCount = songItem.getFlowerCount();
			// A null count is shown as 0.
			if (flowerCount == null) flowerCount = 0l;
			holder.zanNumber.setText(flowerCount.toString());
			holder.zanButton.setTag(position);
			holder.zanButton.setOnClickListener(new FlowerClickListener(this));
			
			holder.productionCover.setTag(position);
			holder.productionCover.setOnClickListener(new DetailClickListener(this));
			
		}
		
		return contentView;
	}
	
	void sendFlower(AudioInfo audioInfo) {
		// On top of the common fields, the request adds the user's nickname, the module code, the
		// item's BusiID and its current flower count as text.
		JSONObject request = new JSONObject();
		try {
			request.put("RequestType", "C02");
			request.put("UUID", UUID.randomUUID().toString());
			request.put("SendTime", dateFormat.format(new Date()));
			UserInfo userInfo = MyApplication.getInstance().getUserInfo();
			request.put("UserID", userInfo.getUserId());
			request.put("NickName", userInfo.getNickName());
			request.put("Modular", "B01");
			request.put("BusiID", audioInfo.getBusiId());
			request.put("FlowerCnt", audioInfo.getFlowerCount().toString());
		} catch (Exception e) {}
		// params[0] is the service URL and params[1] the JSON text. The reply goes to a
		// FlowerSendCallback given this adapter and the same item.
		String[] params = new String[2];
		params[0] = "http://203.0.113.10:80/service/ServiceAction.do?openid='YingYongBao'";
		params[1] = request.toString();
		HttpMapTask task = new HttpMapTask();
		task.setCallback(new FlowerSendCallback(this, audioInfo));
		task.execute(params);
	}
	
}
