/*
 * Shows one audio work with its author, cover, description, flower count and a paged comment list.
 * From here the user can comment, send flowers, delete their own work, share it and play it.
 * onCreate reads the AudioInfo passed in the intent, wires the views to helper listener classes
 * that each receive this activity, and requests comment page 0. Every server call builds a JSON
 * body with a request type, a fresh UUID and the send time, then hands the endpoint and body to an
 * HttpMapTask whose callback also holds this activity. When the screen is opened from the index
 * screen, onResume starts this work's audio itself.
 */
package com.jalmedex.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.jalmedex.MyApplication;
import com.jalmedex.R;
import com.jalmedex.adapter.ProductionCommentAdapter;
import com.jalmedex.model.AudioInfo;
import com.jalmedex.model.Comment;
import com.jalmedex.model.MusicItem;
import com.jalmedex.model.UserInfo;
import com.jalmedex.cache.AudioPlayer;
import com.jalmedex.controls.LoadMoreListView;
import com.jalmedex.net.task.HttpMapTask;
import com.jalmedex.util.DensityUtils;
import com.jalmedex.util.DialogHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import org.json.JSONObject;

public class WeiPaintSongDetailActivity extends BaseActivity {
	/**
	 * Formats SendTime and CommentTime in every request as local date and time to the second.
	 */
	static final SimpleDateFormat dateFormat=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	/**
	 * Fields without the private modifier can be read and changed by the helper listener and
	 * callback classes in this package that receive this activity.
	 */
	LoadMoreListView commentListView;
	EditText commentEditText;
	Button sendButton;
	ProductionCommentAdapter adapter;
	DialogHelper dialogHelper;
	/**
	 * The work being shown, taken from the intent extra. Every request reads its id without a null
	 * check.
	 */
	AudioInfo song;
	List<Comment> comments=new ArrayList<Comment>();
	
	
	private ImageView avatarIcon;
	private TextView nickNameText;
	TextView audioLengthText;
	
	private ImageView productionCover;//封面
	
	private TextView desText;
	ImageView playButton;
	TextView commentNumberText;
	private LinearLayout shareAllLayout;
	private LinearLayout commentNumberLayout;
	LinearLayout commentLayout;
	private TextView deleteText;
	
	//点赞按钮
	LinearLayout zanButton;
	ImageView zanCover;
	TextView zanNumberText;
	
	int pageIndex=-1;
	
	private ImageView backButton;
	/**
	 * Set from the IsWeiPaintIndexCome extra. When true, it clears the playing tag, disables the
	 * play button and makes onResume start playback.
	 */
	boolean fromIndex;
	
	/**
	 * Taken from the application object once, when the activity instance is constructed.
	 */
	AudioPlayer player=MyApplication.getInstance().getPlayerController();
	
	ImageView sayIcon;
	/**
	 * In dp. onCreate converts it to pixels for the say icon's right and bottom margins.
	 */
	int margin=10;
	
	int openBottomMargin=60;
	
