/*
 * Positive-button handler of the delete confirmation dialog. It reaches WeiPaintSongDetailActivity
 * through the owning ProductionDeleteClickListener's field instead of holding the activity itself.
 */
package com.jalmedex.activity;

import android.content.DialogInterface;

class ProductionDeleteConfirmListener implements DialogInterface.OnClickListener {
    final ProductionDeleteClickListener owner;

    ProductionDeleteConfirmListener(ProductionDeleteClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Runs the activity's deleteProduction() when the user confirms the dialog.
        owner.activity.deleteProduction();
    }
}
