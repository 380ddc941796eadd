/*
 * Keeps one lazily created instance that asks the billing object whether either upgrade product is
 * owned and records the result and a loaded flag. It then calls back into the activity. upgrade
 * buys the main product and then notifies the activity.
 */
package com.draberel.inapp;

import com.draberel.basegallery.DatabaseViewActivity;
import com.draberel.basegallery.config;

import billing.StoreBilling;

public class UpgradeManager {

    private static UpgradeManager instance;

    private final StoreBilling billing = new StoreBilling();

    private boolean loaded;

    private boolean upgraded;

    public static UpgradeManager getInstance() {
        if (instance == null) {
            instance = new UpgradeManager();
        }
        return instance;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public boolean isUpgraded() {
        return upgraded;
    }

    public void loadPurchases(DatabaseViewActivity activity) {
        config shared = config.getSharedConfig();
        // Owning either the current or the origin product id counts as upgraded.
        upgraded = billing.isOwned(shared.getUpgradeInAppId()) || billing.isOwned(shared.getUpgradeOriginInAppId());
        loaded = true;
        activity.onPurchasesLoaded();
    }

    public void upgrade(DatabaseViewActivity activity) {
        // A failed purchase sets upgraded to false, even if it was true before.
        upgraded = billing.purchase(config.getSharedConfig().getUpgradeInAppId());
        activity.onUpgradeFinish();
    }
}
