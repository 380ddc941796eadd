/*
 * Starts the gallery by installing this app's config as the shared one, then runs the base
 * activity setup and initializes OneSignal push notifications. Opening a notification whose extra
 * data has the discount key set to "true" in any letter case leads to the upgrade offer. The offer
 * is shown now, or deferred if purchases are not loaded yet. After purchases load or an upgrade
 * finishes, the upgrade state is reported to OneSignal as the "ads_free" tag.
 */
package com.draberel.amazongalleryngafree;

import android.os.Bundle;

import com.draberel.basegallery.DatabaseViewActivity;
import com.draberel.basegallery.config;
import com.draberel.inapp.UpgradeManager;
import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OneSignal;

public class MainActivity extends DatabaseViewActivity {
    //region UI Overrides

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Installed before super.onCreate so that anything the base setup reads from the shared
        // config already gets these values.
        config.setSharedConfig(new AmazonGalleryConfig());
        super.onCreate(savedInstanceState);
        // Any exception during OneSignal setup is printed and swallowed, so the activity still
        // starts without push handling.
        try {
            OneSignal.startInit(this)
                    .setNotificationOpenedHandler(new OneSignal.NotificationOpenedHandler() {
                        @Override
                        public void notificationOpened(OSNotificationOpenResult result) {
                // Get custom datas from notification
                try {
                    // A notification without extra data or without this key throws here, and the
                    // catch below turns that into a no-op.
                    String discountData = result.notification.payload.additionalData.getString(PUSH_NOTIFICATION_DISCOUNT_DATA_KEY);
                    // Lower-casing first means "TRUE" and "True" also trigger the dialog, while
                    // any other value does nothing.
                    if (discountData.toLowerCase().equals("true")) {
                        showUpgradeDialog();
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                }
            })
                    .inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
                    .unsubscribeWhenNotificationsAreDisabled(true)
                    .init();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    //endregion

    //region Discount notification

    private final static String PUSH_NOTIFICATION_DISCOUNT_DATA_KEY = "DiscountActionNotification";

    private final static String PUSH_NOTIFICATION_TAG_KEY_ADS_FREE = "ads_free";

    private void showUpgradeDialog() {
        // If purchases are not loaded yet, the presenter defers the offer instead of showing it.
        if (UpgradeManager.getInstance().isLoaded()) {
            getUpgradeDialogPresenter().showUpgradeDialog();
        } else {
            getUpgradeDialogPresenter().showNextTime();
        }
    }

    @Override
    public void onPurchasesLoaded() {
        super.onPurchasesLoaded();
        // Sent on every purchase load, as the string "true" or "false".
        OneSignal.sendTag(PUSH_NOTIFICATION_TAG_KEY_ADS_FREE, UpgradeManager.getInstance().isUpgraded() ? "true" : "false");
    }

    @Override
    public void onUpgradeFinish() {
        super.onUpgradeFinish();
        // Only a successful upgrade updates the tag, so otherwise the last value sent stays in
        // place.
        if (UpgradeManager.getInstance().isUpgraded()) {
            OneSignal.sendTag(PUSH_NOTIFICATION_TAG_KEY_ADS_FREE, "true");
        }
    }

    //endregion
}
