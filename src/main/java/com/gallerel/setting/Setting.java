/*
 * Builds the settings screen: a list whose rows open other setting screens or single-choice
 * dialogs, plus a row of icons that open external pages, an email composer or a credits dialog.
 * set_array reads the saved choices from the "awqati" preferences into the shared n2 text array,
 * and a new SettingAdapter is then set on the list in onCreate, onResume and after each dialog is
 * confirmed. Each CreateAlertDialogWithRadioButtonGroup method writes the tapped row index into a
 * static AndroidHelper field, and its positive button copies that field to preferences, refreshes
 * the list and clicks MainActivity.click_times. Rows tied to prayer times first check the saved
 * city and otherwise offer a prompt that can open Set_Location. set_style colours the window and
 * views from Style tables indexed by AndroidHelper.X.
 */
package com.gallerel.setting;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.gallerel.AndroidHelper;
import com.gallerel.MainActivity;
import com.gallerel.R;
import com.gallerel.Style;
import com.gallerel.custom.CustomTextView;
import com.gallerel.dialogs.OneDialogFragment;
import com.gallerel.dialogs.YesNoDialogFragment;

import java.util.Objects;

import okhttp3.internal.Util;

/**
 * Implements both dialog listener interfaces so the yes/no city prompt and the one-button credits
 * dialog can report back to this activity through onFinishYesNoDialog and onFinishOneDialog.
 */
