/*
 * Sells point packs through Play Billing and credits them on the device. onCreate draws the
 * screen, ties each of the three buy buttons to its pack index and opens the billing connection,
 * whose callbacks set ready. buy launches a purchase flow only while ready is true. The result
 * does not come back to buy: the client hands it to onPurchasesUpdated, which maps each purchased
 * product id back to its points by array index, adds them to the stored balance and refreshes the
 * label.
 */
package com.gallerel.activitys.activitys4;

import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.gallerel.AndroidHelper;
import com.gallerel.R;
import com.gallerel.Style;
import com.gallerel.custom.CustomTextView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.List;

/**
 * "Get more points": buys a pack of points through Play Billing and adds it to the pref
 * "coins" (file "awqati", default 50) that every game reads again in onResume.
 */
public class Coins extends AppCompatActivity {
    /**
     * Parallel to points: index i is both the product id sent to billing and the amount credited,
     * and it matches the button order in onCreate's ids array, so a new pack needs an entry in all
     * three.
     */
    static final String[] products = {"coins_100", "coins_250", "coins_500"};
    static final int[] points = {100, 250, 500};
    BillingClient billingClient;
    /**
     * Written only by the connection callbacks: false until setup reports OK and again after a
     * disconnect, so buy shows a toast instead of launching a flow on a client that is not
     * connected.
     */
    boolean ready;
    CustomTextView coins_num;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.coins);
        AdView mAdView = findViewById(R.id.adView1);
        mAdView.loadAd(new AdRequest.Builder().build());

        findViewById(R.id.home_main).setBackgroundResource(Style.home_main[AndroidHelper.X]);
        findViewById(R.id.text_name).setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
        ((CustomTextView) findViewById(R.id.text_name)).setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));
        coins_num = findViewById(R.id.coins_num);
        coins_num.setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));
        int[] ids = {R.id.buy1, R.id.buy2, R.id.buy3};
        for (int i = 0; i < ids.length; i++) {
            // Per-iteration final copy for the lambda, so buy1 passes 0 and launches "coins_100".
            final int pack = i;
            CustomTextView buy = findViewById(ids[i]);
            buy.setBackgroundResource(Style.but_game[AndroidHelper.X]);
            buy.setOnClickListener(v -> buy(pack));
        }
        // Shows the stored balance at once, before billing has connected.
        show_coins();

        // onPurchasesUpdated is registered as the purchase listener here, which is the only path
        // by which points are added.
        billingClient = BillingClient.newBuilder(this).setListener(this::onPurchasesUpdated).enablePendingPurchases().build();
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult result) {
                // Any code other than OK leaves buy refusing.
                ready = result.getResponseCode() == BillingClient.BillingResponseCode.OK;
            }

            @Override
            public void onBillingServiceDisconnected() {
                ready = false;
            }
        });
    }

    void show_coins() {
        // Uses the same default of 50 as the crediting code, so an install with no saved value
        // both shows and adds from 50.
        coins_num.setText("نقاطك : " + getSharedPreferences("awqati", 0).getInt("coins", 50));
    }

    void buy(int pack) {
        if (!ready) {
            Toast.makeText(this, "خدمة الشراء غير متاحة الآن", Toast.LENGTH_SHORT).show();
            return;
        }
        billingClient.launchBillingFlow(this, BillingFlowParams.newBuilder().setProductId(products[pack]).build());
    }

    void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {
        // A cancelled or failed flow, or a null list, gets a toast and leaves the balance
        // unchanged.
        if (result.getResponseCode() != BillingClient.BillingResponseCode.OK || purchases == null) {
            Toast.makeText(this, "لم تتم عملية الشراء", Toast.LENGTH_SHORT).show();
            return;
        }
        SharedPreferences prefs = getSharedPreferences("awqati", 0);
        for (Purchase purchase : purchases) {
            // Purchases in any other state, such as pending, are skipped and credit nothing.
            if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) continue;
            for (String product : purchase.getProducts()) {
                for (int i = 0; i < products.length; i++) {
                    if (products[i].equals(product)) {
                        // Read-modify-write per matching product, so the next getInt in the loop
                        // sees the new value; with nothing stored, buying coins_250 saves 50 + 250
                        // = 300.
                        prefs.edit().putInt("coins", prefs.getInt("coins", 50) + points[i]).apply();
                    }
                }
            }
        }
        show_coins();
    }

    @Override
    protected void onDestroy() {
        // Closes the connection opened in onCreate before the activity goes.
        billingClient.endConnection();
        super.onDestroy();
    }
}
