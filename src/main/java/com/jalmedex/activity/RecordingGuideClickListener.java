/*
 * Shows the recording guide text in a dialog with no buttons, placed at the bottom of the screen
 * with the AnimTopDialog window animation.
 */
package com.jalmedex.activity;

import android.app.AlertDialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;

import com.jalmedex.R;

/**
 * 录音小助手点击事件
 */
class RecordingGuideClickListener implements View.OnClickListener {
    final WeiListenRecordingStudioSoundEditActivity activity;
    RecordingGuideClickListener(WeiListenRecordingStudioSoundEditActivity activity) {
        this.activity = activity;
    }
    public void onClick(View view) {
        // create() is used instead of show() so that the window's gravity and animation are set
        // before the dialog appears. Having no buttons, the dialog is left by the back key.
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle("录故事小指南")
                .setMessage("1、请小朋友在录故事时，要保证环境安静，在录制过程中如果讲错了，可以选择所需剪掉的音频部分。\n" +
                        "录制完语音故事后点击完成录制即可，请留下基本资料，审核通过后，就可以在示例小喇叭电台听到孩子的声音哦！\n\n" +
                        "2、开始录制时，需孩子说明：\n" +
                        "1） 我是谁\n" +
                        "2） 我来自哪儿\n" +
                        "3） 我今年几岁\n" +
                        "4） 我今天给大家讲的故事是什么\n\n" +
                        "3、在故事结束时请说明：\n" +
                        "我的故事讲完啦，谢谢大家！")
                .create();
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.AnimTopDialog);	//添加动画
        dialog.show();
    }
}
