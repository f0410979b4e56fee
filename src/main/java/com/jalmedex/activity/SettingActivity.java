/*
 * Settings screen. onCreate binds the rows and gives each one its own listener object built with
 * this activity: back, feedback, profile, about, update check and logout. onResume reloads the
 * avatar every time the screen comes back into view, so a picture changed on another screen shows
 * up on return.
 */
package com.jalmedex.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.jalmedex.MyApplication;
import com.jalmedex.R;
import com.jalmedex.util.DensityUtils;

/**
 * allow user to change settings.
 */
public class SettingActivity extends BaseActivity {

    private ImageView backButton;
    private LinearLayout personalInfoLayout;
    private ImageView avatarImage;
    private LinearLayout aboutLayout;
    private Button exitButton;
    private LinearLayout versionCheckLayout;
    private LinearLayout feedbackLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature( Window.FEATURE_NO_TITLE );
        setContentView(R.layout.setting_activity);

        setTheme( android.R.style.Theme_DeviceDefault_Light_Dialog_MinWidth );

        backButton = (ImageView)findViewById( R.id.back_button );
        personalInfoLayout = (LinearLayout)findViewById( R.id.personal_info_layout );
        avatarImage = (ImageView)findViewById( R.id.avatar_image );
        aboutLayout = (LinearLayout)findViewById( R.id.about_layout );
        exitButton = (Button)findViewById( R.id.exit_app_button );
        versionCheckLayout = (LinearLayout)findViewById( R.id.version_check );
        feedbackLayout = (LinearLayout)findViewById( R.id.ll_feedback );

        backButton.setOnClickListener( new SettingCloseListener( this ) );
        feedbackLayout.setOnClickListener( new SettingFeedbackListener( this ) );
        personalInfoLayout.setOnClickListener( new SettingProfileListener( this ) );
        aboutLayout.setOnClickListener( new SettingAboutListener( this ) );
        versionCheckLayout.setOnClickListener( new SettingUpdateListener( this ) );
        exitButton.setOnClickListener( new SettingLogoutListener( this ) );
    }

    @Override
    public void onResume() {
        super.onResume();

        // A null picture shows the placeholder colour; any other value, including an empty string,
        // is passed to ImageLoader.
        String userPic = MyApplication.getInstance().getUserInfo().getUserPic();
        if ( userPic == null ) {
            avatarImage.setImageResource( R.color.empty_image );
        } else {
            // Corner radius is half of 34dp in pixels; for example, at density 3 dpToPx gives 102
            // px and the radius is 51. Cached in memory and on disk.
            DisplayImageOptions options = new DisplayImageOptions.Builder()
                    .cacheInMemory(true)
                    .cacheOnDisk(true)
                    .bitmapConfig( Bitmap.Config.ARGB_8888 )
                    .displayer(new RoundedBitmapDisplayer(DensityUtils.dpToPx( this, 34f )/2))
                    .build();

            ImageLoader.getInstance().displayImage( userPic, avatarImage, options );
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