public class Setting extends AppCompatActivity implements
        YesNoDialogFragment.YesNoDialogListener,
        OneDialogFragment.OneDialogListener {
    /**
     * The settings list, looked up in onCreate; set_style and every refresh path dereference it,
     * so they must run after that lookup.
     */
    ListView list_setting;

    /**
     * Per-row texts, static and shared, with slots 1, 2, 3, 4, 7, 9 and 10 overwritten by
     * set_array from saved preferences; empty slots here are placeholders until that call. The
     * slot numbers line up with the positions the click handler switches on, e.g. slot 2 receives
     * the prayer-method name and position 2 opens the prayer-method dialog, so adding a row means
     * keeping both in step.
     */
    public static String[] n2 = new String[]{
            "ضبط التنبيهات واختيار الآذان",
            "",
            "",
            "",
            "",
            "تستطيع تقديم أو تأخير أوقات الصلاة حسب رغبتك بالدقائق",
            "تستطيع تقديم أو تأخير وقت إقامة الصلاة حسب رغبتك بالدقائق",
            "",
            "تستطيع تصحيح التاريخ الهجري بإضافة أو حذف ايام",
            "",
            "",
            "1 , 2 , 3 , 4 , 5 , 6 , 7 , 8 , 9",
            "تستطيع تغيير اللون والشكل العام للتطبيق",
            "تستطيع إنشاء اختصارات على الشاشة الرئيسية مباشرةً"
    };
    /**
     * Holds whichever radio dialog was created last; each CreateAlertDialogWithRadioButtonGroup
     * method reassigns it, and the positive-button lambdas and show listeners reach their dialog
     * through this field rather than a local.
     */
    AlertDialog alertDialog1;

    @Override
    protected void onResume() {
        super.onResume();
        // Re-reads preferences and reapplies the theme each time the screen returns to the front,
        // so changes made in Set_Style, Set_Location or the other sub-screens show up; any
        // exception in the refresh is swallowed and the screen stays as it was.
        try {
            set_array();
            set_style();
            // The scroll state is saved before setAdapter, which resets the list to the top, and
            // restored afterwards so the user keeps their place.
            Parcelable state = list_setting.onSaveInstanceState();
            SettingAdapter adapter = new SettingAdapter(this);
            list_setting.setAdapter(adapter);
            list_setting.onRestoreInstanceState(state);
        } catch (Exception e) {
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting);
        // Sizes the title from the screen dimensions kept in AndroidHelper: for Width 1080 and
        // Height 1920 it is 648 px wide (1080*6/10) and 105 px tall (1920*55/1000 in integer
        // arithmetic), with a left margin of 216 px and a top margin of 25 px (1920/75).
        LinearLayout.LayoutParams lp5 = new LinearLayout.LayoutParams(AndroidHelper.Width * 6 / 10,
                AndroidHelper.Height * 55 / 1000);
        lp5.setMargins(AndroidHelper.Width * 2 / 10, AndroidHelper.Height / 75, 0, 0);
        findViewById(R.id.text_name).setLayoutParams(lp5);

        list_setting = findViewById(R.id.azkar_List);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1);
        // The list container takes 5% side margins and Height/75 top and bottom, and its layout
        // weight of 1 lets it fill whatever height the title and icon row leave.
        lp.setMargins(AndroidHelper.Width * 5 / 100, AndroidHelper.Height / 75,
                AndroidHelper.Width * 5 / 100, AndroidHelper.Height / 75);
        findViewById(R.id.Relative_sora_List).setLayoutParams(lp);
        // The icon row is one ninth of the screen width tall, e.g. 120 px on a 1080 px wide
        // screen.
        findViewById(R.id.social_network).setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, AndroidHelper.Width / 9));
        LinearLayout.LayoutParams lp4 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp4.setMargins(AndroidHelper.Width * 5 / 100, 0, AndroidHelper.Width * 5 / 100, AndroidHelper.Height / 70);
        findViewById(R.id.ln2).setLayoutParams(lp4);
        // Fills n2 before the first adapter is created, so the rows show saved values on the first
        // draw.
        set_array();

        // Dispatches on the row position; positions 0, 1, 8, 12 and 13 always open another
        // activity, 7 and 9 to 11 always open a radio dialog, and 2 to 6 need a saved city first.
        list_setting.setOnItemClickListener((parent, view, position, id) -> {
            switch (position) {
                case 0:
                    startActivity(new Intent(getApplicationContext(), Set_Azan.class));
                    break;
                case 1:
                    startActivity(new Intent(getApplicationContext(), Set_Location.class));
                    break;
                case 2:
                    // A city string longer than five characters counts as set; set_array uses the
                    // same threshold on the stored "city" preference, whose default "-" fails it.
                    if (AndroidHelper.City.length() > 5) {
                        CreateAlertDialogWithRadioButtonGroup();
                    } else {
                        String title = "يرجى ضبط مدينتك الحالية\n"
                                + "حتى يتمكن التطبيق من ضبط أوقات الصلاة بشكل دقيق";
                        String buttom1 = "تحديد المدينة";
                        String buttom2 = "لاحقاً";
                        boolean checked = false;
                        // The prompt is built non-cancelable (checked is false), so it closes only
                        // through one of its two buttons; the first button leads to Set_Location
                        // through onFinishYesNoDialog.
                        showYesNoDialog(title, buttom1, buttom2, checked);
                    }
                    break;
                case 3:
                    if (AndroidHelper.City.length() > 5)
                        CreateAlertDialogWithRadioButtonGroup1();
                    else {
                        String title = "يرجى ضبط مدينتك الحالية\n"
                                + "حتى يتمكن التطبيق من ضبط أوقات الصلاة بشكل دقيق";
                        String buttom1 = "تحديد المدينة";
                        String buttom2 = "لاحقاً";
                        boolean checked = false;
                        showYesNoDialog(title, buttom1, buttom2, checked);
                    }
                    break;
                case 4:
                    if (AndroidHelper.City.length() > 5)
                        CreateAlertDialogWithRadioButtonGroup2();
                    else {
                        String title = "يرجى ضبط مدينتك الحالية\n"
                                + "حتى يتمكن التطبيق من ضبط أوقات الصلاة بشكل دقيق";
                        String buttom1 = "تحديد المدينة";
                        String buttom2 = "لاحقاً";
                        boolean checked = false;
                        showYesNoDialog(title, buttom1, buttom2, checked);
                    }
                    break;
                case 5:

                    // Positions 5 and 6 open the time-offset screens rather than a dialog, behind
                    // the same city check as positions 2 to 4.
                    if (AndroidHelper.City.length() > 5)
                        startActivity(new Intent(getApplicationContext(), Set_Salat.class));
                    else {
                        String title = "يرجى ضبط مدينتك الحالية\n"
                                + "حتى يتمكن التطبيق من ضبط أوقات الصلاة بشكل دقيق";
                        String buttom1 = "تحديد المدينة";
                        String buttom2 = "لاحقاً";
                        boolean checked = false;
                        showYesNoDialog(title, buttom1, buttom2, checked);
                    }
                    break;
                case 6:
                    if (AndroidHelper.City.length() > 5)
                        startActivity(new Intent(getApplicationContext(), Set_Ekamh.class));
                    else {
                        String title = "يرجى ضبط مدينتك الحالية\n"
                                + "حتى يتمكن التطبيق من ضبط أوقات الصلاة بشكل دقيق";
                        String buttom1 = "تحديد المدينة";
                        String buttom2 = "لاحقاً";
                        boolean checked = false;
                        showYesNoDialog(title, buttom1, buttom2, checked);
                    }
                    break;
                case 7:

                    // Summer-time row: unlike positions 2 to 6 it has no city check.
                    CreateAlertDialogWithRadioButtonGroup6();
                    break;
                case 8:
                    startActivity(new Intent(getApplicationContext(), Set_Hejri.class));
                    break;
                case 9:

                    CreateAlertDialogWithRadioButtonGroup3();
                    break;
                case 10:
                    CreateAlertDialogWithRadioButtonGroup4();
                    break;
                case 11:
                    CreateAlertDialogWithRadioButtonGroup5();
                    break;
                case 12:

                    startActivity(new Intent(getApplicationContext(), Set_Style.class));
                    break;
                case 13:

                    startActivity(new Intent(getApplicationContext(), Short_Cut.class));
                    break;
            }
        });

        // This first adapter is built with the application context, while onResume and the dialog
        // callbacks build it with the activity itself.
        SettingAdapter adapter = new SettingAdapter(getApplicationContext());
        list_setting.setAdapter(adapter);


        // Each icon handler checks connectivity first and shows a toast when offline; any other
        // exception thrown while starting the link is swallowed.
        findViewById(R.id.ico1).setOnClickListener(view -> {
            try {
                if (AndroidHelper.checkInternetConnection()) {
                    try {
                        // Prefers the native app by pinning the intent to its package when
                        // installed; if that package still cannot handle the URI, the catch below
                        // falls back to the web address in a browser.
                        if (AndroidHelper.isPackageExists("com.facebook.katana")) {
                            Uri uri = Uri.parse("fb://page/100000000000000");
                            Intent link = new Intent(Intent.ACTION_VIEW, uri);
                            link.setPackage("com.facebook.katana");
                            startActivity(link);
                        } else
                            startActivity(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("https://www.facebook.com/100000000000000")));
                    } catch (ActivityNotFoundException e1) {
                        // Fallback when the pinned app rejects the deep link with
                        // ActivityNotFoundException.
                        startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("https://www.facebook.com/100000000000000")));
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "عذراً , لا يوجد اتصال بالانترنت",
                            Toast.LENGTH_LONG).show();
                }
            } catch (Exception e) {
            }
        });
        // Uses a single web URL for both cases; the package is set only when the app is installed,
        // otherwise any handler of ACTION_VIEW opens it.
        findViewById(R.id.ico2).setOnClickListener(view -> {
            try {
                if (AndroidHelper.checkInternetConnection()) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/@exampleapp"));
                    // Without this package restriction the system picks or asks for any app that
                    // can view the URL.
                    if (AndroidHelper.isPackageExists("com.google.android.youtube"))
                        intent.setPackage("com.google.android.youtube");
                    startActivity(intent);
                } else {
                    Toast.makeText(getApplicationContext(), "عذراً , لا يوجد اتصال بالانترنت",
                            Toast.LENGTH_LONG).show();
                }
            } catch (Exception e) {
            }
        });
        // The same URL serves both branches; the branches differ only in whether the intent is
        // pinned to the app package.
        findViewById(R.id.ico3).setOnClickListener(view -> {
            try {
                String url = "https://instagram.com/_u/exampleapp";
                if (AndroidHelper.checkInternetConnection()) {
                    // Pinning the package makes the app, not a browser, handle the profile link
                    // when it is present.
                    if (AndroidHelper.isPackageExists("com.instagram.android")) {
                        Uri uri = Uri.parse(url);
                        Intent likeIng = new Intent(Intent.ACTION_VIEW, uri);
                        likeIng.setPackage("com.instagram.android");
                        startActivity(likeIng);
                    } else
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } else {
                    Toast.makeText(getApplicationContext(), "عذراً , لا يوجد اتصال بالانترنت",
                            Toast.LENGTH_LONG).show();
                }
            } catch (Exception e) {
            }
        });


        // Opens a mail draft addressed to the developer with an empty subject and body; no
        // connectivity check is made here, and failures are swallowed.
        findViewById(R.id.ico5).setOnClickListener(view -> {
            try {
                Intent email = new Intent(Intent.ACTION_SEND);
                email.setType("text/html");
                email.putExtra(Intent.EXTRA_EMAIL, new String[]{"developer@mail.example"});
                email.putExtra(Intent.EXTRA_SUBJECT, "");
                email.putExtra(Intent.EXTRA_TEXT, "");
                // Restricting the intent to one mail app package narrows the chooser to that app;
                // if it is not installed, startActivity can throw and the catch hides the error.
                email.setPackage("com.google.android.gm");
                startActivity(Intent.createChooser(email, "Send Email"));
            } catch (Exception e) {
            }
        });
        // Shows the credits text in a one-button dialog that, unlike the city prompt, can be
        // dismissed by tapping outside or pressing back.
        findViewById(R.id.ico6).setOnClickListener(view -> {
            String text = "تم برمجة وتطوير التطبيق بواسطة :"
                    + "\n" + "سامر خليل"
                    + "\n" + "ليلى حسن";
            String buttom = "شكراً";
            showOneDialog(text, buttom, true);
        });
        set_style();
    }

    /**
     * The back key closes the screen; the method returns false for every key, so the event is not
     * reported as consumed.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish(); // Close this screen, taking it off the back stack
        }
        return false;
    }

    /**
     * Requests a garbage collection after the activity is destroyed; the runtime may treat this
     * only as a hint.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        Runtime.getRuntime().gc();
    }

    /**
     * Shows the shared yes/no fragment; checked1 decides whether back or an outside tap can
     * dismiss it, and the answer arrives in onFinishYesNoDialog.
     */
    private void showYesNoDialog(String title, String text1, String text2,
                                 boolean checked1) {
        FragmentManager fm = getSupportFragmentManager();
        YesNoDialogFragment yesNoDialog = new YesNoDialogFragment();
        // Must be set before show so the fragment's dialog is created with this cancel behaviour.
        yesNoDialog.setCancelable(checked1);
        yesNoDialog.setDialogTitle(title);
        yesNoDialog.setbutoms(text1, text2);
        yesNoDialog.show(fm, "Yes/No Dialog");
    }

    /**
     * Only a positive answer acts, opening Set_Location; a negative answer does nothing, and the
     * entered text argument is not used.
     */
    @Override
    public void onFinishYesNoDialog(boolean YesNoInput, String myInput) {
        if (YesNoInput) {
            try {
                startActivity(new Intent(this, Set_Location.class));
            } catch (Exception e) {
            }
        }
    }

    /**
     * Same pattern as showYesNoDialog with a single button; the fragment is shown under the tag
     * "Yes/No Dialog" as well.
     */
    private void showOneDialog(String title, String text1, boolean checked1) {
        FragmentManager fm = getSupportFragmentManager();
        OneDialogFragment oneDialog = new OneDialogFragment();
        oneDialog.setCancelable(checked1);
        oneDialog.setDialogTitle(title);
        oneDialog.setbutoms(text1);
        oneDialog.show(fm, "Yes/No Dialog");
    }

    /**
     * The credits dialog needs no follow-up, so its callback is empty.
     */
    @Override
    public void onFinishOneDialog(String myInput) {
    }

    /**
     * Prayer-method dialog: each of the 11 rows is a bold-less two-line label, a dark grey method
     * name over a smaller teal region line, and the tapped index is what gets stored in
     * "method_num".
     */
    public void CreateAlertDialogWithRadioButtonGroup() {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        SpannableStringBuilder builder1 = new SpannableStringBuilder();
        SpannableStringBuilder builder2 = new SpannableStringBuilder();
        SpannableStringBuilder builder3 = new SpannableStringBuilder();
        SpannableStringBuilder builder4 = new SpannableStringBuilder();
        SpannableStringBuilder builder5 = new SpannableStringBuilder();
        SpannableStringBuilder builder6 = new SpannableStringBuilder();
        SpannableStringBuilder builder7 = new SpannableStringBuilder();
        SpannableStringBuilder builder8 = new SpannableStringBuilder();
        SpannableStringBuilder builder9 = new SpannableStringBuilder();
        SpannableStringBuilder builder10 = new SpannableStringBuilder();
        // Every heading ends with a newline so the region line appended after it starts on a
        // second line; the span end 16 covers the 15 letters plus that newline.
        SpannableString redSpannable = new SpannableString("التقويم الهاشمي"
                + "\n");
        redSpannable.setSpan(new ForegroundColorSpan(Color.parseColor("#4a4848")), 0, 16, 0);
        builder.append(redSpannable);
        // The region line is drawn at 0.8 of the normal text size and in a different colour so it
        // reads as a caption under the heading.
        redSpannable = new SpannableString("سوريا (دمشق - حمص - حماه - حلب - اللاذقية - دير الزور)");
        redSpannable.setSpan(new ForegroundColorSpan(Color.parseColor("#003333")), 0, 54, 0);
        redSpannable.setSpan(new RelativeSizeSpan(0.8f), 0, 54, 0);
        builder.append(redSpannable);
        redSpannable = new SpannableString("جامعة أم القرى\n");
        redSpannable.setSpan(new ForegroundColorSpan(Color.parseColor("#4a4848")), 0, 15, 0);
        builder1.append(redSpannable);
        redSpannable = new SpannableString("الجزيرة العربية");
        redSpannable.setSpan(new ForegroundColorSpan(Color.parseColor("#003333")), 0, 15, 0);
        redSpannable.setSpan(new RelativeSizeSpan(0.8f), 0, 15, 0);
        builder1.append(redSpannable);
        redSpannable = new SpannableString("رابطة العالم الإسلامي" + "\n");
        redSpannable.setSpan(new ForegroundColorSpan(Color.parseColor("#4a4848")), 0, 22, 0);
        builder2.append(redSpannable);
        redSpannable = new SpannableString("أجزاء من العالم الإسلامي - شرق آسيا - وبعض أوربا");
        redSpannable.setSpan(new ForegroundColorSpan(Color.parseColor("#003333")), 0, 48, 0);
        redSpannable.setSpan(new RelativeSizeSpan(0.8f), 0, 48, 0);
        builder2.append(redSpannable);
        redSpannable = new SpannableString("الهيئة المصرية العامة للمساحة" + "\n");
        redSpannable.setSpan(new ForegroundColorSpan(Color.parseColor("#4a4848")), 0, 30, 0);
        builder3.append(redSpannable);
        redSpannable = new SpannableString("مصر - بعض أفريقيا - سوريا - لبنان - العراق - وماليزيا");
        redSpannable.setSpan(new ForegroundColorSpan(Color.parseColor("#003333")), 0, 53, 0);
        redSpannable.setSpan(new RelativeSizeSpan(0.8f), 0, 53, 0);
        builder3.append(redSpannable);
        redSpannable = new SpannableString("جامعة العلوم الإسلامية بكارتشي" + "\n");
        redSpannable.setSpan(new ForegroundColorSpan(Color.parseColor("#4a4848")), 0, 31, 0);
        builder4.append(redSpannable);
        redSpannable = new SpannableString("باكستان - بنجلادش - الهند - أفغانستان - وبعض أوروبا");
        redSpannable.setSpan(new ForegroundColorSpan(Color.parseColor("#003333")), 0, 51, 0);
        redSpannable.setSpan(new RelativeSizeSpan(0.8f), 0, 51, 0);
        builder4.append(redSpannable);
        redSpannable = new SpannableString("معهد الجيوفيزيا  بجامعة طهران" + "\n");
        redSpannable.setSpan(new ForegroundColorSpan(Color.parseColor("#4a4848")), 0, 30, 0);
        builder5.append(redSpannable);
        redSpannable = new SpannableString("أجزاء من العالم الإسلامي - شرق آسيا - وبعض أوربا");
        redSpannable.setSpan(new ForegroundColorSpan(Color.parseColor("#003333")), 0, 48, 0);
        redSpannable.setSpan(new RelativeSizeSpan(0.8f), 0, 48, 0);
        builder5.append(redSpannable);
        redSpannable = new SpannableString("دائرة الشؤون الإسلامية" + "\n");
        redSpannable.setSpan(new ForegroundColorSpan(Color.parseColor("#4a4848")), 0, 23, 0);
        builder6.append(redSpannable);
        redSpannable = new SpannableString("الإمارات (دبي - أبو ظبي)");
        redSpannable.setSpan(new ForegroundColorSpan(Color.parseColor("#003333")), 0, 24, 0);
        redSpannable.setSpan(new RelativeSizeSpan(0.8f), 0, 24, 0);
        builder6.append(redSpannable);
        redSpannable = new SpannableString("ديوان الوقف السني" + "\n");
        redSpannable.setSpan(new ForegroundColorSpan(Color.parseColor("#4a4848")), 0, 18, 0);
        builder7.append(redSpannable);
        redSpannable = new SpannableString("العراق (بغداد - أربيل - كركوك - دهوك - السليمانية)");
        redSpannable.setSpan(new ForegroundColorSpan(Color.parseColor("#003333")), 0, 50, 0);
        redSpannable.setSpan(new RelativeSizeSpan(0.8f), 0, 50, 0);
        builder7.append(redSpannable);
        redSpannable = new SpannableString("الاتحاد الإسلامي بأمريكا الشمالية" + "\n");
        redSpannable.setSpan(new ForegroundColorSpan(Color.parseColor("#4a4848")), 0, 34, 0);
        builder8.append(redSpannable);
        redSpannable = new SpannableString("المدن الواقعة بالقارتين الأمريكيتين");
        redSpannable.setSpan(new ForegroundColorSpan(Color.parseColor("#003333")), 0, 35, 0);
        redSpannable.setSpan(new RelativeSizeSpan(0.8f), 0, 35, 0);
        builder8.append(redSpannable);
        redSpannable = new SpannableString("وزارة الاوقاف والشؤون الاسلامية بالمغرب" + "\n");
        redSpannable.setSpan(new ForegroundColorSpan(Color.parseColor("#4a4848")), 0, 40, 0);
        builder9.append(redSpannable);
        redSpannable = new SpannableString("جميع المدن المغربية");
        redSpannable.setSpan(new ForegroundColorSpan(Color.parseColor("#003333")), 0, 19, 0);
        redSpannable.setSpan(new RelativeSizeSpan(0.8f), 0, 19, 0);
        builder9.append(redSpannable);
        redSpannable = new SpannableString("وزارة الشؤون الدينية والأوقاف بالجزائر" + "\n");
        redSpannable.setSpan(new ForegroundColorSpan(Color.parseColor("#4a4848")), 0, 39, 0);
        builder10.append(redSpannable);
        redSpannable = new SpannableString("جميع المدن الجزائرية");
        redSpannable.setSpan(new ForegroundColorSpan(Color.parseColor("#003333")), 0, 20, 0);
        redSpannable.setSpan(new RelativeSizeSpan(0.8f), 0, 20, 0);
        builder10.append(redSpannable);
        // Row order is not the builder numbering: builder, builder6, builder7 come first, giving
        // index 0 the Syrian calendar, 1 the UAE authority and 2 the Iraqi office, which is the
        // same order as method_names in set_array, so a saved index names the same method in both
        // places.
        final CharSequence[] items = {builder, builder6, builder7,
                builder1, builder2, builder3, builder4,
                builder5, builder8, builder9, builder10};
        // The Holo light dialog theme is combined with a transparent window background set below.
        final AlertDialog.Builder adb = new AlertDialog.Builder(this, android.R.style.Theme_Holo_Light_Dialog);
        builder = new SpannableStringBuilder();
        redSpannable = new SpannableString("اختر طريقة حساب مواقيت الصلاة");
        redSpannable.setSpan(new ForegroundColorSpan(Color.parseColor("#006677")), 0, 29, 0);
        redSpannable.setSpan(new StyleSpan(Typeface.BOLD), 0, 29, 0);
        builder.append(redSpannable);
        // The title is a teal bold spannable built by reusing the builder variable once the items
        // array already holds the old builder.
        adb.setTitle(builder);
        // Confirming persists the in-memory choice, refreshes this list and pokes the main screen;
        // the same sequence appears in every radio dialog below.
        adb.setPositiveButton("موافق", (dialog, which) -> {
            SharedPreferences prefs = getSharedPreferences("awqati", Context.MODE_PRIVATE);
            Editor editor = prefs.edit();
            // The value saved is the static field that the single-choice listener updated, not the
            // dialog's own selection state.
            int method_numT = AndroidHelper.method_num;
            editor.putInt("method_num", method_numT);
            editor.apply();
            // Dismisses through the shared field, which at this point still refers to this dialog
            // because the dialog is modal.
            alertDialog1.dismiss();
            set_array();
            // The list state is captured before the new adapter resets the scroll position, then
            // restored.
            Parcelable state = list_setting.onSaveInstanceState();
            SettingAdapter adapter = new SettingAdapter(Setting.this);
            list_setting.setAdapter(adapter);
            list_setting.onRestoreInstanceState(state);
            // Clicking the main screen's times control makes that screen react to the new setting;
            // it needs MainActivity.click_times to have been assigned already.
            MainActivity.click_times.performClick();
        });

        // The radio preselection comes from AndroidHelper.method_num, and every tap writes into it
        // immediately; the preference is written only if the user then presses the positive
        // button, so a dismissed dialog leaves the static changed but the saved value unchanged.
        adb.setSingleChoiceItems(items, AndroidHelper.method_num, (dialog, which) -> AndroidHelper.method_num = which);
        alertDialog1 = adb.create();
        // The dialog is created before the window is touched because getWindow is only available
        // on the built dialog; requireNonNull throws if none exists.
        Objects.requireNonNull(alertDialog1.getWindow()).setBackgroundDrawable(new ColorDrawable(
                android.graphics.Color.TRANSPARENT));
        // Once shown, this dialog's layout is forced left-to-right, while the other radio dialogs
        // force right-to-left.
        alertDialog1.setOnShowListener(dialog -> {
            alertDialog1.getWindow()
                    .getDecorView()
                    .setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        });
        alertDialog1.show();
    }

    /**
     * Asr calculation dialog with two rows; index 0 or 1 goes to AndroidHelper.aser_num and, on
     * confirm, to the "aser_num" preference, matching aser_names in set_array.
     */
    public void CreateAlertDialogWithRadioButtonGroup1() {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        SpannableStringBuilder builder1 = new SpannableStringBuilder();

        SpannableString redSpannable = new SpannableString("شافعي - مالكي - حنبلي");
        redSpannable.setSpan(new ForegroundColorSpan(Color.parseColor("#4a4848")), 0, 21, 0);
        builder.append(redSpannable);
        redSpannable = new SpannableString("حنفي");
        redSpannable.setSpan(new ForegroundColorSpan(Color.parseColor("#4a4848")), 0, 4, 0);
        builder1.append(redSpannable);
        final CharSequence[] items = {builder, builder1};

        final AlertDialog.Builder adb = new AlertDialog.Builder(this, android.R.style.Theme_Holo_Light_Dialog);
        builder = new SpannableStringBuilder();
        redSpannable = new SpannableString("اختر طريقة حساب العصر :");
        redSpannable.setSpan(new ForegroundColorSpan(Color.parseColor("#003333")), 0, 23, 0);
        builder.append(redSpannable);
        adb.setTitle(builder);
        // Same confirm sequence as the prayer-method dialog, for the "aser_num" key.
        adb.setPositiveButton("موافق", (dialog, which) -> {
            SharedPreferences prefs = getSharedPreferences("awqati", Context.MODE_PRIVATE);
            Editor editor = prefs.edit();
            int aser_numT = AndroidHelper.aser_num;
            editor.putInt("aser_num", aser_numT);
            editor.apply();
            alertDialog1.dismiss();
            set_array();
            Parcelable state = list_setting.onSaveInstanceState();
            SettingAdapter adapter = new SettingAdapter(Setting.this);
            list_setting.setAdapter(adapter);
            list_setting.onRestoreInstanceState(state);
            MainActivity.click_times.performClick();
        });

        // Preselection and immediate update both use AndroidHelper.aser_num.
        adb.setSingleChoiceItems(items, AndroidHelper.aser_num, (dialog, which) -> AndroidHelper.aser_num = which);
        alertDialog1 = adb.create();
        Objects.requireNonNull(alertDialog1.getWindow()).setBackgroundDrawable(new ColorDrawable(
                android.graphics.Color.TRANSPARENT));
        // Forces right-to-left layout on the shown dialog so radio buttons sit beside the Arabic
        // labels on the right.
        alertDialog1.setOnShowListener(dialog -> alertDialog1.getWindow()
                .getDecorView()
                .setLayoutDirection(View.LAYOUT_DIRECTION_RTL));
        alertDialog1.show();
    }

    /**
     * High-latitude adjustment dialog for Fajr and Isha with four rows stored as "ehaaa_num"; the
     * row order matches ehaaa_names in set_array, whose default when nothing is saved is 3, the
     * angle-based row.
     */
    public void CreateAlertDialogWithRadioButtonGroup2() {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        SpannableStringBuilder builder1 = new SpannableStringBuilder();
        SpannableStringBuilder builder2 = new SpannableStringBuilder();
        SpannableStringBuilder builder3 = new SpannableStringBuilder();
        SpannableString redSpannable = new SpannableString("بدون تعديل");
        redSpannable.setSpan(new ForegroundColorSpan(Color.parseColor("#4a4848")), 0, 10, 0);
        builder.append(redSpannable);
        redSpannable = new SpannableString("طريقة منتصف الليل");
        redSpannable.setSpan(new ForegroundColorSpan(Color.parseColor("#4a4848")), 0, 17, 0);
        builder1.append(redSpannable);
        redSpannable = new SpannableString("طريقة سُبع الليل");
        redSpannable.setSpan(new ForegroundColorSpan(Color.parseColor("#4a4848")), 0, 16, 0);
        builder2.append(redSpannable);
        redSpannable = new SpannableString("الطريقة القائمة على الزاوية");
        redSpannable.setSpan(new ForegroundColorSpan(Color.parseColor("#4a4848")), 0, 27, 0);
        builder3.append(redSpannable);

        final CharSequence[] items = {builder, builder1, builder2, builder3};

        final AlertDialog.Builder adb = new AlertDialog.Builder(this, android.R.style.Theme_Holo_Light_Dialog);
        builder = new SpannableStringBuilder();
        // Teal title spanning its 44 characters with no bold style, unlike the prayer-method
        // title.
        redSpannable = new SpannableString("اختر طريقة حساب الفجر والعشاء في بعض الدول :");
        redSpannable.setSpan(new ForegroundColorSpan(Color.parseColor("#003333")), 0, 44, 0);
        builder.append(redSpannable);
        adb.setTitle(builder);
        adb.setPositiveButton("موافق", (dialog, which) -> {
            SharedPreferences prefs = getSharedPreferences("awqati", Context.MODE_PRIVATE);
            Editor editor = prefs.edit();
            int ehaaa_numT = AndroidHelper.ehaaa_num;
            editor.putInt("ehaaa_num", ehaaa_numT);

            editor.apply();

            alertDialog1.dismiss();
            set_array();
            Parcelable state = list_setting.onSaveInstanceState();
            SettingAdapter adapter = new SettingAdapter(Setting.this);
            list_setting.setAdapter(adapter);
            list_setting.onRestoreInstanceState(state);
            MainActivity.click_times.performClick();
        });

        // The radio preselection uses the static AndroidHelper.ehaaa_num, not the preference
        // default of 3 that set_array uses.
        adb.setSingleChoiceItems(items, AndroidHelper.ehaaa_num, (dialog, which) -> AndroidHelper.ehaaa_num = which);
        alertDialog1 = adb.create();
        Objects.requireNonNull(alertDialog1.getWindow()).setBackgroundDrawable(new ColorDrawable(
                android.graphics.Color.TRANSPARENT));
        alertDialog1.setOnShowListener(dialog -> alertDialog1.getWindow()
                .getDecorView()
                .setLayoutDirection(View.LAYOUT_DIRECTION_RTL));
        alertDialog1.show();
    }

    /**
     * Clock format dialog: index 0 is the 12-hour style and 1 the 24-hour style, saved as
     * "time_style" and shown in n2 slot 9.
     */
    public void CreateAlertDialogWithRadioButtonGroup3() {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        SpannableStringBuilder builder1 = new SpannableStringBuilder();
        SpannableString redSpannable = new SpannableString("نمط 12 ساعة");
        redSpannable.setSpan(new ForegroundColorSpan(Color.parseColor("#4a4848")), 0, 11, 0);
        builder.append(redSpannable);
        redSpannable = new SpannableString("نمط 24 ساعة");
        redSpannable.setSpan(new ForegroundColorSpan(Color.parseColor("#4a4848")), 0, 11, 0);
        builder1.append(redSpannable);
        final CharSequence[] items = {builder, builder1};
        final AlertDialog.Builder adb = new AlertDialog.Builder(this, android.R.style.Theme_Holo_Light_Dialog);
        builder = new SpannableStringBuilder();
        redSpannable = new SpannableString("اختر طريقة عرض الأوقات :");
        redSpannable.setSpan(new ForegroundColorSpan(Color.parseColor("#003333")), 0, 24, 0);
        builder.append(redSpannable);
        adb.setTitle(builder);
        adb.setPositiveButton("موافق", (dialog, which) -> {
            SharedPreferences prefs = getSharedPreferences("awqati", Context.MODE_PRIVATE);
            Editor editor = prefs.edit();
            int time_styleT = AndroidHelper.time_style;
            editor.putInt("time_style", time_styleT);
            editor.apply();
            alertDialog1.dismiss();
            set_array();
            Parcelable state = list_setting.onSaveInstanceState();
            SettingAdapter adapter = new SettingAdapter(Setting.this);
            list_setting.setAdapter(adapter);
            list_setting.onRestoreInstanceState(state);
            MainActivity.click_times.performClick();
        });

        // Tapping a row updates AndroidHelper.time_style at once; it is persisted only on confirm.
        adb.setSingleChoiceItems(items, AndroidHelper.time_style, (dialog, which) -> AndroidHelper.time_style = which);
        alertDialog1 = adb.create();
        Objects.requireNonNull(alertDialog1.getWindow()).setBackgroundDrawable(new ColorDrawable(
                android.graphics.Color.TRANSPARENT));
        alertDialog1.setOnShowListener(dialog -> alertDialog1.getWindow()
                .getDecorView()
                .setLayoutDirection(View.LAYOUT_DIRECTION_RTL));
        alertDialog1.show();
    }

    /**
     * Gregorian month-name dialog choosing between two naming sets, saved as "shaher_num" and
     * shown in n2 slot 10.
     */
    public void CreateAlertDialogWithRadioButtonGroup4() {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        SpannableStringBuilder builder1 = new SpannableStringBuilder();
        SpannableString redSpannable = new SpannableString("كانون الثاني , شباط , آذار ...");
        redSpannable.setSpan(new ForegroundColorSpan(Color.parseColor("#4a4848")), 0, 30, 0);
        builder.append(redSpannable);
        redSpannable = new SpannableString("يناير , فبراير , مارس ...");
        redSpannable.setSpan(new ForegroundColorSpan(Color.parseColor("#4a4848")), 0, 25, 0);
        builder1.append(redSpannable);
        final CharSequence[] items = {builder, builder1};
        final AlertDialog.Builder adb = new AlertDialog.Builder(this, android.R.style.Theme_Holo_Light_Dialog);
        builder = new SpannableStringBuilder();
        redSpannable = new SpannableString("اختيار أسماء الأشهر الميلادية :");
        redSpannable.setSpan(new ForegroundColorSpan(Color.parseColor("#003333")), 0, 31, 0);
        builder.append(redSpannable);
        adb.setTitle(builder);
        adb.setPositiveButton("موافق", (dialog, which) -> {
            SharedPreferences prefs = getSharedPreferences("awqati", Context.MODE_PRIVATE);
            Editor editor = prefs.edit();
            int shaher_numT = AndroidHelper.shaher_num;
            editor.putInt("shaher_num", shaher_numT);
            editor.apply();
            alertDialog1.dismiss();
            set_array();
            Parcelable state = list_setting.onSaveInstanceState();
            SettingAdapter adapter = new SettingAdapter(Setting.this);
            list_setting.setAdapter(adapter);
            list_setting.onRestoreInstanceState(state);
            MainActivity.click_times.performClick();
        });
        // Same immediate-update pattern, writing AndroidHelper.shaher_num.
        adb.setSingleChoiceItems(items, AndroidHelper.shaher_num, (dialog, which) -> AndroidHelper.shaher_num = which);
        alertDialog1 = adb.create();
        Objects.requireNonNull(alertDialog1.getWindow()).setBackgroundDrawable(new ColorDrawable(
                android.graphics.Color.TRANSPARENT));
        alertDialog1.setOnShowListener(dialog -> alertDialog1.getWindow()
                .getDecorView()
                .setLayoutDirection(View.LAYOUT_DIRECTION_RTL));
        alertDialog1.show();
    }

    /**
     * Digit style dialog choosing between Arabic-Indic and Western digits, saved as "num_styel";
     * set_array does not read this key, so n2 slot 11 keeps its fixed text.
     */
    public void CreateAlertDialogWithRadioButtonGroup5() {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        SpannableStringBuilder builder1 = new SpannableStringBuilder();
        // The two rows show the same nine digits in the two scripts so the user sees the result of
        // each choice.
        SpannableString redSpannable = new SpannableString("١ , ٢ , ٣ , ٤ , ٥ , ٦ , ٧, ٨ , ٩");
        redSpannable.setSpan(new ForegroundColorSpan(Color.parseColor("#4a4848")), 0, 32, 0);
        builder.append(redSpannable);
        redSpannable = new SpannableString("1 , 2 , 3 , 4 , 5 , 6 , 7 , 8 , 9");
        redSpannable.setSpan(new ForegroundColorSpan(Color.parseColor("#4a4848")), 0, 33, 0);
        builder1.append(redSpannable);
        final CharSequence[] items = {builder, builder1};
        final AlertDialog.Builder adb = new AlertDialog.Builder(this, android.R.style.Theme_Holo_Light_Dialog);
        builder = new SpannableStringBuilder();
        redSpannable = new SpannableString("طريقة كتابة الأرقام :");
        redSpannable.setSpan(new ForegroundColorSpan(Color.parseColor("#003333")), 0, 21, 0);
        builder.append(redSpannable);
        adb.setTitle(builder);
        adb.setPositiveButton("موافق", (dialog, which) -> {
            SharedPreferences prefs = getSharedPreferences("awqati", Context.MODE_PRIVATE);
            Editor editor = prefs.edit();
            int num_styelT = AndroidHelper.num_styel;
            editor.putInt("num_styel", num_styelT);

            editor.apply();

            alertDialog1.dismiss();
            set_array();
            Parcelable state = list_setting.onSaveInstanceState();
            SettingAdapter adapter = new SettingAdapter(Setting.this);
            list_setting.setAdapter(adapter);
            list_setting.onRestoreInstanceState(state);
            MainActivity.click_times.performClick();
        });
        // Tapping a row writes AndroidHelper.num_styel immediately.
        adb.setSingleChoiceItems(items, AndroidHelper.num_styel, (dialog, which) -> AndroidHelper.num_styel = which);
        alertDialog1 = adb.create();
        Objects.requireNonNull(alertDialog1.getWindow()).setBackgroundDrawable(new ColorDrawable(
                android.graphics.Color.TRANSPARENT));
        alertDialog1.setOnShowListener(dialog -> alertDialog1.getWindow()
                .getDecorView()
                .setLayoutDirection(View.LAYOUT_DIRECTION_RTL));
        alertDialog1.show();
    }

    /**
     * Summer-time dialog with on, off and automatic rows at indices 0, 1 and 2, saved as
     * "sunny_num" and shown in n2 slot 7.
     */
    public void CreateAlertDialogWithRadioButtonGroup6() {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        SpannableStringBuilder builder1 = new SpannableStringBuilder();
        SpannableStringBuilder builder2 = new SpannableStringBuilder();
        SpannableString redSpannable = new SpannableString("تشغيل");
        redSpannable.setSpan(new ForegroundColorSpan(Color.parseColor("#4a4848")), 0, 5, 0);
        builder.append(redSpannable);
        redSpannable = new SpannableString("إيقاف");
        redSpannable.setSpan(new ForegroundColorSpan(Color.parseColor("#4a4848")), 0, 5, 0);
        builder1.append(redSpannable);
        redSpannable = new SpannableString("تلقائي");
        redSpannable.setSpan(new ForegroundColorSpan(Color.parseColor("#4a4848")), 0, 6, 0);
        builder2.append(redSpannable);
        final CharSequence[] items = {builder, builder1, builder2};
        final AlertDialog.Builder adb = new AlertDialog.Builder(this, android.R.style.Theme_Holo_Light_Dialog);
        builder = new SpannableStringBuilder();
        redSpannable = new SpannableString("ضبط التوقيت الصيفي :");
        redSpannable.setSpan(new ForegroundColorSpan(Color.parseColor("#003333")), 0, 20, 0);
        builder.append(redSpannable);
        adb.setTitle(builder);
        adb.setPositiveButton("موافق", (dialog, which) -> {
            SharedPreferences prefs = getSharedPreferences("awqati", Context.MODE_PRIVATE);
            Editor editor = prefs.edit();
            int sunny_numT = AndroidHelper.sunny_num;
            editor.putInt("sunny_num", sunny_numT);
            editor.apply();
            alertDialog1.dismiss();
            set_array();
            Parcelable state = list_setting.onSaveInstanceState();
            SettingAdapter adapter = new SettingAdapter(Setting.this);
            list_setting.setAdapter(adapter);
            list_setting.onRestoreInstanceState(state);
            MainActivity.click_times.performClick();

        });
        // Preselection comes from AndroidHelper.sunny_num; set_array falls back to 2, the
        // automatic row, when the preference is absent.
        adb.setSingleChoiceItems(items, AndroidHelper.sunny_num, (dialog, which) -> AndroidHelper.sunny_num = which);
        alertDialog1 = adb.create();
        Objects.requireNonNull(alertDialog1.getWindow()).setBackgroundDrawable(new ColorDrawable(
                android.graphics.Color.TRANSPARENT));
        alertDialog1.setOnShowListener(dialog -> alertDialog1.getWindow()
                .getDecorView()
                .setLayoutDirection(View.LAYOUT_DIRECTION_RTL));
        alertDialog1.show();
    }

    /**
     * Translates saved preference values into row texts and writes them into n2; every stored
     * index is used directly as an array index, so values must stay within each array's size,
     * which the dialogs keep by saving only positions of lists with the same counts.
     */
    void set_array() {
        String[] method_names = new String[]{
                "التقويم الهاشمي - سوريا",
                "دائرة الشؤون الإسلامية - الامارات",
                "ديوان الوقف السني - العراق",
                "جامعة أم القرى",
                "رابطة العالم الإسلامي",
                "الهيئة المصرية العامة للمساحة",
                "جامعة العلوم الإسلامية بكارتشي",
                "معهد الجيوفيزيا  بجامعة طهران",
                "الاتحاد الإسلامي بأمريكا الشمالية",
                "وزارة الاوقاف والشؤون الاسلامية بالمغرب",
                "وزارة الاوقاف والشؤون الدينية بالجزائر",
        };
        String[] aser_names = new String[]{
                "شافعي - مالكي - حنبلي",
                "حنفي"
        };
        String[] ehaaa_names = new String[]{
                "بدون تعديل",
                "طريقة منتصف الليل",
                "طريقة سُبع الليل",
                "الطريقة القائمة على الزاوية"
        };
        String[] time_style_names = new String[]{
                "نمط 12 ساعة",
                "نمط 24 ساعة"
        };
        String[] shaher_names = new String[]{
                "كانون الثاني , شباط , آذار ...",
                "يناير , فبراير , مارس ..."
        };
        String[] sunny_names = new String[]{
                "تشغيل",
                "إيقاف",
                "تلقائي"
        };
        // Reads the same private "awqati" file that every dialog's positive button writes to.
        SharedPreferences settings = getSharedPreferences("awqati", Context.MODE_PRIVATE);
        String s;
        s = settings.getString("city", "-");
        // A city longer than five characters is shown up to its first comma, e.g. "Homs,Syria"
        // becomes "Homs"; the default "-" or any short value shows the tap-to-set prompt instead.
        if (Objects.requireNonNull(s).length() > 5)
            s = s.split(",")[0];
        else s = "اضفط هنا لتحديد مدينتك";

        // Slot 1 is the city row, which the click handler opens as Set_Location.
        n2[1] = s;

        // Index 0, the Syrian calendar, is assumed when no method has been saved.
        s = method_names[settings.getInt("method_num", 0)];
        n2[2] = s;

        s = aser_names[settings.getInt("aser_num", 0)];
        n2[3] = s;


        // The default here is 3, not 0, so without a saved value the angle-based method is shown.
        s = ehaaa_names[settings.getInt("ehaaa_num", 3)];
        n2[4] = s;


        s = time_style_names[settings.getInt("time_style", 0)];
        // Clock style goes to slot 9, the row that opens the time-style dialog; slots do not
        // follow the order of these reads.
        n2[9] = s;


        s = shaher_names[settings.getInt("shaher_num", 0)];
        n2[10] = s;


        // Summer time defaults to 2, the automatic row, and lands in slot 7.
        s = sunny_names[settings.getInt("sunny_num", 2)];
        n2[7] = s;
    }

    /**
     * Builds a send intent aimed at a messaging app's conversation screen; the recipient is passed
     * as the jid extra, the phone string followed by that app's user suffix, and any failure to
     * start it is ignored.
     */
    void whatsapp(Activity activity, String phone) {
        final String phoneNumberWithCountryCode = Util.format(phone);
        final String message = "";

        try {
            Intent i = new Intent(Intent.ACTION_MAIN);
            i.setComponent(new ComponentName("com.whatsapp", "com.whatsapp.Conversation"));
            i.setAction(Intent.ACTION_SEND);
            i.setType("text/plain");
            i.putExtra(Intent.EXTRA_TEXT, message);
            // Util.format from OkHttp formats the phone string with the US locale before the
            // suffix is appended.
            i.putExtra("jid", phoneNumberWithCountryCode + "@s.whatsapp.net");
            i.setPackage("com.whatsapp");
            activity.startActivity(i);
        } catch (Exception ignored) {
        }
    }

    /**
     * Applies the current theme: every colour and background is picked from a Style array at index
     * AndroidHelper.X, so X must be a valid index into all of them.
     */
    void set_style() {
        Window window = getWindow();
        // Status and navigation bar colours are parsed from colour strings, so each entry must be
        // a format Color.parseColor accepts.
        window.setStatusBarColor(Color.parseColor(Style.StatusBarColor[AndroidHelper.X]));
        window.setNavigationBarColor(Color.parseColor(Style.NavigationBarColor[AndroidHelper.X]));

        findViewById(R.id.home_main).setBackgroundResource(
                Style.home_main[AndroidHelper.X]);
        findViewById(R.id.text_name).setBackgroundResource(
                Style.activitys_back_titel[AndroidHelper.X]);
        ((CustomTextView) findViewById(R.id.text_name)).setTextColor(
                Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));
        findViewById(R.id.Relative_sora_List).setBackgroundResource(
                Style.activitys_back_list1[AndroidHelper.X]);
        // The list divider is recreated on each call so a theme change also recolours the lines
        // between rows.
        list_setting.setDivider(new ColorDrawable(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X])));
        // The divider thickness scales with screen height, e.g. 1920/550 gives 3 px.
        list_setting.setDividerHeight(AndroidHelper.Height / 550);
        findViewById(R.id.ln2).setBackgroundResource(
                Style.activitys_back_list1[AndroidHelper.X]);
        ((CustomTextView) findViewById(R.id.text333333333)).setTextColor(
                Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));
        findViewById(R.id.RoundKornerLinearLayout1).setBackgroundColor(
                Color.parseColor(Style.activitys_list_itme2[AndroidHelper.X]));
    }
}
