/*
 * Shows a two-step reader. The first spinner picks a sura, and that rebuilds the second spinner's
 * aya list from ayaCount. Picking an aya reads the matching line from the assets quran/N and
 * earab/N, where N is the sura position plus one, and turns the earab line into HTML with colored
 * bracketed words. Two pieces of state are shared: ayaNumbers is set by the sura listener and read
 * by the aya listener and the two arrow buttons, and font_size1 is changed by plus and minus and
 * saved to SharedPreferences. An interstitial ad is loaded at start and shown on the back key.
 * View sizes and margins are fractions of Width and Height, and set_style applies the theme last,
 * because it needs the four buttons already found.
 */
package com.gallerel.activitys.activitys1.quran;

import static com.gallerel.AndroidHelper.Height;
import static com.gallerel.AndroidHelper.Width;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.gallerel.AndroidHelper;
import com.gallerel.R;
import com.gallerel.Style;
import com.gallerel.custom.CustomTextView;

import java.io.InputStream;

/**
 * Activity behind the reader screen. Its listeners are all created in onCreate and close over
 * local views and the ayaCount table, while the fields below carry state between those listeners.
 */
public class Quran_Earab extends AppCompatActivity  {

    /**
     * Holds the loaded interstitial. It is null before loading finishes, after a load failure and
     * once the ad has been shown, and onKeyDown checks it for null before showing.
     */
    private InterstitialAd interstitial;

