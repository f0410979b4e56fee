/*
 * Opens UserMainPageActivity for the author of a tapped comment. The comment is read from the
 * detail activity's adapter, and its user id is passed under the "user.main.page.user.id.tag"
 * extra.
 */
package com.jalmedex.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.jalmedex.model.Comment;

class CommentItemClickListener implements AdapterView.OnItemClickListener {
    final WeiPaintSongDetailActivity activity;

    CommentItemClickListener(WeiPaintSongDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // Adapter items sit one below the list position, so a tap at position 3 opens the user of
        // item 2.
        Comment comment = activity.adapter.getItems().get(position - 1);
        Intent intent = new Intent(activity, UserMainPageActivity.class);
        intent.putExtra("user.main.page.user.id.tag", comment.getConcernedUserId());
        activity.startActivity(intent);
    }
}
