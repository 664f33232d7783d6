/*
 * Robolectric tests for MainActivity's purchase flow: pressing Buy, the store result handed to
 * onActivityResult, and releasing billing on destroy. Each case reads the unlock flag, "key" in
 * package_prefs, which is DNF when absent and "value" once unlocked. Each also checks the iabv3
 * log lines written along the way.
 */
package rendania.ru.explain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import phrase.db.PhraseDatabase;

/** The Buy button and the store's result (jobs 6 and 7), with their error paths. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void setUp() {
        PhraseDatabase.instance = null;
        // The controller is kept so a test can destroy the activity later.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    private String unlocked() {
        return activity.getSharedPreferences("package_prefs", 0).getString("key", "DNF");
    }

    private boolean logged(String text) {
        return ShadowLog.getLogsForTag("iabv3").stream().anyMatch(log -> log.msg.contains(text));
    }

    /**
     * A store result carrying the given purchase JSON and a fixed signature.
     */
    private static Intent result(String data) {
        return new Intent().putExtra("INAPP_PURCHASE_DATA", data).putExtra("INAPP_DATA_SIGNATURE", "signature");
    }

    @Test
    public void buyReportsErrorUnpaidAndRestoresOwnedProduct() {
        activity.findViewById(R.id.btnBuy).performClick();
        assertTrue(logged("Billing error: 101"));
        assertEquals("DNF", unlocked());

        // Once the product "explain" is marked owned, a second Buy press is expected to unlock.
        activity.billingProcessor.b.own("explain");
        activity.findViewById(R.id.btnBuy).performClick();
        assertEquals("value", unlocked());
    }

    @Test
    public void purchaseResultStoresPurchaseAndUnlocks() {
        // A RESULT_OK with purchase JSON whose productId is "explain" must put that id into the
        // purchase map the test reads and unlock.
        activity.onActivityResult(32459, Activity.RESULT_OK, result("{\"productId\":\"explain\"}"));
        assertTrue(activity.billingProcessor.e.b.containsKey("explain"));
        assertEquals("value", unlocked());
    }

    @Test
    public void failedPurchaseResultsUnlockNothing() {
        // Three failing results in turn: a cancel, no data, and data that is not JSON. Each logs
        // its own message, and none may cache the product or unlock.
        activity.onActivityResult(32459, Activity.RESULT_CANCELED, result("{\"productId\":\"explain\"}"));
        assertTrue(logged("Billing error: 0"));
        activity.onActivityResult(32459, Activity.RESULT_OK, null);
        assertTrue(logged("data is null"));
        activity.onActivityResult(32459, Activity.RESULT_OK, result("not json"));
        assertTrue(logged("Billing error: 110"));
        assertFalse(activity.billingProcessor.e.b.containsKey("explain"));
        assertEquals("DNF", unlocked());

        // Destroying must release billing without logging a release error and leave the store
        // reference null.
        controller.destroy();
        assertFalse(logged("Error in release"));
        assertNull(activity.billingProcessor.b);
    }
}