    /**
     * Text size factor shared by both text views: the aya view gets Width * font_size1 / 1000
     * pixels and the earab view Width * font_size1 / 1300. So one saved value drives both sizes.
     */
    int font_size1;
    /**
     * Names for the sura spinner. Position i here, position i in ayaCount and asset name i + 1 all
     * refer to the same sura, so the three must stay in the same order.
     */
    String[] suraNames = {"\u0633\u064f\u0648\u0631\u064e\u0629\u064f \u0627\u0644\u0641\u064e\u0627\u062a\u0650\u062d\u064e\u0629\u0650",
            "\u0633\u064f\u0648\u0631\u064e\u0629\u064f \u0627\u0644\u0628\u064e\u0642\u064e\u0631\u064e\u0629\u0650",
            "\u0633\u064f\u0648\u0631\u064e\u0629\u064f \u0627\u0653\u0644\u0650 \u0639\u0650\u0645\u06e1\u0631\u064e\u0627\u0646\u064e",
            "\u0633\u064f\u0648\u0631\u064e\u0629\u064f \u0627\u0644\u0646\u0651\u0650\u0633\u064e\u0627\u0621\u0650",
            "\u0633\u064f\u0648\u0631\u064e\u0629\u064f \u0627\u0644\u0645\u064e\u0627\u0626\u200d\u0650\u062f\u064e\u0629\u0650",
            "\u0633\u064f\u0648\u0631\u064e\u0629\u064f \u0627\u0644\u0623\u064e\u0646\u0639\u064e\u0627\u0645\u0650",
            "\u0633\u064f\u0648\u0631\u064e\u0629\u064f \u0627\u0644\u0623\u064e\u0639\u06e1\u0631\u064e\u0627\u0641\u0650",
            "\u0633\u064f\u0648\u0631\u064e\u0629\u064f \u0627\u0644\u0623\u064e\u0646\u0641\u064e\u0627\u0644\u0650",
            "\u0633\u064f\u0648\u0631\u064e\u0629\u064f \u0627\u0644\u062a\u0651\u064e\u0648\u06e1\u0628\u064e\u0629\u0650",
            "\u0633\u064f\u0648\u0631\u064e\u0629\u064f \u064a\u064f\u0648\u0646\u064f\u0633\u064e ",
            "\u0633\u064f\u0648\u0631\u064e\u0629\u064f \u0647\u064f\u0648\u062f\u064d",
            "\u0633\u064f\u0648\u0631\u064e\u0629\u064f \u064a\u064f\u0648\u0633\u064f\u0641\u064e",
            "\u0633\u064f\u0648\u0631\u064e\u0629\u064f \u0627\u0644\u0631\u0651\u064e\u0639\u06e1\u062f\u0650",
            "\u0633\u064f\u0648\u0631\u064e\u0629\u064f \u0625\u0650\u0628\u06e1\u0631\u064e\u0627\u0647\u0650\u064a\u0645\u064e",
            "\u0633\u064f\u0648\u0631\u064e\u0629\u064f \u0627\u0644\u062d\u0650\u062c\u06e1\u0631\u0650",
            "\u0633\u064f\u0648\u0631\u064e\u0629\u064f \u0627\u0644\u0646\u0651\u064e\u062d\u06e1\u0644\u0650",
            "\u0633\u064f\u0648\u0631\u064e\u0629\u064f \u0627\u0644\u0625\u0650\u0633\u06e1\u0631\u064e\u0627\u0621\u0650",
            "\u0633\u064f\u0648\u0631\u064e\u0629\u064f \u0627\u0644\u0643\u064e\u0647\u06e1\u0641\u0650",
            "\u0633\u064f\u0648\u0631\u064e\u0629\u064f \u0645\u064e\u0631\u06e1\u064a\u064e\u0645\u064e",
            "\u0633\u064f\u0648\u0631\u064e\u0629\u064f \u0637\u0647",
            "\u0633\u064f\u0648\u0631\u064e\u0629\u064f \u0627\u0644\u0623\u064e\u0646\u0628\u064a\u064e\u0627\u0621\u0650",
            "\u0633\u064f\u0648\u0631\u064e\u0629\u064f \u0627\u0644\u062d\u064e\u062c\u0651\u0650 ",
            "\u0633\u064f\u0648\u0631\u064e\u0629\u064f \u0627\u0644\u0645\u064f\u0624\u06e1\u0645\u0650\u0646\u064f\u0648\u0646\u064e ",
            "\u0633\u064f\u0648\u0631\u064e\u0629\u064f \u0627\u0644\u0646\u0651\u064f\u0648\u0631\u0650 ",
            "\u0633\u064f\u0648\u0631\u064e\u0629\u064f \u0627\u0644\u0641\u064f\u0631\u06e1\u0642\u064e\u0627\u0646\u0650",
            "\u0633\u064f\u0648\u0631\u064e\u0629\u064f \u0627\u0644\u0634\u0651\u064f\u0639\u064e\u0631\u064e\u0627\u0621\u0650 ",
            "\u0633\u064f\u0648\u0631\u064e\u0629\u064f \u0627\u0644\u0646\u0651\u064e\u0645\u06e1\u0644\u0650 ",
            "\u0633\u064f\u0648\u0631\u064e\u0629\u064f \u0627\u0644\u0642\u064e\u0635\u064e\u0635\u0650",
            "\u0633\u064f\u0648\u0631\u064e\u0629\u064f \u0627\u0644\u0639\u064e\u0646\u0643\u064e\u0628\u064f\u0648\u062a\u0650",
            "\u0633\u064f\u0648\u0631\u064e\u0629\u064f \u0627\u0644\u0631\u0651\u064f\u0648\u0645\u0650",
            "\u0633\u064f\u0648\u0631\u064e\u0629\u064f \u0644\u064f\u0642\u06e1\u0645\u064e\u0627\u0646\u064e",
            "\u0633\u064f\u0648\u0631\u064e\u0629\u064f \u0627\u0644\u0633\u0651\u064e\u062c\u06e1\u062f\u064e\u0629\u0650 ",
            "\u0633\u064f\u0648\u0631\u064e\u0629\u064f \u0627\u0644\u0623\u064e\u062d\u06e1\u0632\u064e\u0627\u0628\u0650 ",
            "\u0633\u064f\u0648\u0631\u064e\u0629\u064f \u0633\u064e\u0628\u064e\u0625\u064d",
            "\u0633\u064f\u0648\u0631\u064e\u0629\u064f \u0641\u064e\u0627\u0637\u0650\u0631\u064d",
            "\u0633\u064f\u0648\u0631\u064e\u0629\u064f \u064a\u0633\u0653",
            "\u0633\u064f\u0648\u0631\u064e\u0629\u064f \u0627\u0644\u0635\u0651\u064e\u0627\u0641\u0651\u064e\u0627\u062a\u0650 ",
            "\u0633\u064f\u0648\u0631\u064e\u0629\u064f \u0635\u0653 ",
            "\u0633\u064f\u0648\u0631\u064e\u0629\u064f \u0627\u0644\u0632\u0651\u064f\u0645\u064e\u0631\u0650",
            "\u0633\u064f\u0648\u0631\u064e\u0629\u064f \u063a\u064e\u0627\u0641\u0650\u0631\u064d",
            "\u0633\u064f\u0648\u0631\u064e\u0629\u064f \u0641\u064f\u0635\u0651\u0650\u0644\u064e\u062a\u06e1",
            "\u0633\u064f\u0648\u0631\u064e\u0629\u064f \u0627\u0644\u0634\u0651\u064f\u0648\u0631\u064e\u0649\u0670",
            "\u0633\u064f\u0648\u0631\u064e\u0629\u064f \u0627\u0644\u0632\u0651\u064f\u062e\u06e1\u0631\u064f\u0641\u0650",
            "\u0633\u064f\u0648\u0631\u064e\u0629\u064f \u0627\u0644\u062f\u0651\u064f\u062e\u064e\u0627\u0646\u0650",
            "\u0633\u064f\u0648\u0631\u064e\u0629\u064f \u0627\u0644\u062c\u064e\u0627\u062b\u0650\u064a\u0629\u0650 ",
            "\u0633\u064f\u0648\u0631\u064e\u0629\u064f \u0627\u0644\u0623\u064e\u062d\u06e1\u0642\u064e\u0627\u0641\u0650",
            "\u0633\u064f\u0648\u0631\u064e\u0629\u064f \u0645\u064f\u062d\u064e\u0645\u0651\u064e\u062f\u064d ",
            "\u0633\u064f\u0648\u0631\u064e\u0629\u064f \u0627\u0644\u0641\u064e\u062a\u06e1\u062d\u0650",
            "\u0633\u064f\u0648\u0631\u064e\u0629\u064f \u0627\u0644\u062d\u064f\u062c\u064f\u0631\u064e\u0627\u062a\u0650",
            "\u0633\u064f\u0648\u0631\u064e\u0629\u064f \u0642\u0653",
            "\u0633\u064f\u0648\u0631\u064e\u0629\u064f \u0627\u0644\u0630\u0651\u064e\u0627\u0631\u0650\u064a\u064e\u0627\u062a\u0650",
            "\u0633\u064f\u0648\u0631\u064e\u0629\u064f \u0627\u0644\u0637\u0651\u064f\u0648\u0631\u0650",
            "\u0633\u064f\u0648\u0631\u064e\u0629\u064f \u0627\u0644\u0646\u0651\u064e\u062c\u06e1\u0645\u0650 ",
            "\u0633\u064f\u0648\u0631\u064e\u0629\u064f \u0627\u0644\u0642\u064e\u0645\u064e\u0631\u0650",
            "\u0633\u064f\u0648\u0631\u064e\u0629\u064f \u0627\u0644\u0631\u0651\u064e\u062d\u06e1\u0645\u064e\u0670\u0646",
            "\u0633\u064f\u0648\u0631\u064e\u0629\u064f \u0627\u0644\u0648\u064e\u0627\u0642\u0650\u0639\u064e\u0629\u0650",
            "\u0633\u064f\u0648\u0631\u064e\u0629\u064f \u0627\u0644\u062d\u064e\u062f\u0650\u064a\u062f\u0650",
            "\u0633\u064f\u0648\u0631\u064e\u0629\u064f \u0627\u0644\u0645\u064f\u062c\u064e\u0627\u062f\u0644\u064e\u0629\u0650",
            "\u0633\u064f\u0648\u0631\u064e\u0629\u064f \u0627\u0644\u062d\u064e\u0634\u06e1\u0631\u0650",
            "\u0633\u064f\u0648\u0631\u064e\u0629\u064f \u0627\u0644\u0645\u064f\u0645\u06e1\u062a\u064e\u062d\u0646\u064e\u0629\u0650 ",
            "\u0633\u064f\u0648\u0631\u064e\u0629\u064f \u0627\u0644\u0635\u0651\u064e\u0641\u0651\u0650",
            "\u0633\u064f\u0648\u0631\u064e\u0629\u064f \u0627\u0644\u062c\u064f\u0645\u064f\u0639\u064e\u0629\u0650",
            "\u0633\u064f\u0648\u0631\u064e\u0629\u064f \u0627\u0644\u0645\u064f\u0646\u064e\u0627\u0641\u0650\u0642\u064f\u0648\u0646\u064e",
            "\u0633\u064f\u0648\u0631\u064e\u0629\u064f \u0627\u0644\u062a\u0651\u064e\u063a\u064e\u0627\u0628\u064f\u0646\u0650 ",
            "\u0633\u064f\u0648\u0631\u064e\u0629\u064f \u0627\u0644\u0637\u0651\u064e\u0644\u064e\u0627\u0642\u0650 ",
            "\u0633\u064f\u0648\u0631\u064e\u0629\u064f \u0627\u0644\u062a\u0651\u064e\u062d\u06e1\u0631\u0650\u064a\u0645\u0650",
            "\u0633\u064f\u0648\u0631\u064e\u0629\u064f \u0627\u0644\u0645\u064f\u0644\u06e1\u0643\u0650",
            "\u0633\u064f\u0648\u0631\u064e\u0629\u064f \u0627\u0644\u0642\u064e\u0644\u064e\u0645\u0650",
            "\u0633\u064f\u0648\u0631\u064e\u0629\u064f \u0627\u0644\u062d\u064e\u0627\u0642\u0651\u064e\u0629\u0650",
            "\u0633\u064f\u0648\u0631\u064e\u0629\u064f \u0627\u0644\u0645\u064e\u0639\u064e\u0627\u0631\u0650\u062c\u0650",
            "\u0633\u064f\u0648\u0631\u064e\u0629\u064f \u0646\u064f\u0648\u062d\u064d",
            "\u0633\u064f\u0648\u0631\u064e\u0629\u064f \u0627\u0644\u062c\u0650\u0646\u0651\u0650",
            "\u0633\u064f\u0648\u0631\u064e\u0629\u064f \u0627\u0644\u0645\u064f\u0632\u0651\u064e\u0645\u0651\u0650\u0644\u0650",
            "\u0633\u064f\u0648\u0631\u064e\u0629\u064f \u0627\u0644\u0645\u064f\u062f\u0651\u064e\u062b\u0651\u0650\u0631\u0650",
            "\u0633\u064f\u0648\u0631\u064e\u0629\u064f \u0627\u0644\u0642\u0650\u064a\u064e\u0627\u0645\u064e\u0629\u0650",
            "\u0633\u064f\u0648\u0631\u064e\u0629\u064f \u0627\u0644\u0625\u0650\u0646\u0633\u064e\u0627\u0646\u0650",
            "\u0633\u064f\u0648\u0631\u064e\u0629\u064f \u0627\u0644\u0645\u064f\u0631\u06e1\u0633\u064e\u0644\u064e\u0627\u062a\u0650",
            "\u0633\u064f\u0648\u0631\u064e\u0629\u064f \u0627\u0644\u0646\u0651\u064e\u0628\u064e\u0625\u0650",
            "\u0633\u064f\u0648\u0631\u064e\u0629\u064f \u0627\u0644\u0646\u0651\u064e\u0627\u0632\u0650\u0639\u064e\u0627\u062a\u0650",
            "\u0633\u064f\u0648\u0631\u064e\u0629\u064f \u0639\u064e\u0628\u064e\u0633\u064e ",
            "\u0633\u064f\u0648\u0631\u064e\u0629\u064f \u0627\u0644\u062a\u0651\u064e\u0643\u06e1\u0648\u0650\u064a\u0631\u0650",
            "\u0633\u064f\u0648\u0631\u064e\u0629\u064f \u0627\u0644\u0627\u0646\u0641\u0650\u0637\u064e\u0627\u0631\u0650",
            "\u0633\u064f\u0648\u0631\u064e\u0629\u064f \u0627\u0644\u0645\u064f\u0637\u064e\u0641\u0651\u0650\u0641\u0650\u064a\u0646\u064e",
            "\u0633\u064f\u0648\u0631\u064e\u0629\u064f \u0627\u0644\u0627\u0646\u0634\u0650\u0642\u064e\u0627\u0642\u0650",
            "\u0633\u064f\u0648\u0631\u064e\u0629\u064f \u0627\u0644\u0628\u064f\u0631\u064f\u0648\u062c\u0650",
            "\u0633\u064f\u0648\u0631\u064e\u0629\u064f \u0627\u0644\u0637\u0651\u064e\u0627\u0631\u0650\u0642\u0650",
            "\u0633\u064f\u0648\u0631\u064e\u0629\u064f \u0627\u0644\u0623\u064e\u0639\u06e1\u0644\u064e\u0649\u0670",
            "\u0633\u064f\u0648\u0631\u064e\u0629\u064f \u0627\u0644\u063a\u064e\u0627\u0634\u0650\u064a\u064e\u0629\u0650",
            "\u0633\u064f\u0648\u0631\u064e\u0629\u064f \u0627\u0644\u0641\u064e\u062c\u06e1\u0631\u0650",
            "\u0633\u064f\u0648\u0631\u064e\u0629\u064f \u0627\u0644\u0628\u064e\u0644\u064e\u062f\u0650",
            "\u0633\u064f\u0648\u0631\u064e\u0629\u064f \u0627\u0644\u0634\u0651\u064e\u0645\u06e1\u0633\u0650",
            "\u0633\u064f\u0648\u0631\u064e\u0629\u064f \u0627\u0644\u0644\u0651\u064e\u064a\u06e1\u0644\u0650",
            "\u0633\u064f\u0648\u0631\u064e\u0629\u064f \u0627\u0644\u0636\u0651\u064f\u062d\u064e\u0649\u0670",
            "\u0633\u064f\u0648\u0631\u064e\u0629\u064f \u0627\u0644\u0634\u0651\u064e\u0631\u06e1\u062d\u0650",
            "\u0633\u064f\u0648\u0631\u064e\u0629\u064f \u0627\u0644\u062a\u0651\u0650\u064a\u0646\u0650",
            "\u0633\u064f\u0648\u0631\u064e\u0629\u064f \u0627\u0644\u0639\u064e\u0644\u064e\u0642\u0650",
            "\u0633\u064f\u0648\u0631\u064e\u0629\u064f \u0627\u0644\u0642\u064e\u062f\u06e1\u0631\u0650",
            "\u0633\u064f\u0648\u0631\u064e\u0629\u064f \u0627\u0644\u0628\u064e\u064a\u0651\u0650\u0646\u064e\u0629\u0650",
            "\u0633\u064f\u0648\u0631\u064e\u0629\u064f \u0627\u0644\u0632\u0651\u064e\u0644\u06e1\u0632\u064e\u0644\u064e\u0629\u0650",
            "\u0633\u064f\u0648\u0631\u064e\u0629\u064f \u0627\u0644\u0639\u064e\u0627\u062f\u0650\u064a\u064e\u0627\u062a\u0650",
            "\u0633\u064f\u0648\u0631\u064e\u0629\u064f \u0627\u0644\u0642\u064e\u0627\u0631\u0650\u0639\u064e\u0629\u0650",
            "\u0633\u064f\u0648\u0631\u064e\u0629\u064f \u0627\u0644\u062a\u0651\u064e\u0643\u064e\u0627\u062b\u064f\u0631\u0650",
            "\u0633\u064f\u0648\u0631\u064e\u0629\u064f \u0627\u0644\u0639\u064e\u0635\u06e1\u0631\u0650",
            "\u0633\u064f\u0648\u0631\u064e\u0629\u064f \u0627\u0644\u0647\u064f\u0645\u064e\u0632\u064e\u0629\u0650",
            "\u0633\u064f\u0648\u0631\u064e\u0629\u064f \u0627\u0644\u0641\u0650\u064a\u0644\u0650",
            "\u0633\u064f\u0648\u0631\u064e\u0629\u064f \u0642\u064f\u0631\u064e\u064a\u06e1\u0634\u064d",
            "\u0633\u064f\u0648\u0631\u064e\u0629\u064f \u0627\u0644\u0645\u064e\u0627\u0639\u064f\u0648\u0646\u0650",
            "\u0633\u064f\u0648\u0631\u064e\u0629\u064f \u0627\u0644\u0643\u064e\u0648\u062b\u064e\u0631\u0650",
            "\u0633\u064f\u0648\u0631\u064e\u0629\u064f \u0627\u0644\u0643\u064e\u0627\u0641\u0650\u0631\u064f\u0648\u0646\u064e",
            "\u0633\u064f\u0648\u0631\u064e\u0629\u064f \u0627\u0644\u0646\u0651\u064e\u0635\u06e1\u0631\u0650",
            "\u0633\u064f\u0648\u0631\u064e\u0629\u064f \u0627\u0644\u0645\u064e\u0633\u064e\u062f\u0650",
            "\u0633\u064f\u0648\u0631\u064e\u0629\u064f \u0627\u0644\u0625\u0650\u062e\u06e1\u0644\u064e\u0627\u0635\u0650",
            "\u0633\u064f\u0648\u0631\u064e\u0629\u064f \u0627\u0644\u0641\u064e\u0644\u064e\u0642\u0650",
            "\u0633\u064f\u0648\u0631\u064e\u0629\u064f \u0627\u0644\u0646\u0651\u064e\u0627\u0633\u0650"};


