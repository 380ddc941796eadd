/*
 * Robolectric tests drive MainActivity with simulated notification openings. They check the
 * gallery list, when the upgrade dialog appears, and which ads_free tag is sent to OneSignal. Each
 * test starts from a fresh upgrade manager and unpaid billing. Static mocks wrap OneSignal while
 * still calling its real methods.
 */
package com.draberel.amazongalleryngafree;

import static org.junit.Assert.*;
import static org.mockito.Mockito.*;
import static org.robolectric.shadows.ShadowDialog.getShownDialogs;

import android.app.AlertDialog;
import android.widget.TextView;

import com.draberel.inapp.UpgradeManager;
import com.onesignal.OneSignal;

import org.json.JSONArray;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import billing.StoreBilling;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void resetPurchases() throws Exception {
        // The singleton is cleared by reflection because nothing else resets it, and it would
        // otherwise carry purchase state between tests.
        var instance = UpgradeManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        StoreBilling.paid = false;
    }

    @Test
    public void startListsTheGalleryAndTagsNotUpgraded() {
        try (var oneSignal = mockStatic(OneSignal.class, CALLS_REAL_METHODS)) {
            var activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            TextView firstRow = activity.findViewById(android.R.id.text1);
            // The expected text is the first title returned from the bundled images table.
            assertEquals("Ginevra de' Benci", firstRow.getText().toString());
            oneSignal.verify(() -> OneSignal.sendTag("ads_free", "false"));
        }
    }

    @Test
    public void discountPushOffersTheUpgradeOnceThePurchasesLoad() throws Exception {
        var controller = Robolectric.buildActivity(MainActivity.class).create();
        // The activity is only created, not resumed, so the dialog is deferred until purchases
        // load.
        open("true");
        assertTrue(getShownDialogs().isEmpty());
        // Only the first resume shows the dialog; the flag is cleared then, so the second resume
        // adds none.
        controller.start().resume().pause().resume();
        assertEquals(1, getShownDialogs().size());
        // A notification without the discount key must show nothing.
        open(null);
        assertEquals(1, getShownDialogs().size());
        // After resuming, a capitalised value is expected to show a dialog at once.
        open("True");
        assertEquals(2, getShownDialogs().size());
    }

    @Test
    public void onlyABoughtUpgradeTagsAdsFree() throws Exception {
        try (var oneSignal = mockStatic(OneSignal.class, CALLS_REAL_METHODS)) {
            Robolectric.buildActivity(MainActivity.class).setup();
            clickUpgrade();
            // With paid false, the purchase returns false, so no true tag may be sent.
            oneSignal.verify(() -> OneSignal.sendTag("ads_free", "true"), never());
            StoreBilling.paid = true;
            clickUpgrade();
            oneSignal.verify(() -> OneSignal.sendTag("ads_free", "true"));
        }
    }

    private static void clickUpgrade() throws Exception {
        open("true");
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Running the main looper lets any work posted by the click finish before the tag is
        // verified.
        ShadowLooper.idleMainLooper();
    }

    private static void open(String discount) throws Exception {
        // Puts DiscountActionNotification inside custom.a, or an empty object when discount is
        // null.
        String data = discount == null ? "{}" : "{DiscountActionNotification:'" + discount + "'}";
        OneSignal.handleNotificationOpen(RuntimeEnvironment.getApplication(), new JSONArray("[{custom:{a:" + data + "}}]"), false, "id");
    }
}
