/*
 * Runs a body-mass-index screen: the height in centimetres and the weight typed in become a BMI
 * value, a text band and a marker placed on a chart image. onCreate loads a full-screen ad and a
 * banner, sizes views as fractions of AndroidHelper's screen Width and Height, wires the calculate
 * button, then applies the colour theme through set_style. The loaded full-screen ad is the only
 * state kept in a field, and the back key shows it before the activity finishes. All pixel sizes
 * use integer arithmetic, so they truncate.
 */
package com.gallerel.activitys.activitys3;

import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.Toast;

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
import com.gallerel.custom.CustomButton;
import com.gallerel.custom.CustomEditText;
import com.gallerel.custom.CustomTextView;

import java.util.Objects;

public class Bmi extends AppCompatActivity {
    /**
     * Stays null until loading succeeds, and is set back to null on load failure or as soon as the
     * ad is shown, so the same ad is never shown twice.
     */
    private InterstitialAd interstitial;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The value 1 requests portrait orientation.
        this.setRequestedOrientation(1);
        this.setContentView(R.layout.bmi);
        AdRequest adRequest = new AdRequest.Builder().build();
        // Side of the square chart, 80% of screen width, which the click handler below captures;
        // for example, a Width of 1000 gives 800.
        int img_size = AndroidHelper.Width * 8 / 10;
        // Loading runs asynchronously, so until onAdLoaded fires, interstitial is null and the
        // back key just finishes the activity.
        InterstitialAd.load(this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                Bmi.this.interstitial = interstitialAd;
                Bmi.this.interstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdShowedFullScreenContent() {
                        Bmi.this.interstitial = null;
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
                Bmi.this.interstitial = null;
            }
        });
        AdView mAdView = (AdView)this.findViewById(R.id.adView1);
        AdRequest adRequest_viwe = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest_viwe);
        // The banner is made visible only once an ad arrives, while a load failure is passed on to
        // the base listener and closing does nothing.
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                mAdView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError i) {
                super.onAdFailedToLoad(i);
            }

            @Override
            public void onAdClosed() {
            }
        });
        CustomEditText num_tall = (CustomEditText)this.findViewById(R.id.num_tall);
        CustomEditText num_weight = (CustomEditText)this.findViewById(R.id.num_weight);
        CustomTextView text_result = (CustomTextView)this.findViewById(R.id.text_result);
        // Title bar is 60% of the width with a 20% left margin, which centres it, and 5.5% of the
        // screen height tall.
        android.widget.LinearLayout.LayoutParams layoutParams_camera_com = new android.widget.LinearLayout.LayoutParams(AndroidHelper.Width * 6 / 10, AndroidHelper.Height * 55 / 1000);
        layoutParams_camera_com.setMargins(AndroidHelper.Width * 2 / 10, AndroidHelper.Height * 2 / 100, 0, 0);
        this.findViewById(R.id.text_name).setLayoutParams(layoutParams_camera_com);
        layoutParams_camera_com = new android.widget.LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams_camera_com.setMargins(AndroidHelper.Width * 5 / 100, AndroidHelper.Height / 100, AndroidHelper.Width * 5 / 100, AndroidHelper.Height / 100);
        this.findViewById(R.id.lin1).setLayoutParams(layoutParams_camera_com);
        layoutParams_camera_com = new android.widget.LinearLayout.LayoutParams(AndroidHelper.Width / 2, LinearLayout.LayoutParams.WRAP_CONTENT);
        // A half-width button with a quarter-width left margin sits centred.
        layoutParams_camera_com.setMargins(AndroidHelper.Width / 4, 0, 0, AndroidHelper.Height / 100);
        this.findViewById(R.id.but_money).setLayoutParams(layoutParams_camera_com);
        this.findViewById(R.id.but_money).setOnClickListener((new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both fields must be non-empty before parsing; a lone "." or "-" is refused
                // with the same prompt. A zero height divides by zero, giving Infinity, which
                // lands in the last band.
                if (Objects.requireNonNull(num_weight.getText()).length() > 0 && Objects.requireNonNull(num_tall.getText()).length() > 0) {
                    // Hides the soft keyboard through the button's window and again through the
                    // weight field's window before the result is shown.
                    InputMethodManager imm = (InputMethodManager)Bmi.this.getSystemService("input_method");
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    imm.hideSoftInputFromWindow(num_weight.getWindowToken(), 0);
                    float weight;
                    float tall;
                    try {
                        weight = Float.parseFloat(Objects.requireNonNull(num_weight.getText()).toString());
                        tall = Float.parseFloat(Objects.requireNonNull(num_tall.getText()).toString());
                    } catch (NumberFormatException e) {
                        Toast.makeText(Bmi.this.getApplicationContext(), "يرجى ضبط الوزن والطول", Toast.LENGTH_LONG).show();
                        return;
                    }
                    // Height is entered in centimetres and converted to metres, so 175 becomes
                    // 1.75 and 70 kg gives 70 / 3.0625 ≈ 22.857.
                    float tall2 = tall / 100.0F;
                    float BMI = weight / (tall2 * tall2);
                    // Bands are checked in order and each sets text independently; only one
                    // matches for a given value.
                    String text = "";
                    // Each lower bound equals the previous band's upper limit, so the bands leave
                    // no gaps; 22.857 lands in the 18.99 to 22.99 band. A weight and height of
                    // both 0 give NaN, which matches no band, so text stays empty.
                    if (BMI < 16.0F) {
                        text = "نحافة مفرطة";
                    }

                    if (BMI >= 16.0F && (double)BMI < 16.99) {
                        text = "نحافة متوسطة";
                    }

                    if ((double)BMI >= 16.99 && (double)BMI < 18.99) {
                        text = "نحافة";
                    }

                    if ((double)BMI >= 18.99 && (double)BMI < 22.99) {
                        text = "الحد الأدنى للوزن المثالي";
                    }

                    if ((double)BMI >= 22.99 && (double)BMI < 24.99) {
                        text = "الحد الأعلى للوزن المثالي";
                    }

                    if ((double)BMI >= 24.99 && (double)BMI < 27.99) {
                        text = "زيادة طفيفة في الوزن";
                    }

                    if ((double)BMI >= 27.99 && (double)BMI < 29.99) {
                        text = "زيادة عالية في الوزن";
                    }

                    if ((double)BMI >= 29.99 && (double)BMI < 34.99) {
                        text = "سمنة طفيفة";
                    }

                    if ((double)BMI >= 34.99 && BMI < 40.0F) {
                        text = "سمنة متوسطة";
                    }

                    if (BMI >= 40.0F) {
                        text = "سمنة قاتلة";
                    }

                    try {
                        // Keeps one digit after the decimal point by cutting the string rather
                        // than rounding, so 22.857143 shows as 22.8; if the substring call throws,
                        // the full value is printed instead.
                        text_result.setText("مؤشر كتلة الجسم هو : " + ("" + BMI).substring(0, ("" + BMI).indexOf(".") + 2) + "\n" + text);
                    } catch (Exception e) {
                        text_result.setText("مؤشر كتلة الجسم هو : " + BMI + "\n" + text);
                    }

                    // the chart covers weights 40-130 and heights 140-200; place the marker on it
                    if (tall >= 140.0F && tall <= 200.0F && weight >= 40.0F && weight <= 130.0F) {
                        // The plot area is given as fractions of img_size: k is the pixel width
                        // spanning 90 kg, chartHeight spans 60 cm, and x1 and y1 offset the chart
                        // origin inside the image.
                        int k = img_size * 862 / 1000;
                        int chartHeight = img_size * 581 / 1000;
                        int x1 = img_size * 91 / 1000;
                        int y1 = img_size * 85 / 1000;
                        android.widget.RelativeLayout.LayoutParams layoutParams_move = new android.widget.RelativeLayout.LayoutParams(img_size, img_size);
                        // The chart container is an img_size square with a Width/10 left margin,
                        // which centres it horizontally.
                        layoutParams_move.setMargins(AndroidHelper.Width / 10, AndroidHelper.Width / 100, 0, 0);
                        Bmi.this.findViewById(R.id.Relative_bmi).setLayoutParams(layoutParams_move);
                        layoutParams_move = new android.widget.RelativeLayout.LayoutParams(AndroidHelper.Width / 40, AndroidHelper.Width / 40);
                        // The marker is Width/40 square, so subtracting Width/80 centres it on the
                        // point, and y is flipped so that greater heights move up. Weight and
                        // height are truncated to whole units before scaling. With a Width of 1000
                        // (img_size 800, k 689, chartHeight 464, x1 72, y1 68), 70 kg and 175 cm
                        // give x = 72 + 689*30/90 - 12 = 289 and y = 68 + (464 - 464*35/60) - 12 =
                        // 250.
                        layoutParams_move.setMargins(x1 + k * (int)(weight - 40.0F) / 90 - AndroidHelper.Width / 80, y1 + (chartHeight - chartHeight * (int)(tall - 140.0F) / 60) - AndroidHelper.Width / 80, 0, 0);
                        Bmi.this.findViewById(R.id.img_here).setLayoutParams(layoutParams_move);
                        Bmi.this.findViewById(R.id.Relative_bmi).setVisibility(View.VISIBLE);
                    } else {
                        // Inputs outside the chart range hide the chart while the text result
                        // stays shown.
                        Bmi.this.findViewById(R.id.Relative_bmi).setVisibility(View.GONE);
                    }
                } else {
                    Toast.makeText(Bmi.this.getApplicationContext(), "يرجى ضبط الوزن والطول", Toast.LENGTH_LONG).show();
                }

            }
        }));
        this.set_style();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back shows the full-screen ad if one is loaded, then finishes; the method returns false
        // for every key, so none is reported as consumed.
        if (keyCode == android.view.KeyEvent.KEYCODE_BACK) {
            if (this.interstitial != null) {
                this.interstitial.show(this);
            }

            this.finish();
        }

        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Requests a garbage collection after the base class has torn the activity down.
        Runtime.getRuntime().gc();
    }

    /**
     * Applies the theme chosen by index AndroidHelper.X in each Style array, so the views must
     * already be inflated, which is why onCreate calls this last. Color.parseColor throws
     * IllegalArgumentException for a string it cannot parse.
     */
    void set_style() {
        Window window = this.getWindow();
        window.setStatusBarColor(Color.parseColor(Style.StatusBarColor[AndroidHelper.X]));
        window.setNavigationBarColor(Color.parseColor(Style.NavigationBarColor[AndroidHelper.X]));
        this.findViewById(R.id.home_main).setBackgroundResource(Style.home_main[AndroidHelper.X]);
        this.findViewById(R.id.text_name).setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
        ((CustomTextView)this.findViewById(R.id.text_name)).setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));
        ((CustomTextView)this.findViewById(R.id.text_c1)).setTextColor(Color.parseColor(Style.activitys_progress[AndroidHelper.X]));
        ((CustomTextView)this.findViewById(R.id.text_c2)).setTextColor(Color.parseColor(Style.activitys_progress[AndroidHelper.X]));
        ((CustomTextView)this.findViewById(R.id.text_result)).setTextColor(Color.parseColor(Style.activitys_progress[AndroidHelper.X]));
        // Both input fields share the spinner background and text colour, and the calculate button
        // reuses that text colour.
        this.findViewById(R.id.num_tall).setBackgroundResource(Style.activitys_back_Spinner[AndroidHelper.X]);
        ((CustomEditText)this.findViewById(R.id.num_tall)).setTextColor(Color.parseColor(Style.activitys_text_Spinner[AndroidHelper.X]));
        this.findViewById(R.id.num_weight).setBackgroundResource(Style.activitys_back_Spinner[AndroidHelper.X]);
        ((CustomEditText)this.findViewById(R.id.num_weight)).setTextColor(Color.parseColor(Style.activitys_text_Spinner[AndroidHelper.X]));
        ((CustomButton)this.findViewById(R.id.but_money)).setTextColor(Color.parseColor(Style.activitys_text_Spinner[AndroidHelper.X]));
    }
}