    /**
     * Found in onCreate and recolored in set_style. Plus and minus change the font size, right
     * steps to the previous aya and left to the next.
     */
    ImageView  plus, minus, left, right;
    /**
     * One entry per aya of the current sura. It is null until the first sura selection and rebuilt
     * on each later one. Its length is the aya count used by the counter text and by the
     * wrap-around of both arrows.
     */
    String [] ayaNumbers;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // The layout must be set before any findViewById call below, since every view here comes
        // from it.
        setContentView(R.layout.quran_earab);

        // load font size
        SharedPreferences sp = getSharedPreferences("awqati", Context.MODE_PRIVATE);
        // Reads the saved size from the same preferences file and key that the plus and minus
        // handlers write back, falling back to 55 when nothing is stored.
        font_size1 = sp.getInt("quran_font_size", 55);

        // Starts an asynchronous load. The callbacks below run later, so interstitial can still be
        // null when the user presses back early.
        InterstitialAd.load(this,"ca-app-pub-0000000000000000/0000000000", new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                interstitial = ad;
                // The content callback is attached as soon as the ad arrives, so it is in place
                // before onKeyDown can show the ad.
                interstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Clearing the field once the ad is on screen means the same ad object is
                        // not shown twice. A new one is only requested by the next onCreate.
                        interstitial= null;
                    }
                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {

                    }
                    @Override
                    public void onAdDismissedFullScreenContent() {

                    }
                });
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // With no ad, the back key only finishes the activity.
                interstitial = null;
            }
        });


        LayoutParams par;
        // Title box is half of Width wide with a 25% left margin, which centers it (25% + 50% +
        // 25%). With Width 1080 it is 540 px wide, starting at x = 270.
        par = new LayoutParams(Width*5/10, Height*55/1000);
        par.setMargins(Width*25/100, Height*2/100, 0, 0);
        findViewById(R.id.text_name).setLayoutParams(par);


        // bar font_aya
        int prog = font_size1 ;
        final TextView tv_aya = (TextView) findViewById(R.id.text_aya);
        // Pixel units make the size follow Width rather than screen density. With Width 1080 and
        // the default 55: 1080 * 55 / 1000 = 59 px after integer division.
        tv_aya.setTextSize(TypedValue.COMPLEX_UNIT_PX, Width * prog / 1000);

        // bar font_earab
        final TextView tv_tf = (TextView) findViewById(R.id.text_tfseer);
        // The larger divisor keeps the earab text smaller than the aya text: 1080 * 55 / 1300 = 45
        // px.
        tv_tf.setTextSize(TypedValue.COMPLEX_UNIT_PX, Width * prog/1300 );


        final CustomTextView text_count = (CustomTextView) findViewById(R.id.text_count);
        // Counter box is 35% of Width wide and centered, so it spans 32.5% to 67.5%. It sits at
        // 90.4% of Height, the same row as the two arrows.
        par = new LayoutParams(Width*35/100, Height*55/1000);
        par.setMargins(0, Height*904/1000, 0, 0);
        par.addRule(RelativeLayout.CENTER_HORIZONTAL);
        text_count.setLayoutParams(par);


        final Spinner dSpinner2 = (Spinner) findViewById(R.id.dSpinner2);
        final Spinner dSpinner3 = (Spinner) findViewById(R.id.dSpinner3);

        // Adapter for the sura spinner, backed by suraNames. The two overrides only center the row
        // text in the closed view and the dropdown rows.
        ArrayAdapter adapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, suraNames) {
            // Affects default (closed) state of the spinner
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                // android.R.id.text1 is the TextView inside the framework simple_spinner_item
                // layouts, so the lookup finds the label in the row view that super returns.
                TextView tv = (TextView) view.findViewById(android.R.id.text1);
                tv.setGravity(Gravity.CENTER);
                return view;
            }
            // Affects opened state of the spinner
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                // Same centering for rows of the opened dropdown, which use the layout set by
                // setDropDownViewResource.
                View view = super.getDropDownView(position, convertView, parent);
                TextView tv = (TextView) view.findViewById(android.R.id.text1);
                tv.setGravity(Gravity.CENTER);
                return view;
            }
        };
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // Giving the spinner an adapter makes it select the first sura. That selection is reported
        // after layout, when the listener set further down is already in place, and so the first
        // aya is loaded without any user action.
        dSpinner2.setAdapter(adapter);


        plus = (ImageView) findViewById(R.id.plus);
        // Plus spans 77% to 90% of Width and minus 10.3% to 23.3%, both on the title row beside
        // the centered title (25% to 75%).
        par = new LayoutParams(Width*13/100, Height * 55 / 1000);
        par.setMargins(Width*77/100, Height * 2/ 100, 0, 0);
        plus.setLayoutParams(par);

        minus = (ImageView) findViewById(R.id.minus);
        par = new LayoutParams(Width*13/100, Height * 55 / 1000);
        par.setMargins(Width*103/1000, Height * 2/ 100, 0, 0);
        minus.setLayoutParams(par);


        // Grows by 5 only while the value is below 150, so from the default 55 the largest
        // reachable value is 150. Both views are resized at once and the value is saved, so the
        // next onCreate starts from it.
        plus.setOnClickListener(v-> {
            if (font_size1 < 150) {
                font_size1 = font_size1 + 5;


                tv_aya.setTextSize(TypedValue.COMPLEX_UNIT_PX, Width * font_size1 / 1000);
                tv_tf.setTextSize(TypedValue.COMPLEX_UNIT_PX, Width * font_size1 / 1300);

                SharedPreferences sp1 = getSharedPreferences("awqati", Context.MODE_PRIVATE);
                SharedPreferences.Editor edit = sp1.edit();
                edit.putInt("quran_font_size", font_size1);
                // apply writes to disk asynchronously. The views already use the in-memory
                // font_size1, so nothing waits on the write.
                edit.apply();

            }

        });

        // Shrinks by 5 only while the value is above 40, so from 55 the smallest reachable value
        // is 40. With Width 1080 that gives 1080 * 40 / 1000 = 43 px for the aya and 1080 * 40 /
        // 1300 = 33 px for earab.
        minus.setOnClickListener(v-> {
            if (font_size1 > 40) {
                font_size1 = font_size1 - 5;

                tv_aya.setTextSize(TypedValue.COMPLEX_UNIT_PX, Width * font_size1 / 1000);
                tv_tf.setTextSize(TypedValue.COMPLEX_UNIT_PX, Width * font_size1 / 1300);

                SharedPreferences sp1 = getSharedPreferences("awqati", Context.MODE_PRIVATE);
                SharedPreferences.Editor edit = sp1.edit();
                edit.putInt("quran_font_size", font_size1);
                edit.apply();

            }

        });



        // Aya count per sura, indexed by sura spinner position. The sura listener sizes ayaNumbers
        // from it, so position 0 yields 7 entries and position 1 yields 286.
        final int[] ayaCount = new int[]{
                7, 286, 200, 176, 120, 165, 206, 75, 129, 109, 123, 111, 43, 52, 99, 128, 111, 110, 98, 135, 112, 78,
                118, 64, 77, 227, 93, 88, 69, 60, 34, 30, 73, 54, 45, 83, 182, 88, 75, 85, 54, 53, 89, 59, 37, 35,
                38, 29, 18, 45, 60, 49, 62, 55, 78, 96, 29, 22, 24, 13, 14, 11, 11, 18, 12, 12, 30, 52, 52, 44, 28,
                28, 20, 56, 40, 31, 50, 40, 46, 42, 29, 19, 36, 25, 22, 17, 19, 26, 30, 20, 15, 21, 11, 8, 8, 19,
                5, 8, 8, 11, 11, 8, 3, 9, 5, 4, 7, 3, 6, 3, 5, 4, 5, 6 };

        final CustomTextView dSpinner_text2 = (CustomTextView) findViewById(R.id.dSpinner_text2);
        // Tappable label over the right part of the row, from 51.3% to 95% of Width at 9% of
        // Height. It shows the chosen sura name.
        par = new LayoutParams(Width*437/1000, Height * 5/ 100);
        par.setMargins(Width*513/1000, Height *9/ 100, 0, 0);
        dSpinner_text2.setLayoutParams(par);
        // A tap on the label opens the hidden sura spinner's dropdown through performClick, so the
        // label stands in for the spinner's own view.
        dSpinner_text2.setOnClickListener(v->  dSpinner2.performClick() );



        final CustomTextView dSpinner_text3 = (CustomTextView) findViewById(R.id.dSpinner_text3);
        // Matching label for the aya spinner, from 5% to 48.7% of Width on the same row. A tap on
        // it opens the aya dropdown.
        par = new LayoutParams(Width*437/1000, Height * 5/ 100);
        par.setMargins(Width*50/1000, Height *9/ 100, 0, 0);
        dSpinner_text3.setLayoutParams(par);
        dSpinner_text3.setOnClickListener(v->  dSpinner3.performClick() );


        // Runs on every sura choice. It rebuilds the aya list and the name label, and the aya text
        // itself is loaded by the aya listener that follows.
        dSpinner2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                // Any exception here is caught with no action, which leaves the aya spinner and
                // the name label as they were.
                try {

                    // Sized from ayaCount at the selected sura position. For position 0 this gives
                    // 7 strings holding 1 to 7, each passed through AndroidHelper.conv.
                    ayaNumbers = new String[ayaCount[dSpinner2.getSelectedItemPosition()]];
                    for (int j = 0; j < ayaNumbers.length; j++)
                        ayaNumbers[j] = AndroidHelper.conv("" + (j + 1));


                    // A fresh adapter each time replaces the whole aya list. Its overrides center
                    // the row text the same way as the sura adapter.
                    ArrayAdapter adapter2 = new ArrayAdapter(getApplicationContext(), android.R.layout.simple_spinner_item, ayaNumbers) {
                        // Affects default (closed) state of the spinner
                        @Override
                        public View getView(int position, View convertView, ViewGroup parent) {
                            View view = super.getView(position, convertView, parent);
                            TextView tv = (TextView) view.findViewById(android.R.id.text1);
                            tv.setGravity(Gravity.CENTER);
                            return view;
                        }
                        // Affects opened state of the spinner
                        @Override
                        public View getDropDownView(int position, View convertView, ViewGroup parent) {
                            View view = super.getDropDownView(position, convertView, parent);
                            TextView tv = (TextView) view.findViewById(android.R.id.text1);
                            tv.setGravity(Gravity.CENTER);
                            return view;
                        }
                    };

                    adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    // Setting the new adapter puts the aya spinner back on its first entry. That
                    // reports a selection to the aya listener, so aya 1 of the new sura is loaded.
                    // The label then shows a fixed prefix followed by the chosen name.
                    dSpinner3.setAdapter(adapter2);


                    // show name of sora
                    dSpinner_text2.setText("\u2630    " + suraNames[dSpinner2.getSelectedItemPosition()]);
                } catch (Exception e) {
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {}
        });


        // Runs on every aya choice, whether it comes from the dropdown, from an arrow's
        // setSelection or from a new adapter. It loads both texts and updates the counter and the
        // aya label.
        dSpinner3.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                try {
                    // Asset names count from 1 while spinner positions count from 0, so sura
                    // position 1 opens quran/2. The whole file is read and split on newlines, and
                    // line k holds aya k + 1.
                    InputStream ins0 = getResources().getAssets().open("quran/" + (dSpinner2.getSelectedItemPosition() + 1));
                    String[] x = AndroidHelper.convertStreamToString(ins0).split("\n");
                    // Example: aya position 4 shows x[4], the fifth line. A missing file or an
                    // index past the last line throws and ends in the catch below.
                    tv_aya.setText(x[dSpinner3.getSelectedItemPosition()]);

                    // The earab file is indexed the same way, so line k of earab/N goes with line
                    // k of quran/N.
                    InputStream ins = getResources().getAssets().open("earab/" + (dSpinner2.getSelectedItemPosition() + 1));
                    String[] y = AndroidHelper.convertStreamToString(ins).split("\n");
                    // Each '.' becomes a line break, each '(' opens a font tag in the theme color,
                    // and each ')' closes it with ' : '. So '(a) b.' renders as a colored 'a : '
                    // followed by ' b' and a break. From API 24 (N) the flag-taking fromHtml is
                    // used, and the one-argument form before it.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                        tv_tf.setText(Html.fromHtml("<html><body>" + y[dSpinner3.getSelectedItemPosition()].replace(".", "<br>").replace("(", "<font color=\"" + Style.activitys_color2 [AndroidHelper.X] + "\">").replace(")", " : </font>") +"</font>" + "</body></html>", Html.FROM_HTML_MODE_LEGACY));
                    else
                        tv_tf.setText(Html.fromHtml("<html><body>" + y[dSpinner3.getSelectedItemPosition()].replace(".", "<br>").replace("(", "<font color=\"" + Style.activitys_color2 [AndroidHelper.X] + "\">").replace(")", " : </font>") +"</font>"+ "</body></html>"));

                    text_count.setText(AndroidHelper.conv(dSpinner2.getSelectedItemPosition() + 1 + " / " + ayaNumbers.length));
                    // show number of aya
                    dSpinner_text3.setText("\u2630    \u0627\u0644\u0622\u064a\u0629 " + ayaNumbers[dSpinner3.getSelectedItemPosition()]);
                    // Counter shows aya position + 1 over the aya count, passed through
                    // AndroidHelper.conv. So the third aya of a seven-aya sura gives 3 / 7.
                    text_count.setText(AndroidHelper.conv(dSpinner3.getSelectedItemPosition() + 1 + " / " + ayaNumbers.length));


                } catch (Exception e) {
                    // Any failure while opening, reading or indexing the assets lands here. It
                    // shows a long toast with a fixed message, and the text views are not updated.
                    Toast.makeText(getApplicationContext(), "\u0639\u0630\u0631\u0627\u064b , \u0644\u0627 \u064a\u0648\u062c\u062f \u0627\u062a\u0635\u0627\u0644 \u0628\u0627\u0644\u0627\u0646\u062a\u0631\u0646\u062a", Toast.LENGTH_LONG).show();

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });



        // Text panel is 90% of Width with a 5% margin each side. It spans 15.5% to 88.5% of
        // Height, just above the arrow row at 90.4%.
        par = new LayoutParams(Width*9/10, Height * 73/ 100);
        par.setMargins(Width*5/100, Height*155/1000, 0, 0);
        findViewById(R.id.Relative_sora_List).setLayoutParams(par);


         right = (ImageView) findViewById(R.id.right);
        par = new LayoutParams(Width*11/100, Height * 55 / 1000);
        // Right spans 14% to 25% of Width, to the left of the counter (32.5% to 67.5%).
        par.setMargins(Width*14/100, Height *904/ 1000, 0, 0);
        right.setLayoutParams(par);
        // Steps back one aya. From position 0 it wraps to the last entry, for example position 6
        // in a seven-aya sura. setSelection fires the aya listener, which does the loading. If no
        // sura has been chosen yet, ayaNumbers is null and the exception is caught with no action.
        right.setOnClickListener(v -> {
            try {
                if ((dSpinner3.getSelectedItemPosition()  ) > 0) {
                    dSpinner3.setSelection(dSpinner3.getSelectedItemPosition() - 1); // select previous aya
                } else
                    dSpinner3.setSelection(ayaNumbers.length-1); // wrap to last aya

            } catch (Exception e) {
            }
        });

         left = (ImageView) findViewById(R.id.left);
        par = new LayoutParams(Width*11/100, Height * 55 / 1000);
        // Left spans 75% to 86% of Width, to the right of the counter.
        par.setMargins(Width*75/100, Height* 904/1000, 0, 0);
        left.setLayoutParams(par);
        // Steps forward one aya. From the last entry (length - 1) it wraps to position 0, and the
        // aya listener reloads the text.
        left.setOnClickListener(v -> {
            try {
                if (dSpinner3.getSelectedItemPosition()< (ayaNumbers.length-1)) {
                    dSpinner3.setSelection(dSpinner3.getSelectedItemPosition() + 1); // select next aya
                } else
                    dSpinner3.setSelection(0); // wrap to first aya

            } catch (Exception e) {
            }
        });


        // Must run last. It recolors plus, minus, left and right, which are only assigned above,
        // and earlier those fields would still be null.
        set_style();



    }




    /**
     * Only the back key is handled. It shows the ad if one is loaded and then finishes the
     * activity. The method returns false for every key, including back.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (interstitial != null) {
                    interstitial.show(this);
                }
                finish();
                break;
        }
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Requests a garbage collection from the runtime after the activity's own teardown.
        Runtime.getRuntime().gc();
    }


    /**
     * Applies the current theme by taking each color or drawable from a Style array at index
     * AndroidHelper.X, so every array used needs an entry at that index. Color strings go through
     * Color.parseColor, which throws on a string it cannot parse.
     */
    void set_style () {

        ////////// bar colors ///////////
        Window window = getWindow();
        // The status and navigation bars take their colors from the same theme index as the views.
        window.setStatusBarColor(Color.parseColor(Style.StatusBarColor[AndroidHelper.X]));
        window.setNavigationBarColor(Color.parseColor(Style.NavigationBarColor[AndroidHelper.X]));
        ////////// back style ///////////
        findViewById(R.id.home_main).setBackgroundResource(Style.home_main [ AndroidHelper.X ] );
        findViewById(R.id.text_name).setBackgroundResource(Style.activitys_back_titel  [ AndroidHelper.X ] );
        ((CustomTextView)findViewById(R.id.text_name)).setTextColor( Color.parseColor(Style.activitys_text_titel  [ AndroidHelper.X ] ));
        // The counter, both spinner labels and the text panel share the spinner background and
        // text color, so they change together with the theme.
        findViewById(R.id.text_count).setBackgroundResource( Style.activitys_back_Spinner  [ AndroidHelper.X ] );
        ((CustomTextView)findViewById(R.id.text_count)).setTextColor( Color.parseColor(Style.activitys_text_Spinner  [ AndroidHelper.X ] ));
        findViewById(R.id.dSpinner_text2).setBackgroundResource( Style.activitys_back_Spinner  [ AndroidHelper.X ] );
        ((CustomTextView)findViewById(R.id.dSpinner_text2)).setTextColor( Color.parseColor(Style.activitys_text_Spinner  [ AndroidHelper.X ] ));
        findViewById(R.id.dSpinner_text3).setBackgroundResource( Style.activitys_back_Spinner  [ AndroidHelper.X ] );
        ((CustomTextView)findViewById(R.id.dSpinner_text3)).setTextColor( Color.parseColor(Style.activitys_text_Spinner  [ AndroidHelper.X ] ));
        findViewById(R.id.Relative_sora_List).setBackgroundResource( Style.activitys_back_Spinner  [ AndroidHelper.X ] );
        // SRC_IN tints the icon's opaque pixels with the theme color and keeps its shape. The same
        // filter is applied to all four buttons.
        plus.setColorFilter (Color.parseColor(Style.activitys_progress  [ AndroidHelper.X ] ), android.graphics.PorterDuff.Mode.SRC_IN );
        minus.setColorFilter (Color.parseColor(Style.activitys_progress  [ AndroidHelper.X ] ), android.graphics.PorterDuff.Mode.SRC_IN );
        ((TextView)findViewById(R.id.text_aya)).setTextColor( Color.parseColor(Style.activitys_text_Spinner  [ AndroidHelper.X ] ));
        ((TextView)findViewById(R.id.text_tfseer)).setTextColor( Color.parseColor(Style.activitys_text_Spinner  [ AndroidHelper.X ] ));
        left.setColorFilter (Color.parseColor(Style.activitys_progress  [ AndroidHelper.X ] ), android.graphics.PorterDuff.Mode.SRC_IN );
        right.setColorFilter (Color.parseColor(Style.activitys_progress  [ AndroidHelper.X ] ), android.graphics.PorterDuff.Mode.SRC_IN );




    }





}
