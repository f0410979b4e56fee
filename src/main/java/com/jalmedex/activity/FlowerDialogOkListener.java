/*
 * Handles the OK button of the one-flower-per-day dialog; the handler does nothing itself, and the
 * dialog closes as alert dialog buttons do.
 */
package com.jalmedex.activity;

import android.content.DialogInterface;

class FlowerDialogOkListener implements DialogInterface.OnClickListener {
            final FlowerButtonListener owner;

            FlowerDialogOkListener(FlowerButtonListener owner) {
                this.owner = owner;
            }

            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

            }
        }
