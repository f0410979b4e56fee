/*
 * Opens UserMainPageActivity for the user who owns the song on the detail screen. The song's user
 * id is passed under the same extra key that CommentItemClickListener uses.
 */
package com.jalmedex.activity;

import android.content.Intent;
import android.view.View;

class UserPageClickListener implements View.OnClickListener {
    final WeiPaintSongDetailActivity activity;

    UserPageClickListener(WeiPaintSongDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, UserMainPageActivity.class);
        intent.putExtra("user.main.page.user.id.tag", activity.song.getUserId());
        activity.startActivity(intent);
    }
}
