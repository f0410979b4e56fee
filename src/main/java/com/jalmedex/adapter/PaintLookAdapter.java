/*
 * Binds rows that each show two readings side by side, the first and second domain maps of a
 * PaintItem, and lets each half's play button start or pause it on the player shared through
 * MyApplication. Tapping a half opens its detail screen through one shared PaintSongOpenListener,
 * which reads the half's map from the layout's tag. Each play button's tag holds a small map with
 * the reading's domain and its play or pause drawable id, which serves as that button's play
 * state. A click resets every button in playButtons, then toggles the clicked one and, when
 * starting, points the player's callback at that button.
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
import com.jalmedex.model.PaintItem;
import com.jalmedex.cache.AudioPlayer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PaintLookAdapter extends BaseListAdapter<PaintItem> {
	private LayoutInflater inflater;
	/**
	 * This adapter's play buttons, each added once when its row is made, so a click can reset
	 * them all.
	 */
	public List<ImageView> playButtons = new ArrayList<ImageView>();
	/**
	 * Obtained once from MyApplication; playSong replaces its callback on each start, so player
	 * events reach only the button started last.
	 */
	private AudioPlayer player;
	private View.OnClickListener itemClickListener;

	public PaintLookAdapter(Activity activity) {
		super(activity);
		MyApplication.getInstance();
		player = MyApplication.getPlayerController();
		itemClickListener = new PaintSongOpenListener(this);
		inflater = activity.getLayoutInflater();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		PaintLookViewHolder holder;
		if (convertView != null) {
			holder = (PaintLookViewHolder) convertView.getTag();
		} else {
			holder = new PaintLookViewHolder();

			convertView = inflater.inflate(R.layout.wei_paint_look_list_view_item, null);
			holder.allLayout1 = (LinearLayout) convertView.findViewById(R.id.all_layout1);
			holder.coverImage1 = (ImageView) convertView
					.findViewById(R.id.production_cover1);
			holder.zanNumber1 = (TextView) convertView.findViewById(R.id.zan_number1);
			holder.age1 = (TextView) convertView.findViewById(R.id.age1);
			holder.nickName1 = (TextView) convertView.findViewById(R.id.nick_name1);
			holder.playButton1 = (ImageView) convertView.findViewById(R.id.play_button1);

			holder.allLayout2 = (LinearLayout) convertView.findViewById(R.id.all_layout2);
			holder.coverImage2 = (ImageView) convertView
					.findViewById(R.id.production_cover2);
			holder.zanNumber2 = (TextView) convertView.findViewById(R.id.zan_number2);
			holder.age2 = (TextView) convertView.findViewById(R.id.age2);
			holder.nickName2 = (TextView) convertView.findViewById(R.id.nick_name2);
			holder.playButton2 = (ImageView) convertView.findViewById(R.id.play_button2);
			convertView.setTag(holder);
			// The list therefore grows with the number of row views the list creates, not with the
			// number of items.
			playButtons.add(holder.playButton1);
			playButtons.add(holder.playButton2);
		}

		PaintItem item = null;
		if (null != items && position < items.size()) {
			item = items.get(position);
		}

		// With no item for the position, a recycled row keeps both halves as they were.
		if (null != item) {
			{
				Map<String, Object> domain = item.getFirstDomain();
				if (null == domain) {
					// INVISIBLE, unlike GONE, keeps this half's space, so the other half keeps its
					// place in the row.
					holder.allLayout1.setVisibility(View.INVISIBLE);
				} else {
					holder.allLayout1.setVisibility(View.VISIBLE);
					
					holder.allLayout1.setTag(domain);
					holder.allLayout1.setOnClickListener(itemClickListener);

					String imageUrl = (String) domain.get("picbookURL");
					if (null == imageUrl || imageUrl.equals("")) {
						holder.coverImage1.setImageResource(R.color.empty_image);
					} else {
						DisplayImageOptions options = new DisplayImageOptions.Builder().cacheInMemory(true)
								.cacheOnDisk(true).bitmapConfig(Bitmap.Config.ARGB_8888).build();
						ImageLoader.getInstance().displayImage(imageUrl, holder.coverImage1, options);
					}
					Integer flowerCount = null;
					{
						// A flowerCnt that is present must be an Integer or the cast throws; an
						// absent one shows "0".
						Object object = domain.get("flowerCnt");
						if (null != object) {
							flowerCount = (Integer) object;
						}
					}
					if (null == flowerCount) {
						holder.zanNumber1.setText("0");
					} else {
						holder.zanNumber1.setText(flowerCount.toString());
					}

					{
						String age = (String) domain.get("age");
						if (null == age) {
							holder.age1.setText("");
						} else {
							// An age of "5" shows as "5岁".
							holder.age1.setText(new StringBuilder(age).append("岁").toString());
						}
					}
					{
						String nickName = (String) domain.get("nickName");
						if (null == nickName) {
							holder.nickName1.setText("");
						} else {
							holder.nickName1.setText(nickName);
						}
					}

					// Each bind gives the button a new state map that starts at the play drawable,
					// whatever the player is doing.
					Map<String, Object> map = new HashMap<String, Object>();
					map.put("domain", domain);
					map.put("drawable", R.drawable.btn_whb_index_play);
					holder.playButton1.setTag(map);
					holder.playButton1.setOnClickListener(new SongPlayClickListener());
				}
			}
			{
				Map<String, Object> domain = item.getSecondDomain();
				if (null == domain) {
					holder.allLayout2.setVisibility(View.INVISIBLE);
				} else {
					holder.allLayout2.setVisibility(View.VISIBLE);
					
					holder.allLayout2.setTag(domain);
					holder.allLayout2.setOnClickListener(itemClickListener);

					String imageUrl = (String) domain.get("picbookURL");
					if (null == imageUrl || imageUrl.equals("")) {
						holder.coverImage2.setImageResource(R.color.empty_image);
					} else {
						DisplayImageOptions options = new DisplayImageOptions.Builder().cacheInMemory(true)
								.cacheOnDisk(true).bitmapConfig(Bitmap.Config.ARGB_8888).build();
						ImageLoader.getInstance().displayImage(imageUrl, holder.coverImage2, options);
					}
					Integer flowerCount = null;
					{
						Object object = domain.get("flowerCnt");
						if (null != object) {
							flowerCount = (Integer) object;
						}
					}
					if (null == flowerCount) {
						holder.zanNumber2.setText("0");
					} else {
						holder.zanNumber2.setText(flowerCount.toString());
					}
					{
						String age = (String) domain.get("age");
						if (null == age) {
							holder.age2.setText("");
						} else {
							holder.age2.setText(new StringBuilder(age).append("岁").toString());
						}
					}
					{
						String nickName = (String) domain.get("nickName");
						if (null == nickName) {
							holder.nickName2.setText("");
						} else {
							holder.nickName2.setText(nickName);
						}
					}

					Map<String, Object> map = new HashMap<String, Object>();
					map.put("domain", domain);
					map.put("drawable", R.drawable.btn_whb_index_play);
					holder.playButton2.setTag(map);
					holder.playButton2.setOnClickListener(new SongPlayClickListener());
				}
			}
		}

		return convertView;
	}

	public class PaintLookViewHolder {
		LinearLayout allLayout1;
		ImageView coverImage1;
		TextView zanNumber1;
		TextView age1;
		TextView nickName1;
		ImageView playButton1;

		LinearLayout allLayout2;
		ImageView coverImage2;
		TextView zanNumber2;
		TextView age2;
		TextView nickName2;
		ImageView playButton2;
	}

	/**
	 * As an inner class, each listener instance shares the adapter's playButtons and player.
	 */
	class SongPlayClickListener implements View.OnClickListener {

		@SuppressWarnings("unchecked")
		@Override
		public void onClick(View v) {
			// The tag must be the state map set in getView; a button without it throws here.
			Map<String, Object> map = (Map<String, Object>) v.getTag();
			Map<String, Object> domain = (Map<String, Object>) map.get("domain");
			ImageView playView = (ImageView) v;
			playView.setImageResource(R.drawable.btn_whb_index_pause);
			// Every registered button is reset to play first, and every other button's state with
			// it, so afterwards only the button handled by the switch can show pause.
			for (ImageView imageView : playButtons) {
				imageView.setImageResource(R.drawable.btn_whb_index_play);
				// The clicked button's own map is skipped so that the switch below still sees its
				// state from before the click.
				if (imageView != v && imageView.getTag() != null) {
					((Map<String, Object>) imageView.getTag()).put("drawable", R.drawable.btn_whb_index_play);
				}
			}
			Integer drawable = (Integer) map.get("drawable");
			// A missing drawable becomes 0, which matches no case, so the click then only leaves
			// every button showing play.
			Integer drawableId = drawable == null ? 0 : drawable;
			switch (drawableId) {
			// Trace: a fresh button holds play, so the first click stores pause and starts the
			// reading, and a second click on it finds pause, stores play and pauses the player.
			// Clicking button B while A plays sets A's stored state to play in the loop, and then
			// B starts its own reading.
			case R.drawable.btn_whb_index_play:
				playView.setImageResource(R.drawable.btn_whb_index_pause);
				map.put("drawable", R.drawable.btn_whb_index_pause);
				playSong(domain, playView);
				break;
			case R.drawable.btn_whb_index_pause:
				playView.setImageResource(R.drawable.btn_whb_index_play);
				map.put("drawable", R.drawable.btn_whb_index_play);
				player.pause();
				break;
			default:
				break;
			}
		}

		/**
		 * Builds an AudioInfo from the domain map with the same fields as
		 * PaintSongOpenListener.onClick, registers it on the application and plays its audio URL.
		 */
		private void playSong(Map<String, Object> domain, ImageView playView) {
			// The new callback is bound to this button, so a stop, pause, completion or error sets
			// this button's image back to play.
			player.setCallback(new PlayerStateListener(this, playView));
			// This key is the same string that PaintSongOpenListener uses as the intent extra name
			// for the reading.
			MyApplication.getInstance().setPlayingTag("wei.paint.song.detail.song.domain.tag");
			AudioInfo info = new AudioInfo();
			info.setHuibenId((String) domain.get("huibenID"));
			info.setAudioId((String) domain.get("audioID"));
			info.setAudioName((String) domain.get("audioName"));
			info.setAudioUrl((String) domain.get("audioURL"));
			info.setAudioLength((String) domain.get("audioLength"));
			info.setAudioContent((String) domain.get("audioContent"));
			info.setUserId((String) domain.get("userID"));
			info.setNickName((String) domain.get("nickName"));
			info.setUserPic((String) domain.get("userPic"));
			info.setPicbookId((String) domain.get("picbookID"));
			info.setPicbookName((String) domain.get("picbookName"));
			info.setPicbookUrl((String) domain.get("picbookURL"));
			info.setPicScene((String) domain.get("picScene"));
			// flowerCnt and commentCnt, when present, must be Integers. A missing one counts as 0.
			Integer flowerCount = (Integer) domain.get("flowerCnt");
			info.setFlowerCount(flowerCount == null ? 0L : flowerCount.longValue());
			Integer commentCount = (Integer) domain.get("commentCnt");
			info.setCommentCount(commentCount == null ? 0L : commentCount.longValue());
			// Both application fields point at the same AudioInfo instance.
			MyApplication.getInstance().setCurrentMusic(info);
			MyApplication.getInstance().setPlayingAudio(info);
			// The URL is read from the map again; it is the same value stored as the info's audio
			// URL.
			player.play((String) domain.get("audioURL"));
		}
	}
}
