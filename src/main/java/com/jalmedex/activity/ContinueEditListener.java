/*
 * Negative "继续编辑" button of the exit-edit dialog. It does nothing, so the dialog closes and the
 * pending edit stays.
 */
package com.jalmedex.activity;

import android.content.DialogInterface;

class ContinueEditListener implements DialogInterface.OnClickListener {
    final ExitEditClickListener owner;
    ContinueEditListener(ExitEditClickListener owner) {
        this.owner = owner;
    }
    public void onClick(DialogInterface dialog, int which) {
        // 不做任何处理，等待继续编辑
    }
}
