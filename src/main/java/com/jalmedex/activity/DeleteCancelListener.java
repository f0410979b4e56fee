package com.jalmedex.activity;

import android.content.DialogInterface;

/**
 * Negative button of the delete dialog. It only closes the dialog.
 */
class DeleteCancelListener implements DialogInterface.OnClickListener {
            final DeleteClickListener owner;

            DeleteCancelListener(DeleteClickListener owner) {
                this.owner = owner;
            }

            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

            }
        }
