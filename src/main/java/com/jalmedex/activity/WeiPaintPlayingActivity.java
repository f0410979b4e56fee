/*
 * Builds a playing screen for a picture-book audio. It binds the views, attaches click listeners
 * for back, play, go-to and add, then fills the cover, name and time label from a locally built
 * entry. No audio is played by the code here.
 */
package com.jalmedex.activity;

import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.jalmedex.R;
import com.jalmedex.model.AudioInfo;
import com.jalmedex.util.Logger;

public class WeiPaintPlayingActivity extends BaseActivity {

	private ImageView backButton;
	private ImageView coverImage;
	private ImageView playImage;
	private SeekBar playProgressBar;
	private TextView currentTimeText;
	private Button goToButton;
	private TextView audioNameText;
	private LinearLayout lyricLayout;
	private ImageView addButton;
	private TextView addText;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.wei_paint_playing_activity);

		backButton = (ImageView) findViewById(R.id.back_button);
		coverImage = (ImageView) findViewById(R.id.cover_image);
		playImage = (ImageView) findViewById(R.id.play_image);
		playProgressBar = (SeekBar) findViewById(R.id.play_progress_bar);
		currentTimeText = (TextView) findViewById(R.id.current_time);
		goToButton = (Button) findViewById(R.id.go_to_button);
		audioNameText = (TextView) findViewById(R.id.audio_name);
		lyricLayout = (LinearLayout) findViewById(R.id.lyric_view);
		addButton = (ImageView) findViewById(R.id.add_button);
		addText = (TextView) findViewById(R.id.add_text);

		backButton.setOnClickListener(new PlayingBackClickListener(this));
		playImage.setOnClickListener(new PlayingPlayClickListener(this));
		goToButton.setOnClickListener(new PlayingGoToClickListener(this));
		addButton.setOnClickListener(new PlayingAddClickListener(this));

		// A fixed sample entry is built here. With its picture set to null, the default-image
		// branch is the one expected.
		AudioInfo item = new AudioInfo();
		item.setName("小恐龙");
		item.setPic(null);
		
		if (item.getPic() == null) {
			coverImage.setImageResource(R.drawable.default_image);
		} else {
			Logger.debug("TODO", "to be continue...");
		}
		String audio = item.getName();
		if (audio == null) {
			audioNameText.setText("");
		} else {
			audioNameText.setText(audio);
		}

		// The time label starts at zero, since nothing here reads a playback position.
		currentTimeText.setText("00:00");
	}
}
