/*
 * Handler for the negative button of the dialog that ProductionDeleteClickListener builds. It
 * keeps that listener as owner, and its click body is empty, so no delete request is sent from
 * here.
 */
package com.jalmedex.activity;

import android.content.DialogInterface;

/**
 * Negative button of the delete dialog. It only closes the dialog.
 */
class ProductionDeleteCancelListener implements DialogInterface.OnClickListener {
            final ProductionDeleteClickListener owner;

            ProductionDeleteCancelListener(ProductionDeleteClickListener owner) {
                this.owner = owner;
            }

            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

            }
        }
