/*
 * Closes MyDownloadsActivity when its back button is tapped, returning to the screen beneath it.
 */
package com.jalmedex.activity;

import android.view.View;

class DownloadsBackListener implements View.OnClickListener {
    final MyDownloadsActivity activity;

    DownloadsBackListener(MyDownloadsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }

}
