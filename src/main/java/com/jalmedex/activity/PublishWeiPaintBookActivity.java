/*
 * Publishes a recorded audio for a picture book. onCreate reads the PaintLookData and the audio
 * file path from the intent extras, shows the book image through ImageLoader or a placeholder
 * colour, and attaches the back, play and publish listeners. checkProfileAndPublish requires a
 * non-empty nickname, signature and region before it shows a progress dialog and calls
 * sendPublishRequest. sendPublishRequest uploads the audio file with a T03 parameter map through
 * QiniuUploader, reporting to requestHandler. audioPlayer is the application-wide player, so
 * onPause stops it and restores the app's own listener.
 */
package com.jalmedex.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.jalmedex.MyApplication;
import com.jalmedex.R;
import com.jalmedex.model.PaintLookData;
import com.jalmedex.cache.AudioPlayer;
import com.jalmedex.util.DialogHelper;
import com.jalmedex.util.QiniuUploader;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Publishes a recorded audio for a picture book.
 */
public class PublishWeiPaintBookActivity extends BaseActivity {
    /**
     * Intent extra keys: callers put a Serializable PaintLookData under the first and the path of
     * the recorded file under the second.
     */
    public static final String PIC_DATA_EXTRA = "wei.paint.look.pic.data.tag";
    public static final String AUDIO_PATH_EXTRA = "record.audio.path.tag";

    private static final SimpleDateFormat dateFormat = new SimpleDateFormat( "yyyy-MM-dd HH:mm:ss" );

    private ImageView backButton;
    private ImageView picImage;
    private EditText introduceText;

    ImageView playButton;
    Button publishButton;

    /**
     * When this is null, onCreate shows the placeholder colour instead of the book image.
     */
    private PaintLookData picBook  = null;
    String audioPath = null;

    /**
     * Taken from MyApplication when the activity is built, so it is the same player that the rest
     * of the app uses.
     */
    AudioPlayer audioPlayer = MyApplication.getInstance().getPlayerController();

    /**
     * All three must be non-empty for checkProfileAndPublish to go ahead.
     */
    private String profileNick;
    private String profileSign;
    private String profileRegion;
    DialogHelper progressDialog;

    /**
     * Handed to the QiniuUploader that sendPublishRequest creates.
     */
    @SuppressLint( "HandlerLeak" )
    Handler requestHandler = new PublishWeiPaintHandler( this );

    BroadcastReceiver resultReceiver = new PublishWeiPaintReceiver( this );

    @Override
    public void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        this.requestWindowFeature( Window.FEATURE_NO_TITLE );
        this.setContentView( R.layout.publish_wei_paint_book_activity );

        setTheme(android.R.style.Theme_Holo_NoActionBar_Fullscreen);

        picBook = (PaintLookData)getIntent().getSerializableExtra( PIC_DATA_EXTRA );
        audioPath = getIntent().getStringExtra( AUDIO_PATH_EXTRA );

        backButton = (ImageView)findViewById( R.id.back_button );
        picImage = (ImageView)findViewById( R.id.pic_image );
        playButton = (ImageView)findViewById( R.id.play_button );
        introduceText = (EditText)findViewById( R.id.introduce_text );
        publishButton = (Button)findViewById( R.id.publish_button );

        backButton.setOnClickListener( new PublishWeiPaintBackListener( this ) );

        String picUrl = null;
        if ( picBook != null ) {
            picUrl = picBook.getPicbookUrl();
        }
        // A missing or empty URL falls back to the empty_image colour.
        if ( (picUrl != null) && (!picUrl.equals("")) ) {
            // Cached in memory and on disk, so reopening the same book reuses the image; decoded
            // at full ARGB_8888 colour.
            DisplayImageOptions options = new DisplayImageOptions.Builder()
                    .cacheInMemory(true)
                    .cacheOnDisk(true)
                    .bitmapConfig( Bitmap.Config.ARGB_8888 )
                    .build();

            ImageLoader.getInstance().displayImage( picUrl, picImage, options );
        } else {
            picImage.setImageResource( R.color.empty_image );
        }

        playButton.setOnClickListener( new PublishPlayClickListener( this ) );
        publishButton.setOnClickListener( new PublishClickListener( this ) );
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops playback when the screen leaves the foreground and sets the shared player's
        // callback back to the application-wide listener.
        audioPlayer.stop();
        audioPlayer.setCallback( MyApplication.getInstance().getPlayerListener() );
    }

    /**
     * Disables the publish button first, so a second tap cannot start another upload; nothing in
     * this method turns it back on.
     */
    final void sendPublishRequest() {
        publishButton.setClickable( false );

        Map<String, String> params = new HashMap<>();
        params.put("RequestType", "T03");
        params.put("UUID", UUID.randomUUID().toString());
        params.put("SendTime", dateFormat.format(new Date()));
        params.put("PicbookID", picBook.getPicbookId());
        params.put("PicbookName", picBook.getPicbookName());
        params.put("PicScene", picBook.getPicScene());
        params.put("PicbookURL", picBook.getPicbookUrl());
        params.put("PicbookUserID", picBook.getPicbookUserId());
        params.put("UserID", MyApplication.getInstance().getUserInfo().getUserId());
        params.put("NickName", MyApplication.getInstance().getUserInfo().getNickName());
        params.put("UserPic", MyApplication.getInstance().getUserInfo().getUserPic());
        params.put( "AudioName", introduceText.getText().toString() );
        // Length in whole seconds through integer division; for example, a duration of 65400 is
        // sent as "65".
        params.put("AudioLength", String.format( "%d", audioPlayer.getDuration() / 1000 ) );

        QiniuUploader uploader = new QiniuUploader( "audio", "F01", audioPath, params, requestHandler );
        uploader.startUpload();
    }

    /**
     * If any profile field is missing, shows a dialog that offers to complete the profile or
     * cancel, and publishes nothing.
     */
    private void checkProfileAndPublish() {
        if ( (profileNick == null) || (profileNick.length() == 0) || (profileSign == null) || (profileSign.length() == 0)
                || (profileRegion == null) || (profileRegion.length() == 0) ) {

            AlertDialog.Builder builder = new AlertDialog.Builder( this );
            builder.setMessage( "发布绘本需要完善宝宝的资料哦！" );
            builder.setPositiveButton( "完善资料", new PublishOpenProfileListener( this ) );
            builder.setNegativeButton( "取消", new PublishDismissListener( this ) );
            AlertDialog dialog = builder.create();
            dialog.show();
            return;
        }

        // The progress dialog appears before the upload starts.
        showProgressDialog();
        sendPublishRequest();
    }

    public void showProgressDialog() {
        progressDialog = new DialogHelper( this, "正在发布中...", R.anim.frame_bo );
        progressDialog.show();
    }
}
