/*
 * Share button handler of WeiPaintSongDetailActivity. Each click reads the current song's fields
 * at that moment and passes them to a new ShareHelper, together with the page link, an empty
 * string and the number 1. It then writes a debug log line.
 */
package com.jalmedex.activity;

import android.view.View;

import com.jalmedex.util.Logger;
import com.jalmedex.util.ShareHelper;

/**
 * Shares the current song, using its title, writer, picture, description and a page link built
 * from the song id.
 */
class SongDetailShareClickListener implements View.OnClickListener {
    final WeiPaintSongDetailActivity activity;

    SongDetailShareClickListener(WeiPaintSongDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        String title = activity.song.getTitle();
        String writeName = activity.song.getWriterName();
        String picUrl = activity.song.getPicUrl();
        // The song id is placed into a fixed query; for example, id 42 gives i=42&p=m2&m=B01.
        String pageUrl = "http://203.0.113.10:80/jalmedex/m?i=" + activity.song.getId() + "&p=m2&m=B01";
        String text = activity.song.getDescription();

        // The helper is created and not kept. Its constructor is the only call made on it.
        new ShareHelper(activity, title, writeName, text, picUrl, pageUrl, "", 1);

        Logger.debug("TODO", "begin WeiPaint umeng share ...");
    }
}
