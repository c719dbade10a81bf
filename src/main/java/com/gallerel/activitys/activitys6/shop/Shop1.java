/*
 * Lists the stored shops and lets the user open one or add one. onResume parses the "shop_list"
 * preference of "awqati" into the public static Shops array, one entry per newline-separated line.
 * It fills the parallel nums array with an "items / flagged" count for each entry. It runs after
 * onCreate and again each time this screen returns to the front, so the list shows what Add_Shop
 * saved. Tapping a row stores its index in Shop2.pos, which Add_Item later uses to find the line
 * in Shops. Banner and interstitial ads load in onCreate, and the interstitial is shown when back
 * is pressed.
 */
package com.gallerel.activitys.activitys6.shop;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.gallerel.AndroidHelper;
import com.gallerel.R;
import com.gallerel.Style;
import com.gallerel.adapters.adapters6.Shop1_Adapter;
import com.gallerel.custom.CustomTextView;

public class Shop1 extends AppCompatActivity {
    private ListView islam_List;
    /**
     * Shared with Add_Item, which appends to one entry and writes the whole array back; it only
     * holds the list after onResume has parsed it.
     */
    public static String[] Shops = null;
    /**
     * One "s1 / s2" label per entry of Shops, at the same index.
     */
    public static String[] nums = null;
    public static int pos;
    /**
     * Null until an interstitial loads, and reset to null once it is shown or fails to load, so
     * each loaded ad is shown on back at most once.
     */
    private InterstitialAd interstitial;

