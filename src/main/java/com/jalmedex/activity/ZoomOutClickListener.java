/*
 * Zoom-out button. It swaps the two buttons' images so zoom-out looks pressed and zooms the
 * waveform out. It then pulls start, end, scale and offset back into the activity before calling
 * updateZoom and updateDisplay.
 */
package com.jalmedex.activity;

import android.view.View;

import com.jalmedex.R;

class ZoomOutClickListener implements View.OnClickListener {

    final WeiListenRecordingStudioSoundEditActivity activity;
    ZoomOutClickListener(WeiListenRecordingStudioSoundEditActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.zoomOutButton.setImageResource(R.drawable.sound_edit_button_zoom_out_press);
        activity.zoomInButton.setImageResource(R.drawable.sound_edit_button_zoom_in);
        activity.waveform.zoomOut();
        // These values are read only after zoomOut, so the activity holds the values for the new
        // scale.
        activity.startTime = activity.waveform.getStart();
        activity.endTime = activity.waveform.getEnd();
        activity.pixelsPerSecond = activity.waveform.getPixelsPerSecond();
        activity.offset = activity.waveform.getOffset();
        activity.savedOffset = activity.offset;
        activity.updateZoom();
        activity.updateDisplay();
    }
}
