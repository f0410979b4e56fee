/*
 * Handles taps on the play buttons of the self-song grid by writing a debug log entry; it keeps a
 * reference to its owning adapter.
 */
package com.jalmedex.adapter;

import android.view.View;

import com.jalmedex.util.Logger;

class SelfPlayClickListener implements View.OnClickListener {
    final WeiPaintSelfAdapter owner;

    SelfPlayClickListener(WeiPaintSelfAdapter adapter) {
        this.owner = adapter;
    }

    @Override
    public void onClick(View v) {
        Logger.debug("TODO", "to be continue...");
    }
}