    @Override
    protected void onResume() {
        super.onResume();
        SharedPreferences sp = getSharedPreferences("awqati", MODE_PRIVATE);
        // The default "d" holds neither "\n" nor "#", so with nothing saved the list gets no
        // adapter.
        String names = sp.getString("shop_list", "d");
        try {
            // Several lines mean several shops; a single line counts as a shop only if it has the
            // "#" separator.
            if (names.contains("\n")) {
                Shops = names.split("\n");

                nums = new String[Shops.length];
                final Shop1_Adapter Shop1_Adapter;
                for (int i = 0; i < nums.length; i++) {
                    try {
                        // The text after "#" is the item list. For "Market#milk&0_eggs&1" it is
                        // "milk&0_eggs&1": s1 counts its two "&" and s2 its one "&1", so the label
                        // is "2 / 1". A shop with no items has nothing after "#", split drops the
                        // empty trailing part, index 1 fails, and the catch labels it "0 / 0".
                        String detalies = Shops[i].split("#")[1];
                        int s1 = detalies.length() - detalies.replace("&", "").length();
                        int s2 = detalies.length() - detalies.replace("&1", "1").length();
                        nums[i] = s1 + " / " + s2;
                    } catch (Exception ignored) {
                        nums[i] = "0" + " / " + "0";
                    }
                }

                Shop1_Adapter = new Shop1_Adapter(Shop1.this);
                islam_List.setAdapter(Shop1_Adapter);
            } else if (names.contains("#")) {
                // A single shop is kept whole as the only entry; the counting below repeats the
                // multi-line branch.
                Shops = new String[1];
                Shops[0] = names;
                nums = new String[Shops.length];
                final Shop1_Adapter Shop1_Adapter;
                for (int i = 0; i < nums.length; i++) {
                    try {
                        String detalies = Shops[i].split("#")[1];
                        int s1 = detalies.length() - detalies.replace("&", "").length();
                        int s2 = detalies.length() - detalies.replace("&1", "1").length();
                        nums[i] = s1 + " / " + s2;
                    } catch (Exception ignored) {
                        nums[i] = "0" + " / " + "0";
                    }
                }

                Shop1_Adapter = new Shop1_Adapter(Shop1.this);
                islam_List.setAdapter(Shop1_Adapter);
            } else {
                // Clears the list when the stored value holds no shop.
                islam_List.setAdapter(null);
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.shop1);

        //////////// ////////// ////////// ////////// إ علانات عند ضغط الزر الخلفي
        // تعشئة الإعلانات
        InterstitialAd.load(this, "ca-app-pub-0000000000000000/0000000000", new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                interstitial = interstitialAd;
                // التحكم في الإعلان بالكامل.
                interstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdShowedFullScreenContent() {
                        // تم الإغلاق عندما يعرض الإعلان ملء الشاشة
                        interstitial = null;
                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                    }
                });
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                // تم الإغلاق عند فشل تحميل الإعلان
                interstitial = null;
            }
        });

        //////////// ////////// ////////// ////////// إ علانات البانر
        AdView adView1 = findViewById(R.id.adView1);
        AdRequest adRequest1 = new AdRequest.Builder().build();
        adView1.loadAd(adRequest1);
        adView1.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // The banner is made visible only once an ad has actually loaded.
                adView1.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError p1) {
                super.onAdFailedToLoad(p1);
            }

            @Override
            public void onAdClosed() {
            }
        });
        // العنوان
        LinearLayout.LayoutParams Li_home = new LinearLayout.LayoutParams(AndroidHelper.Width * 6 / 10, AndroidHelper.Height * 55 / 1000);
        // The title is 60% of the screen width and 5.5% of its height, with a 20% left margin, so
        // it is centred; on a 1080-pixel-wide screen it is 648 wide starting at x=216.
        Li_home.setMargins(AndroidHelper.Width * 2 / 10, AndroidHelper.Height * 2 / 100, 0, 0);
        findViewById(R.id.text_name).setLayoutParams(Li_home);
        // زر إضافة متجر
        Li_home = new LinearLayout.LayoutParams(AndroidHelper.Width * 5 / 10, AndroidHelper.Height * 55 / 1000);
        // The add-shop button is half the width with a 25% left margin, which also centres it.
        Li_home.setMargins(AndroidHelper.Width * 25 / 100, 0, AndroidHelper.Width * 93 / 1000, AndroidHelper.Height / 75);
        findViewById(R.id.text_name2).setLayoutParams(Li_home);
        // When Add_Shop closes, onResume here re-reads the preferences and shows the new shop.
        findViewById(R.id.text_name2).setOnClickListener(v -> startActivity(new Intent(Shop1.this, Add_Shop.class)));
        // القائمة
        islam_List = findViewById(R.id.sora_List);
        // Weight 1 lets the list take the height left after the title and button.
        LinearLayout.LayoutParams Li_list = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1);
        Li_list.setMargins(AndroidHelper.Width * 93 / 1000, AndroidHelper.Height / 75, AndroidHelper.Width * 93 / 1000, AndroidHelper.Height * 2 / 100);
        findViewById(R.id.Relative_sora_List).setLayoutParams(Li_list);
        islam_List.setOnItemClickListener((parent, view, position, id) -> {
            try {
                // Set before the start so that the next screen, and Add_Item after it, address the
                // tapped entry of Shops.
                Shop2.pos = position;
                Intent in = new Intent(Shop1.this, Shop2.class);
                startActivity(in);
            } catch (Exception ignored) {
            }
        });
        set_style();
    }

    ///////// ////////// ////////// ////////// إ علانات عند ضغط الزر الخلفي
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back shows the interstitial if one is loaded and finishes either way; false is returned
        // for every key, back included, so the default handling still runs.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            if (interstitial != null) {
                interstitial.show(Shop1.this);
            }
            finish();
        }
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only requests a collection; the runtime may ignore it.
        Runtime.getRuntime().gc();
    }

    /**
     * Colours the status and navigation bars, background, title, list frame and add button from
     * the Style tables, all at index AndroidHelper.X.
     */
    void set_style() {
        Window window = getWindow();
        window.setStatusBarColor(Color.parseColor(Style.StatusBarColor[AndroidHelper.X]));
        window.setNavigationBarColor(Color.parseColor(Style.NavigationBarColor[AndroidHelper.X]));
        findViewById(R.id.home_main).setBackgroundResource(Style.home_main[AndroidHelper.X]);
        findViewById(R.id.text_name).setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
        ((CustomTextView) findViewById(R.id.text_name)).setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));
        findViewById(R.id.Relative_sora_List).setBackgroundResource(Style.activitys_back_list1[AndroidHelper.X]);
        findViewById(R.id.text_name2).setBackgroundResource(Style.activitys_back_Spinner[AndroidHelper.X]);
        ((CustomTextView) findViewById(R.id.text_name2)).setTextColor(Color.parseColor(Style.activitys_text_Spinner[AndroidHelper.X]));
    }
}
