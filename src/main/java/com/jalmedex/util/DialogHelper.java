/*
 * Builds a title-less, transparent loading dialog once; show and dismiss start and stop its frame
 * animation, which is the image view's background.
 */
package com.jalmedex.util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalmedex.R;

/**
 * Loading dialog: a frame animation over a message (layout custom_progress_dialog).
 */
public class DialogHelper {

	private final Dialog dialog;
	private final ImageView loadingImage;

	public DialogHelper(Context context, String message, int animRes) {
		dialog = new Dialog(context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.custom_progress_dialog);
		// The transparent window lets only the layout's own background show.
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.setCanceledOnTouchOutside(false);
		loadingImage = (ImageView) dialog.findViewById(R.id.loadingIv);
		loadingImage.setBackgroundResource(animRes);
		((TextView) dialog.findViewById(R.id.loadingTv)).setText(message);
	}

	public void show() {
		dialog.show();
		Drawable background = loadingImage.getBackground();
		// Only an AnimationDrawable background is animated; any other drawable is shown still.
		if (background instanceof AnimationDrawable) {
			((AnimationDrawable) background).start();
		}
	}

	public void dismiss() {
		// Stops the frames before dismissing so the animation does not keep running for a hidden
		// dialog.
		Drawable background = loadingImage.getBackground();
		if (background instanceof AnimationDrawable) {
			((AnimationDrawable) background).stop();
		}
		dialog.dismiss();
	}
}
