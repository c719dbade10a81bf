/*
 * Robolectric test of the Coins purchase screen, checked against the "coins" balance in the
 * "awqati" preferences, which starts at 50. An unpaid buy2 leaves the balance unchanged. After
 * BillingClient.payNextPurchaseForTest, the next buy2 raises it from 50 to 300, and the buy1 that
 * follows leaves it at 300.
 */
package com.gallerel.activitys.activitys4;

import static org.junit.Assert.assertEquals;

import android.content.SharedPreferences;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.gallerel.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CoinsTest {

    @Test
    public void anUnpaidPurchaseAddsNothingAndAPaidOneAddsItsPoints() {
        Coins coins = Robolectric.buildActivity(Coins.class).setup().get();
        SharedPreferences prefs = coins.getSharedPreferences("awqati", 0);
        assertEquals("نقاطك : 50", ((TextView) coins.findViewById(R.id.coins_num)).getText().toString());
        coins.findViewById(R.id.buy2).performClick();
        // The default of 50 is also what a missing key returns, so this check passes whether or
        // not the key was written.
        assertEquals(50, prefs.getInt("coins", 50));
        BillingClient.payNextPurchaseForTest();
        coins.findViewById(R.id.buy2).performClick();
        assertEquals(300, prefs.getInt("coins", 50));
        assertEquals("نقاطك : 300", ((TextView) coins.findViewById(R.id.coins_num)).getText().toString());
        coins.findViewById(R.id.buy1).performClick();
        assertEquals(300, prefs.getInt("coins", 50));
    }
}
