/*
 * Appends one page of comments from the server to the song detail screen. On a "0" code it shows
 * the comment count, turns each map in commentList into a Comment, and adds them to the activity's
 * shared comments list before refreshing the adapter. The page counter and the list's has-more
 * flag decide whether scrolling can ask for the next page. An error code or a failed request
 * changes nothing.
 */
package com.jalmedex.activity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.jalmedex.model.Comment;
import com.jalmedex.net.task.ResultCallback;

class CommentsLoadCallback implements ResultCallback<Map<String, Object>> {
    final WeiPaintSongDetailActivity activity;


    CommentsLoadCallback(WeiPaintSongDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Map<String, Object> result) {
        String rspCode = (String) result.get("responseCode");
        if (rspCode != null && rspCode.equals("0")) {
            Integer number = (Integer) result.get("commentCnt");
            String commentNumber = number.toString();
            if (commentNumber == null) {
                activity.commentNumberText.setText("0");
            } else {
                activity.commentNumberText.setText(commentNumber);
            }
            // A missing list leaves paging on, while an empty one turns it off.
            List list = (List) result.get("commentList");

            if (list == null) {
                activity.commentListView.setHasMore(true);
            } else {
                if (list.size() > 0) {
                    int itemCount = list.size();
                    List<Comment> rows = new ArrayList<>();
                    for (int i = 0; i < itemCount; i++) {
                        Map row = (Map) list.get(i);
                        Comment comment = new Comment();
                        comment.setModular((String) row.get("modular"));
                        comment.setBusiId((String) row.get("busiID"));
                        comment.setConcernedUserId((String) row.get("concernedUserID"));
                        comment.setConcernedNickname((String) row.get("concernedNickname"));
                        comment.setConcernedUserPic((String) row.get("concernedUserPic"));
                        String time = (String) row.get("commentTime");
                        try {
                            // Times are parsed with the activity's shared static dateFormat.
                            comment.setCommentTime(WeiPaintSongDetailActivity.dateFormat.parse(time));
                        } catch (Exception e) {
                            // an unparsable time is left unset
                        }
                        comment.setCommentText((String) row.get("commentText"));

                        rows.add(comment);
                    }

                    // Appending to activity.comments keeps earlier pages; CommentSendCallback
                    // swaps in a new list before it reloads page 0.
                    activity.comments.addAll(rows);
                    activity.adapter.setItems(activity.comments);
                    activity.adapter.notifyDataSetChanged();

                    boolean hasMore = false;
                    // Ten rows count as a full page. For example, with pageIndex at -1, a first
                    // page of 10 rows sets it to 0 and keeps paging on; a page of 7 rows leaves
                    // pageIndex alone and stops paging.
                    if (itemCount >= 10) {
                        hasMore = true;
                        activity.pageIndex++;
                    }
                    activity.commentListView.setHasMore(hasMore);
                } else {
                    activity.commentListView.setHasMore(false);
                }
            }
        } else if (rspCode != null && rspCode.equals("1")) {

        }
    }

    @Override
    public void onError(Exception ex) {

    }
}
