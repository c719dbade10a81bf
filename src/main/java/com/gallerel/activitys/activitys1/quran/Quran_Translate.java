/*
 * Shows one verse line and its companion line, read from bundled text assets and chosen through
 * three spinners: the companion set (dSpinner1), the chapter (dSpinner2) and the verse
 * (dSpinner3). onCreate does the wiring. It sizes views as fractions of AndroidHelper.Width and
 * Height, attaches centred adapters and selection listeners, and hooks up the font-size and
 * previous/next buttons. The listeners share state through name3, whose length is the verse count
 * used by navigation and the counter, and through font_size1, which is kept in preferences. An
 * interstitial ad loads in the background and is shown, if ready, when Back is pressed; set_style
 * applies the colour theme last.
 */
package com.gallerel.activitys.activitys1.quran;

import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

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
 * View references are held in fields rather than locals so that set_style, a separate method, can
 * reach them after onCreate has looked them up.
 */
public class Quran_Translate extends AppCompatActivity {
    /**
     * Text scale in thousandths of screen width. The verse text uses divisor 1000 and the
     * companion text uses 1300. Starting from the default of 55, the plus and minus buttons move
     * it in steps of 5 between 40 and 150.
     */
    int font_size1;
    /**
     * These four are tinted by set_style, so they must be assigned before set_style runs, or its
     * setColorFilter calls would dereference null.
     */
    ImageView minus, plus, left, right;
    /**
     * Labels for dSpinner1. A position in this array also names the folder under tra/ that the
     * companion text is read from, so its order has to match those asset folders.
     */
    String[] name1 = {"\u0627\u0644\u0625\u0646\u062c\u0644\u064a\u0632\u064a\u0629",
            "\u0627\u0644\u0641\u0631\u0646\u0633\u064a\u0629",
            "\u0627\u0644\u0623\u0644\u0645\u0627\u0646\u064a\u0629", "\u0627\u0644\u062a\u0631\u0643\u064a\u0629",
            "\u0627\u0644\u0631\u0648\u0633\u064a\u0629", "\u0627\u0644\u0641\u0627\u0631\u0633\u064a\u0629",
            "\u0627\u0644\u0635\u064a\u0646\u064a\u0629"};
    /**
     * Labels for dSpinner2. Position p is shown with name2[p], takes its verse count from num[p]
     * in dSpinner2's listener, and reads the asset files named p + 1, so all three must stay in
     * the same order.
     */
    String[] name2 = {"\u0633\u064f\u0648\u0631\u064e\u0629\u064f \u0627\u0644\u0641\u064e\u0627\u062a\u0650\u062d\u064e\u0629\u0650",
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
     * Verse labels for dSpinner3. This initial array is shown only until dSpinner2's listener
     * replaces it with one label per verse of the chosen chapter. The previous/next buttons and
     * text_count read its length as the current verse count.
     */
    String[] name3 = {"\u0661", "\u0662", "\u0663", "\u0664", "\u0665", "\u0666", "\u0667"};

    /**
     * Null until an ad finishes loading, and set back to null once it is shown or when loading
     * fails, so onKeyDown shows a given loaded ad at most once.
     */
    private InterstitialAd interstitial;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Portrait only, so the pixel sizes below, derived from AndroidHelper.Width and Height,
        // are used in a single orientation.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.quran_tafseer);
        // Mode 0 is Context.MODE_PRIVATE. The same "awqati" file and "quran_font_size" key are
        // written by the plus and minus handlers, so the last chosen size is restored here.
        final SharedPreferences settings10 = getSharedPreferences("awqati", 0);
        // The default of 55 applies when the key has never been saved.
        font_size1 = settings10.getInt("quran_font_size", 55);

        // The load is asynchronous: onCreate continues at once, and the ad, if any, arrives later
        // through this callback and is stored in the interstitial field.
        InterstitialAd.load(this,
                "ca-app-pub-0000000000000000/0000000000", new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        interstitial = interstitialAd;
                        // The full-screen callback is attached as soon as the ad exists, so the
                        // reset in onAdShowedFullScreenContent is in place before any show() from
                        // onKeyDown.
                        interstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Clearing the reference as soon as the ad appears means a later
                                // Back press cannot call show() on an ad that has already been
                                // displayed.
                                interstitial = null;
                            }

                            @Override
                            public void onAdDismissedFullScreenContent() {}

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {}

                        });
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {

                        // After a failed load there is no ad, so Back just finishes the activity.
                        interstitial = null;
                    }
                });

        // Title box is half the screen width and 5.5% of its height, placed a quarter of the width
        // from the left and 2% down. On a 1080x2000 px screen that gives 540x110 px at (270, 40).
        RelativeLayout.LayoutParams layoutParams10 = new RelativeLayout.LayoutParams(AndroidHelper.Width * 50 / 100, AndroidHelper.Height * 55 / 1000);
        layoutParams10.setMargins(AndroidHelper.Width * 25 / 100, AndroidHelper.Height * 2 / 100, 0, 0);
        findViewById(R.id.text_name).setLayoutParams(layoutParams10);
        ((CustomTextView) findViewById(R.id.text_name)).setText("\u062a\u0631\u062c\u0645\u0629 \u0645\u0639\u0627\u0646\u064a \u0627\u0644\u0642\u0631\u0622\u0646 \u0627\u0644\u0643\u0631\u064a\u0645");

        // Integer pixel size for the verse text. With width 1080 and font_size1 55, 1080*55/1000 =
        // 59400/1000 = 59 px, with the fraction dropped by integer division.
        int font_size = ((AndroidHelper.Width * font_size1) / 1000);
        final TextView text_aya = findViewById(R.id.text_aya);
        text_aya.setTextSize(TypedValue.COMPLEX_UNIT_PX, font_size);

        // The companion text uses the larger divisor 1300, so it is about 77% of the verse size.
        // With the same numbers, 59400/1300 = 45 px.
        int font_size3 = ((AndroidHelper.Width * font_size1) / 1300);
        final TextView text_tfseer = findViewById(R.id.text_tfseer);
        text_tfseer.setTextSize(TypedValue.COMPLEX_UNIT_PX, font_size3);

        final CustomTextView text_count = findViewById(R.id.text_count);
        // Counter box is 35% of the width, centred horizontally and 90.4% of the height down, on
        // the same row as the left and right buttons.
        RelativeLayout.LayoutParams layoutParams11 = new RelativeLayout.LayoutParams(AndroidHelper.Width * 35 / 100, AndroidHelper.Height * 55 / 1000);
        layoutParams11.setMargins(0, AndroidHelper.Height * 904 / 1000, 0, 0);
        layoutParams11.addRule(RelativeLayout.CENTER_HORIZONTAL);
        text_count.setLayoutParams(layoutParams11);

        final Spinner dSpinner1 = findViewById(R.id.dSpinner1);
        final Spinner dSpinner2 = findViewById(R.id.dSpinner2);
        final Spinner dSpinner3 = findViewById(R.id.dSpinner3);

        // Both overrides centre android.R.id.text1, the TextView inside the built-in spinner
        // layouts. getView covers the collapsed spinner and getDropDownView covers each row of the
        // open list.
        ArrayAdapter<String> adapter1 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,
                name1) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View v = super.getView(position, convertView, parent);
                ((TextView) v.findViewById(android.R.id.text1)).setGravity(Gravity.CENTER);
                return v;
            }

            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View v = super.getDropDownView(position, convertView, parent);
                ((TextView) v.findViewById(android.R.id.text1)).setGravity(Gravity.CENTER);
                return v;
            }
        };
        // The collapsed item and the dropdown rows use different built-in layouts; this picks the
        // dropdown one.
        adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        dSpinner1.setAdapter(adapter1);

        // The same centring adapter, built over the chapter labels.
        ArrayAdapter<String> adapter2 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,
                name2) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View v = super.getView(position, convertView, parent);
                ((TextView) v.findViewById(android.R.id.text1)).setGravity(Gravity.CENTER);
                return v;
            }

            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View v = super.getDropDownView(position, convertView, parent);
                ((TextView) v.findViewById(android.R.id.text1)).setGravity(Gravity.CENTER);
                return v;
            }
        };
        adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        dSpinner2.setAdapter(adapter2);
        // The adapter2 variable is reused for a separate adapter over the initial name3. dSpinner2
        // keeps the adapter it was given just above.
        adapter2 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,
                name3) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View v = super.getView(position, convertView, parent);
                ((TextView) v.findViewById(android.R.id.text1)).setGravity(Gravity.CENTER);
                return v;
            }

            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View v = super.getDropDownView(position, convertView, parent);
                ((TextView) v.findViewById(android.R.id.text1)).setGravity(Gravity.CENTER);
                return v;
            }
        };
        adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        dSpinner3.setAdapter(adapter2);

        plus = findViewById(R.id.plus);
        // Plus button is 13% of the width and 5.5% of the height, placed at 77% across in the
        // title row 2% down.
        RelativeLayout.LayoutParams layoutParams20 = new RelativeLayout.LayoutParams(AndroidHelper.Width * 13 / 100, AndroidHelper.Height * 55 / 1000);
        layoutParams20.setMargins(AndroidHelper.Width * 77 / 100, AndroidHelper.Height * 2 / 100, 0, 0);
        plus.setLayoutParams(layoutParams20);

        minus = findViewById(R.id.minus);
        // Minus button has the same size, placed at 10.3% across, so the two buttons flank the
        // title box that spans 25% to 75%.
        RelativeLayout.LayoutParams layoutParams200 = new RelativeLayout.LayoutParams(AndroidHelper.Width * 13 / 100, AndroidHelper.Height * 55 / 1000);
        layoutParams200.setMargins(AndroidHelper.Width * 103 / 1000, AndroidHelper.Height * 2 / 100, 0, 0);
        minus.setLayoutParams(layoutParams200);

        // Grows the scale by 5 only while it is under 150, re-derives both pixel sizes with the
        // same divisors as onCreate, and saves the new value so the next launch starts from it.
        // For example, 55 becomes 60, giving 1080*60/1000 = 64 px and 64800/1300 = 49 px.
        plus.setOnClickListener(v -> {
            if (font_size1 < 150) {
                font_size1 += 5;
                int font_size12 = ((AndroidHelper.Width * font_size1) / 1000);
                text_aya.setTextSize(TypedValue.COMPLEX_UNIT_PX, font_size12);
                int font_size13 = ((AndroidHelper.Width * font_size1) / 1300);
                text_tfseer.setTextSize(TypedValue.COMPLEX_UNIT_PX, font_size13);
                SharedPreferences settings4 = getSharedPreferences("awqati", 0);
                SharedPreferences.Editor editor = settings4.edit();
                editor.putInt("quran_font_size", font_size1);
                // apply() writes to disk asynchronously, but the in-memory preferences hold the
                // new value at once.
                editor.apply();
            }
        });
        // Mirror of plus: it shrinks the scale by 5 only while it is above 40, so from 55 the
        // smallest reachable value is 40 (55, 50, 45, 40).
        minus.setOnClickListener(v -> {
            if (font_size1 > 40) {
                font_size1 -= 5;
                int font_size12 = ((AndroidHelper.Width * font_size1) / 1000);
                text_aya.setTextSize(TypedValue.COMPLEX_UNIT_PX, font_size12);
                int font_size13 = ((AndroidHelper.Width * font_size1) / 1300);
                text_tfseer.setTextSize(TypedValue.COMPLEX_UNIT_PX, font_size13);
                SharedPreferences settings42 = getSharedPreferences("awqati", 0);
                SharedPreferences.Editor editor2 = settings42.edit();
                editor2.putInt("quran_font_size", font_size1);
                editor2.apply();
            }
        });

        final CustomTextView dSpinner_text1 = findViewById(R.id.dSpinner_text1);
        // The three label boxes share one row 9% down and 5% high. text1 is 34% wide at 61%
        // across, text2 is 34% wide at 24%, and text3 is 16% wide at 5%.
        RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(AndroidHelper.Width * 34 / 100, AndroidHelper.Height * 5 / 100);
        layoutParams1.setMargins(AndroidHelper.Width * 61 / 100, AndroidHelper.Height * 9 / 100, 0, 0);
        dSpinner_text1.setLayoutParams(layoutParams1);
        // Each label forwards a tap to its spinner's performClick, which opens that spinner's
        // dropdown. The label text is refreshed by the spinner listeners below.
        dSpinner_text1.setOnClickListener(v -> dSpinner1.performClick());

        final CustomTextView dSpinner_text2 = findViewById(R.id.dSpinner_text2);
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(AndroidHelper.Width * 34 / 100, AndroidHelper.Height * 5 / 100);
        layoutParams2.setMargins(AndroidHelper.Width * 24 / 100, AndroidHelper.Height * 9 / 100, 0, 0);
        dSpinner_text2.setLayoutParams(layoutParams2);
        dSpinner_text2.setOnClickListener(v -> dSpinner2.performClick());

        final CustomTextView dSpinner_text3 = findViewById(R.id.dSpinner_text3);
        RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(AndroidHelper.Width * 16 / 100, AndroidHelper.Height * 5 / 100);
        layoutParams3.setMargins(AndroidHelper.Width * 5 / 100, AndroidHelper.Height * 9 / 100, 0, 0);
        dSpinner_text3.setLayoutParams(layoutParams3);
        dSpinner_text3.setOnClickListener(v -> dSpinner3.performClick());

        // A change of companion set reloads both texts for the current chapter and verse, so the
        // companion line follows the newly chosen set without moving the verse.
        dSpinner1.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                // Any failure, such as a missing asset or a verse position past the end of a file,
                // is caught and dropped, and the previous texts stay on screen.
                try {
                    // Asset names are 1-based chapter numbers while spinner positions are 0-based,
                    // so position 1 opens quran/2. The file is read whole and split on newlines:
                    // line i holds verse i + 1, and the verse position indexes it directly.
                    InputStream ins = getResources().getAssets().open("quran/" + (dSpinner2.getSelectedItemPosition() + 1));
                    String[] qur1 = AndroidHelper.convertStreamToString(ins).split("\n");
                    text_aya.setText(qur1[dSpinner3.getSelectedItemPosition()]);

                    // The companion path adds the set position as a folder. For example, set 0
                    // with chapter position 1 reads tra/0/2, using the same line index as the
                    // verse file.
                    InputStream ins2 = getResources().getAssets().open("tra/" + dSpinner1.getSelectedItemPosition() + "/" + (dSpinner2.getSelectedItemPosition() + 1));
                    String[] qur2 = AndroidHelper.convertStreamToString(ins2).split("\n");
                    // A line break is inserted after every period for display, so "a. b." becomes
                    // "a.\n b.\n".
                    text_tfseer.setText(qur2[dSpinner3.getSelectedItemPosition()].replace(".", ".\n"));
                    // The visible label mirrors the chosen set, because the spinner itself sits
                    // behind dSpinner_text1.
                    dSpinner_text1.setText(name1[dSpinner1.getSelectedItemPosition()]);

                } catch (Exception ignored) {
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // A chapter change rebuilds the verse labels and dSpinner3's adapter. The texts are loaded
        // only through dSpinner3's listener, which reads this spinner's position whenever it runs.
        dSpinner2.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                try {
                    // verse count of each sura
                    int[] num = {7, 286, 200, 176, 120, 165, 206, 75, 129, 109, 123, 111, 43, 52, 99, 128, 111, 110,
                            98, 135, 112, 78, 118, 64, 77, 227, 93, 88, 69, 60, 34, 30, 73, 54, 45, 83, 182, 88, 75, 85,
                            54, 53, 89, 59, 37, 35, 38, 29, 18, 45, 60, 49, 62, 55, 78, 96, 29, 22, 24, 13, 14, 11, 11,
                            18, 12, 12, 30, 52, 52, 44, 28, 28, 20, 56, 40, 31, 50, 40, 46, 42, 29, 19, 36, 25, 22, 17,
                            19, 26, 30, 20, 15, 21, 11, 8, 8, 19, 5, 8, 8, 11, 11, 8, 3, 9, 5, 4, 7, 3, 6, 3, 5, 4, 5, 6};
                    // name3 gets one label per verse of the chosen chapter: position 0 gives 7
                    // labels and position 1 gives 286. The num array must stay in the same order
                    // as name2 and the asset file numbers.
                    name3 = new String[num[dSpinner2.getSelectedItemPosition()]];
                    for (int i = 0; i < name3.length; i++) {
                        // Labels are built from 1-based numbers passed through AndroidHelper.conv,
                        // the same routine used for text_count.
                        name3[i] = AndroidHelper.conv(i + 1 + "");
                    }
                    // A fresh adapter is needed because an ArrayAdapter built from an array keeps
                    // a list backed by that array. Assigning a new array to name3 alone would
                    // leave dSpinner3 listing the old labels.
                    ArrayAdapter<String> adapter2 = new ArrayAdapter<String>(getApplicationContext(), android.R.layout.simple_spinner_item,
                            name3) {
                        @Override
                        public View getView(int position, View convertView, ViewGroup parent) {
                            View v = super.getView(position, convertView, parent);
                            ((TextView) v.findViewById(android.R.id.text1)).setGravity(Gravity.CENTER);
                            return v;
                        }

                        @Override
                        public View getDropDownView(int position, View convertView, ViewGroup parent) {
                            View v = super.getDropDownView(position, convertView, parent);
                            ((TextView) v.findViewById(android.R.id.text1)).setGravity(Gravity.CENTER);
                            return v;
                        }
                    };
                    adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    // The new adapter replaces the verse list, so the selected verse is taken from
                    // the new list instead of keeping a position from the previous chapter.
                    dSpinner3.setAdapter(adapter2);
                    // The chapter label is updated here, since dSpinner3's listener only touches
                    // the verse label and counter.
                    dSpinner_text2.setText(name2[dSpinner2.getSelectedItemPosition()]);
                } catch (Exception ignored) {
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // A verse change reloads the verse line and the companion line for the current set and
        // chapter, then updates the verse label and the position counter.
        dSpinner3.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                try {
                    // This uses the same 1-based file naming and 0-based line indexing as
                    // dSpinner1's listener, so both listeners show identical text for the same
                    // three selections.
                    InputStream ins = getResources().getAssets().open("quran/" + (dSpinner2.getSelectedItemPosition() + 1));
                    String[] qur1 = AndroidHelper.convertStreamToString(ins).split("\n");
                    text_aya.setText(qur1[dSpinner3.getSelectedItemPosition()]);

                    InputStream ins2 = getResources().getAssets().open("tra/" + dSpinner1.getSelectedItemPosition() + "/" + (dSpinner2.getSelectedItemPosition() + 1));
                    String[] qur2 = AndroidHelper.convertStreamToString(ins2).split("\n");
                    text_tfseer.setText(qur2[dSpinner3.getSelectedItemPosition()].replace(".", ".\n"));
                    text_count.setText(AndroidHelper.conv(dSpinner2.getSelectedItemPosition() + 1 + " / " + name3.length));
                    // dSpinner_text3 shows the label already built in name3 for this position, so
                    // it matches the dropdown entry.
                    dSpinner_text3.setText(name3[dSpinner3.getSelectedItemPosition()]);
                    // text_count shows the verse position + 1 over the verse count, before conv is
                    // applied. For example, position 4 in a 7-verse chapter gives "5 / 7".
                    text_count.setText(AndroidHelper.conv(dSpinner3.getSelectedItemPosition() + 1 + " / " + name3.length));

                } catch (Exception ignored) {
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Text area is 90% of the width and 73% of the height, starting 5% from the left and 15.5%
        // down. It therefore ends at 88.5%, just above the bottom row at 90.4%.
        int height = (AndroidHelper.Height * 73) / 100;
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(AndroidHelper.Width * 9 / 10, height);
        layoutParams.setMargins(AndroidHelper.Width * 5 / 100, AndroidHelper.Height * 155 / 1000, 0, 0);
        findViewById(R.id.Relative_sora_List).setLayoutParams(layoutParams);

        right = findViewById(R.id.right);
        // The two navigation buttons are 11% wide on the counter's row: right at 14% across and
        // left at 75% across.
        RelativeLayout.LayoutParams layoutParams30 = new RelativeLayout.LayoutParams(AndroidHelper.Width * 11 / 100, AndroidHelper.Height * 55 / 1000);
        layoutParams30.setMargins(AndroidHelper.Width * 14 / 100, AndroidHelper.Height * 904 / 1000, 0, 0);
        right.setLayoutParams(layoutParams30);
        // Steps to the previous verse, wrapping from the first to the last (index name3.length -
        // 1). Changing the selection is what brings dSpinner3's listener to reload the texts.
        right.setOnClickListener(v -> {
            try {
                if (dSpinner3.getSelectedItemPosition() > 0) {
                    dSpinner3.setSelection(dSpinner3.getSelectedItemPosition() - 1);
                } else {
                    dSpinner3.setSelection(name3.length - 1);
                }
            } catch (Exception ignored) {
            }
        });

        left = findViewById(R.id.left);
        RelativeLayout.LayoutParams layoutParams40 = new RelativeLayout.LayoutParams(AndroidHelper.Width * 11 / 100, AndroidHelper.Height * 55 / 1000);
        layoutParams40.setMargins(AndroidHelper.Width * 75 / 100, AndroidHelper.Height * 904 / 1000, 0, 0);
        left.setLayoutParams(layoutParams40);
        // Steps to the next verse, wrapping from the last back to index 0. In a 7-verse chapter,
        // position 6 goes to 0.
        left.setOnClickListener(v -> {
            try {
                if (dSpinner3.getSelectedItemPosition() < name3.length - 1) {
                    dSpinner3.setSelection(dSpinner3.getSelectedItemPosition() + 1);
                } else {
                    dSpinner3.setSelection(0);
                }
            } catch (Exception ignored) {
            }
        });


        // This call must come after plus, minus, left and right are assigned above, because
        // set_style tints all four.
        set_style();

    }

    /**
     * Back shows the ad when one is ready and then finishes the activity. The method returns false
     * for every key, and keys other than Back get no handling here.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (interstitial != null) {
                // show() is handed this activity, and finish() follows in the same call rather
                // than waiting for the ad to be dismissed.
                interstitial.show(Quran_Translate.this);
            }
            finish();
        }
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Requests a garbage collection after teardown; the runtime may treat the request only as
        // a hint.
        Runtime.getRuntime().gc();
    }

    /**
     * Applies the theme chosen by AndroidHelper.X: every colour and background comes from the
     * Style arrays at that same index. Color.parseColor throws IllegalArgumentException for a
     * string it cannot parse.
     */
    void set_style() {
        Window window = this.getWindow();
        // The system status and navigation bars take their theme colours from the same index as
        // the views below.
        window.setStatusBarColor(Color.parseColor(Style.StatusBarColor[AndroidHelper.X]));
        window.setNavigationBarColor(Color.parseColor(Style.NavigationBarColor[AndroidHelper.X]));
        findViewById(R.id.home_main).setBackgroundResource(Style.home_main[AndroidHelper.X]);
        findViewById(R.id.text_name).setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
        ((CustomTextView) findViewById(R.id.text_name)).setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));
        findViewById(R.id.text_count).setBackgroundResource(Style.activitys_back_Spinner[AndroidHelper.X]);
        ((CustomTextView) findViewById(R.id.text_count)).setTextColor(Color.parseColor(Style.activitys_text_Spinner[AndroidHelper.X]));
        findViewById(R.id.dSpinner_text1).setBackgroundResource(Style.activitys_back_Spinner[AndroidHelper.X]);
        ((CustomTextView) findViewById(R.id.dSpinner_text1)).setTextColor(Color.parseColor(Style.activitys_text_Spinner[AndroidHelper.X]));

        findViewById(R.id.dSpinner_text2).setBackgroundResource(Style.activitys_back_Spinner[AndroidHelper.X]);
        ((CustomTextView) findViewById(R.id.dSpinner_text2)).setTextColor(Color.parseColor(Style.activitys_text_Spinner[AndroidHelper.X]));

        findViewById(R.id.dSpinner_text3).setBackgroundResource(Style.activitys_back_Spinner[AndroidHelper.X]);
        ((CustomTextView) findViewById(R.id.dSpinner_text3)).setTextColor(Color.parseColor(Style.activitys_text_Spinner[AndroidHelper.X]));

        // The text area shares the spinner background, so it matches the label boxes and counter.
        findViewById(R.id.Relative_sora_List).setBackgroundResource(Style.activitys_back_Spinner[AndroidHelper.X]);
        // SRC_IN keeps each icon's shape, taken from its alpha, and fills it with the theme
        // colour. All four button icons use the same progress colour.
        plus.setColorFilter(Color.parseColor(Style.activitys_progress[AndroidHelper.X]), PorterDuff.Mode.SRC_IN);
        minus.setColorFilter(Color.parseColor(Style.activitys_progress[AndroidHelper.X]), PorterDuff.Mode.SRC_IN);
        ((TextView) findViewById(R.id.text_aya)).setTextColor(Color.parseColor(Style.activitys_text_Spinner[AndroidHelper.X]));
        ((TextView) findViewById(R.id.text_tfseer)).setTextColor(Color.parseColor(Style.activitys_color2[AndroidHelper.X]));
        // Left and right get the same tint as plus and minus.
        left.setColorFilter(Color.parseColor(Style.activitys_progress[AndroidHelper.X]), PorterDuff.Mode.SRC_IN);
        right.setColorFilter(Color.parseColor(Style.activitys_progress[AndroidHelper.X]), PorterDuff.Mode.SRC_IN);
    }

}
