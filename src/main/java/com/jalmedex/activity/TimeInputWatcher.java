/*
 * Parses the start or end input as it is edited, snaps the value with waveform.quantize, stores it
 * in startTime or endTime and refreshes the display.
 */
package com.jalmedex.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 检测输入的时间
 */
class TimeInputWatcher implements TextWatcher {
    final WeiListenRecordingStudioSoundEditActivity activity;
    TimeInputWatcher(WeiListenRecordingStudioSoundEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Only the focused field is read, so text that TimeDisplayRunnable writes into an
        // unfocused field does not feed back.
        if (activity.startInput.hasFocus()) {
            try {
                // Text that cannot be parsed, such as an empty field, throws
                // NumberFormatException, which is ignored and leaves the previous time.
                activity.startTime = activity.waveform.quantize(Double.parseDouble(activity.startInput.getText().toString()));
                activity.refreshDisplay();
            } catch (NumberFormatException e) { }
        }
        if (activity.endInput.hasFocus()) {
            try {
                activity.endTime = activity.waveform.quantize(Double.parseDouble(activity.endInput.getText().toString()));
                activity.refreshDisplay();
            } catch (NumberFormatException e) { }
        }
    }
}