	/**
	 * Starts at "0", and onCreate reads it before anything changes it, so the unlit flower icon is
	 * shown first.
	 */
	String zanState="0";
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before setContentView, or Android throws when the window feature is requested.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.wei_paint_production_detail_activity);
		setTheme(android.R.style.Theme_DeviceDefault_Light_Dialog_MinWidth); 
		//获取传过来的，歌曲的class
		song=(AudioInfo)getIntent().getSerializableExtra("wei.paint.song.detail.song.domain.tag");
		// Defaults to false, so a caller that omits the extra gets the normal, playable detail
		// screen.
		fromIndex=getIntent().getBooleanExtra("IsWeiPaintIndexCome", false);
		
		if(fromIndex){
			// Resets the application's playing tag when arriving from the index screen, before
			// onResume starts this work's audio.
			MyApplication.getInstance().setPlayingTag("");
		}
		
		backButton=(ImageView)findViewById(R.id.back_button);
		
		commentListView=(LoadMoreListView)findViewById(R.id.pinglun_list_view);
		commentEditText=(EditText)findViewById(R.id.comment_text);
		sendButton=(Button)findViewById(R.id.send_button);
		deleteText=(TextView)findViewById(R.id.tv_delete);
		
		commentLayout=(LinearLayout)findViewById(R.id.ll_comment);
		
		sayIcon = (ImageView) findViewById(R.id.iv_say);
		// The cast assumes sayIcon's parent in the layout is a FrameLayout. With any other parent
		// the cast fails.
		FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) sayIcon.getLayoutParams();
		// Sets the right and bottom margins to margin dp, converted to pixels for the current
		// screen density.
		lp.setMargins(0, 0,
				DensityUtils.dpToPx(getApplicationContext(), margin),
				DensityUtils.dpToPx(getApplicationContext(), margin));
		sayIcon.setLayoutParams(lp);
		sayIcon.setOnClickListener(new SongDetailPublishClickListener(this));
		
		// The delete control is shown only when a user is logged in and the work's user id equals
		// the logged-in user's id. Otherwise it keeps its layout visibility and gets no listener.
		if(MyApplication.getInstance().isLoggedIn()&&song.getUserId().equals(MyApplication.getInstance().getUserInfo().getUserId())){
			deleteText.setVisibility(View.VISIBLE);
			deleteText.setOnClickListener(new ProductionDeleteClickListener(this));
		}
		
		backButton.setOnClickListener(new SongDetailBackClickListener(this));
		
		sendButton.setOnClickListener(new CommentSubmitListener(this));
		adapter=new ProductionCommentAdapter(this);
		
		commentListView.setAdapter(adapter);
		commentListView.setNextPageDataListener(new CommentLoadMoreListener(this));
		commentListView.setOnItemClickListener(new CommentItemClickListener(this));
		
		// Requests comment page 0 asynchronously. CommentLoadMoreListener, which receives this
		// activity, handles later pages.
		loadPage(0);
		
		if(song!=null)
			song.getCommentCount();
		
		//加入listview的headerview
		LayoutInflater inflater=getLayoutInflater();
		// Inflated with a null parent, so the root's XML layout params are not applied before the
		// view is added as a header.
		View header=inflater.inflate(R.layout.wei_paint_production_detail_list_view_header, null);
				
		avatarIcon=(ImageView)header.findViewById(R.id.avatar_icon);
		nickNameText=(TextView)header.findViewById(R.id.nick_name);
		audioLengthText=(TextView)header.findViewById(R.id.audio_length_text);
		productionCover=(ImageView)header.findViewById(R.id.production_cover);
				
		zanButton=(LinearLayout)header.findViewById(R.id.zan_button);
		zanCover=(ImageView)header.findViewById(R.id.zan_cover);
		zanNumberText=(TextView)header.findViewById(R.id.zan_number);
		desText=(TextView)header.findViewById(R.id.des_text);
				
		playButton=(ImageView)header.findViewById(R.id.play_button);
		commentNumberText=(TextView)header.findViewById(R.id.comment_number);
		shareAllLayout=(LinearLayout)header.findViewById(R.id.share_all_layout);
		commentNumberLayout=(LinearLayout)header.findViewById(R.id.comment_number_layout);
				
		commentNumberLayout.setOnClickListener(new CommentToggleListener(this));
		
		// isSelectable false keeps the header from acting as a clickable row. Header views still
		// shift item positions by one in click callbacks.
		commentListView.addHeaderView(header, null, false);
		
		String nickName,des;
		if(song!=null){
			nickName=song.getNickName();
			des=song.getDescription();
		}else{
			nickName=null;
			des=null;
		}
	
		if(nickName==null)nickName="";//不能给null值，要不报错
		if(des==null)des="";//不能给null值，要不报错
		
		nickNameText.setText(nickName);
		// Shows the description as nickName, a colon, then the text: nick name "A" with
		// description "B" becomes "A:B". An empty description clears the field.
		if(des.length()>0){
			desText.setText(nickName+":"+des);
		}else{
			desText.setText("");
		}
		
		String productionCoverIconUrl;
		if(song!=null){
			productionCoverIconUrl=song.getCoverUrl();
		}else{
			productionCoverIconUrl=null;
		}
		
		//加载封面
		if(productionCoverIconUrl!=null&&!productionCoverIconUrl.equals("")){
			// Caches the cover in memory and on disk and decodes it as ARGB_8888. A null or empty
			// URL shows the empty_image color instead.
			DisplayImageOptions options = new DisplayImageOptions.Builder()  
		        .cacheInMemory(true)  
		        .cacheOnDisk(true)
		        .bitmapConfig(Bitmap.Config.ARGB_8888)
		        .build();
			ImageLoader.getInstance().displayImage(productionCoverIconUrl, productionCover, options);  
		}else{
			productionCover.setImageResource(R.color.empty_image);
		}
		
		//加载头像
		String avatarIconUrl;
		if(song!=null){
			avatarIconUrl=song.getAvatarUrl();
		}else{
			avatarIconUrl=null;
		}
		
		
		
		if(avatarIconUrl!=null&&!avatarIconUrl.equals("")){
			// Draws the avatar with a corner radius of half of 35 dp in pixels, which rounds a 35
			// dp square view into a circle.
			DisplayImageOptions options = new DisplayImageOptions.Builder()  
		        .cacheInMemory(true)
		        .cacheOnDisk(true)
		        .bitmapConfig(Bitmap.Config.ARGB_8888)
		        .displayer(new RoundedBitmapDisplayer(DensityUtils.dpToPx(this, 35.0F)/2)).build();
			ImageLoader.getInstance().displayImage(avatarIconUrl, avatarIcon,options);  
		}else{
			avatarIcon.setImageResource(R.drawable.avtar_135_jalmedex);
		}
		
		avatarIcon.setOnClickListener(new UserPageClickListener(this));
		
		//如果是从主页跳转过来的，禁用play按钮
		if(fromIndex){
			// Disabled because onResume plays the work itself when the screen is opened from the
			// index screen.
			playButton.setEnabled(false);
		}
		
		playButton.setOnClickListener(new SongDetailPlayPauseListener(this));
		
		//初始化添加点赞按钮
		zanButton.setOnClickListener(new FlowerButtonListener(this));
		
		
		
		// zanState still holds its initial "0" here, so this branch shows the unlit icon.
		if(zanState!=null&&zanState.equals("1")){
			zanCover.setImageResource(R.drawable.btn_small_zan_light);
		}else{
			zanCover.setImageResource(R.drawable.btn_small_zan);
		}
		
		// A null flower count is written back to the song as 0, so later reads of getFlowerCount
		// return 0 instead of null.
		Long value=song.getFlowerCount();
		if(value==null)
		{
			song.setFlowerCount(0L);
			zanNumberText.setText("0");
		}else{
			zanNumberText.setText(value.toString());
		}
		
		//初始化分享
		shareAllLayout.setOnClickListener(new SongDetailShareClickListener(this));
	}
	
	
	
	/**
	 * Requests one page of comments for this work, sending the page number as given and the work
	 * id as BusiID. CommentsLoadCallback, which holds this activity, receives the reply.
	 */
	void loadPage(int pageIndex){
		JSONObject reqData=new JSONObject();
		try {
			reqData.put("RequestType", "C06");
			reqData.put("UUID", UUID.randomUUID().toString());
			reqData.put("SendTime", dateFormat.format(new Date()));
			
			reqData.put("Modular", "B01");
			reqData.put("BusiID", song.getId());
			reqData.put("Page", pageIndex);
		} catch (Exception e) {
		}
		// params holds the endpoint first and the JSON body second. Every request method here uses
		// the same pair.
		String[] params=new String[]{"http://203.0.113.10:80/app/AppAction.do?openid='YingYongBao'",reqData.toString()};
		HttpMapTask task = new HttpMapTask();
		task.setCallback(new CommentsLoadCallback(this));
		task.execute(params);
	}
	
	/**
	 * Sends a delete request naming the work's id and its owner's user id.
	 * ProductionDeleteCallback handles the reply.
	 */
	final void deleteProduction(){
		JSONObject reqData=new JSONObject();
		try {
			reqData.put("RequestType", "C01");
			reqData.put("UUID", UUID.randomUUID().toString());
			reqData.put("SendTime", dateFormat.format(new Date()));
			reqData.put("HuibenID", song.getId());
			reqData.put("UserID", song.getUserId());
			reqData.put("Modular", "B01");
		} catch (Exception e) {
		}
		String[] params=new String[]{"http://203.0.113.10:80/app/AppAction.do?openid='YingYongBao'",reqData.toString()};
		HttpMapTask task = new HttpMapTask();
		task.setCallback(new ProductionDeleteCallback(this));
		task.execute(params);
	}
	
	/**
	 * Asks the server for the logged-in user's flower state on this work. It reads the current
	 * user's id, so onResume calls it only when a user is logged in.
	 */
	private void queryFlowerState(){
		JSONObject reqData=new JSONObject();
		try {
			reqData.put("RequestType", "D13");
			reqData.put("UUID", UUID.randomUUID().toString());
			reqData.put("SendTime", dateFormat.format(new Date()));
			reqData.put("UserID", MyApplication.getInstance().getUserInfo().getUserId());
			reqData.put("Modular", "B01");
			reqData.put("BusiID", song.getId());
		} catch (Exception e) {
		}
		
		String[] params=new String[]{"http://203.0.113.10:80/app/AppAction.do?openid='YingYongBao'",reqData.toString()};
		HttpMapTask task = new HttpMapTask();
		task.setCallback(new FlowerStatusCallback(this));
		task.execute(params);
	}
	
	//点赞
	final void sendFlower(String flowerCount){
		JSONObject reqData=new JSONObject();
		try {
			reqData.put("RequestType", "C02");
			reqData.put("UUID", UUID.randomUUID().toString());
			reqData.put("SendTime", dateFormat.format(new Date()));
			UserInfo user=MyApplication.getInstance().getUserInfo();
			
			reqData.put("UserID", user.getUserId());//送花用户ID
			reqData.put("NickName", user.getNickName());//送花用户昵称
			
			reqData.put("Modular", "B01");
			reqData.put("BusiID", song.getId());//绘本ID
			reqData.put("BusiUserID", song.getUserId());//绘本所属用户ID
			reqData.put("FlowerCnt", flowerCount);
		} catch (Exception e) {
		}
		
		String[] params=new String[]{"http://203.0.113.10:80/app/AppAction.do?openid='YingYongBao'",reqData.toString()};
		HttpMapTask task = new HttpMapTask();
		
		task.setCallback(new SongDetailFlowerCallback(this, flowerCount));
		task.execute(params);
	}
	
	/**
	 * Posts a comment as the logged-in user, with that user's id, nick name and avatar and a
	 * CommentTime of now.
	 */
	final void sendComment(String comment){
		JSONObject reqData=new JSONObject();
		try {
			reqData.put("RequestType", "C05");
			reqData.put("UUID", UUID.randomUUID().toString());
			reqData.put("SendTime", dateFormat.format(new Date()));
			
			reqData.put("Modular", "B01");
			reqData.put("BusiID", song.getId());
			
			UserInfo user=MyApplication.getInstance().getUserInfo();
			reqData.put("ConcernedUserID", user.getUserId());
			reqData.put("ConcernedNickName", user.getNickName());
			reqData.put("ConcernedUserPic", user.getAvatarUrl());
			
			reqData.put("CommentTime", dateFormat.format(new Date()));
			reqData.put("CommentText", comment);
		} catch (Exception e) {
		}
		String[] params=new String[]{"http://203.0.113.10:80/app/AppAction.do?openid='YingYongBao'",reqData.toString()};
		HttpMapTask task = new HttpMapTask();
		task.setCallback(new CommentSendCallback(this));
		// The send button is disabled before the request starts, so repeated taps cannot post the
		// same comment again while it is in flight.
		sendButton.setEnabled(false);
		task.execute(params);
	}
	
	@Override
	public void onResume(){
		super.onResume();
		//查询song的favorite状态
		if(MyApplication.getInstance().isLoggedIn()){
			queryFlowerState();
		}
		
		if(fromIndex){
			//注册播放状态侦听
			if(!MyApplication.getInstance().getLastPlayedAudioId().equals(song.getAudioId())){
				player.setCallback(new SongDetailPlayerListener(this));
				
				// Clears the playlist and resets the index so this single work becomes the current
				// music. The last played id is stored after play so the check above matches next
				// time.
				MyApplication.getInstance().setPlaylist(null);//这里先设置成空
				MyApplication.getInstance().setPlayIndex(0);
				MusicItem item = new MusicItem();
				item.setAudioUrl(song.getAudioUrl());
				MyApplication.getInstance().setCurrentMusic(item);
				player.play(song.getAudioUrl());
				MyApplication.getInstance().setLastPlayedAudioId(song.getAudioId());
			}
		}
		// Shows the pause image only while audio is playing and the screen was not opened from the
		// index screen, where the play button is disabled.
		if(player.isPlaying()&&!fromIndex){
			playButton.setImageResource(R.drawable.index_btn_pause_button_item);
		}
	}
	
	@Override
	public void onPause(){
		super.onPause();
	}
	
	/**
	 * Grows the flower icon to three times its size around its centre while fading it out over
	 * 1000 ms. fillAfter keeps it enlarged and fully transparent once the animation ends.
	 */
	final void playZanAnimation() {
		// false lets each child animation keep its own interpolator instead of sharing the set's.
		AnimationSet animationSet = new AnimationSet(false);
		ScaleAnimation sa = new ScaleAnimation(1, 3, 1, 3,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		sa.setDuration(1000);
		sa.setFillAfter(true);
		AlphaAnimation aa = new AlphaAnimation(1, 0);
		aa.setDuration(1000);
		aa.setFillAfter(true);
		animationSet.addAnimation(sa);
		animationSet.addAnimation(aa);

		zanCover.startAnimation(animationSet);
	}
	
}
