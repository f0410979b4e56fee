/*
 * Click handler for a picture item. The view's tag must hold a string map of picture fields, which
 * are copied into a PaintLookData and sent as an extra to WeiPaintPublishRecordActivity.
 */
package com.jalmedex.activity;

import android.content.Intent;
import android.view.View;

import com.jalmedex.model.PaintLookData;

import java.util.Map;

class PicItemClickListener implements View.OnClickListener {
    final WeiPaintActivity activity;

    PicItemClickListener(WeiPaintActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The tag is cast unchecked: a view without a map tag fails here, while a missing key only
        // passes null to that setter.
        Map<String, String> picMap = (Map<String, String>) view.getTag();
        PaintLookData paintLookData = new PaintLookData();
        paintLookData.setPicScene(picMap.get("picScene"));
        paintLookData.setUserId(picMap.get("userID"));
        paintLookData.setPicbookUrl(picMap.get("picbookURL"));
        paintLookData.setPicbookName(picMap.get("picbookName"));
        paintLookData.setPicbookId(picMap.get("picbookID"));
        Intent intent = new Intent(activity, WeiPaintPublishRecordActivity.class);
        intent.putExtra("wei.paint.look.pic.data.tag", paintLookData);
        activity.startActivity(intent);
    }
}
