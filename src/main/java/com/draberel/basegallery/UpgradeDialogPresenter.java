/*
 * Shows the upgrade offer at once, or defers it through a flag until the activity next reports
 * loaded purchases; the positive button starts the purchase.
 */
package com.draberel.basegallery;

import android.app.AlertDialog;

import com.draberel.inapp.UpgradeManager;

public class UpgradeDialogPresenter {

    private final DatabaseViewActivity activity;

    /**
     * Set by showNextTime and cleared before showing, so several requests before one load yield a
     * single dialog.
     */
    private boolean showNextTime;

    UpgradeDialogPresenter(DatabaseViewActivity activity) {
        this.activity = activity;
    }

    public void showUpgradeDialog() {
        new AlertDialog.Builder(activity)
                .setMessage("Remove the ads from the gallery?")
                .setPositiveButton("Upgrade", (dialog, which) -> UpgradeManager.getInstance().upgrade(activity))
                .setNegativeButton("Not now", null)
                .show();
    }

    public void showNextTime() {
        showNextTime = true;
    }

    void onPurchasesLoaded() {
        if (showNextTime) {
            showNextTime = false;
            showUpgradeDialog();
        }
    }
}
