/*
 * Closes MyDingyuesActivity when its back button is tapped, returning to the screen beneath it.
 */
package com.jalmedex.activity;

import android.view.View;

class DingyuesBackListener implements View.OnClickListener {
    final MyDingyuesActivity activity;

    DingyuesBackListener(MyDingyuesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
