/*
 * Zoom-in button. It shows its pressed image, resets zoom-out's image and zooms the waveform in.
 * It then copies start, end, pixels per second and offset back into the activity before calling
 * updateZoom and updateDisplay.
 */
package com.jalmedex.activity;

import android.view.View;

import com.jalmedex.R;

class ZoomInClickListener implements View.OnClickListener {

    final WeiListenRecordingStudioSoundEditActivity activity;

    ZoomInClickListener(WeiListenRecordingStudioSoundEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        activity.zoomInButton.setImageResource(R.drawable.sound_edit_button_zoom_in_press);
        activity.zoomOutButton.setImageResource(R.drawable.sound_edit_button_zoom_out);
        activity.waveform.zoomIn();
        activity.startTime = activity.waveform.getStart();
        activity.endTime = activity.waveform.getEnd();
        activity.pixelsPerSecond = activity.waveform.getPixelsPerSecond();
        activity.offset = activity.waveform.getOffset();
        // savedOffset is reset to the new offset as well, so both match the waveform after
        // zooming.
        activity.savedOffset = activity.offset;
        activity.updateZoom();
        activity.updateDisplay();
    }
}
