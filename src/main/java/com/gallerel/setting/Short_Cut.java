/*
 * Shows a styled list screen whose rows come from a shortcut_Adapter that is given this activity.
 * onCreate inflates the layout and sizes the title bar and list container as fractions of
 * AndroidHelper.Width and Height. It then attaches the adapter and calls set_style. set_style
 * colours the status and navigation bars, the backgrounds, the title text and the list dividers
 * from Style arrays indexed by AndroidHelper.X. Because set_style uses list_sora, list_sora must
 * be assigned before it runs. The back key finishes the activity.
 */
package com.gallerel.setting;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.gallerel.AndroidHelper;
import com.gallerel.R;
import com.gallerel.Style;
import com.gallerel.custom.CustomTextView;

public class Short_Cut extends AppCompatActivity {
    /**
     * Assigned in onCreate and null until then, so set_style must not run earlier.
     */
    ListView list_sora;
    String[] n = {"القرآن الكريم", "تلاوة القرآن الكريم", "تفسير القرآن الكريم", "ترجمة القرآن الكريم", "البحث في القرآن الكريم",
            "أدعية وأذكار", "الأحاديث النبوية", "اتجاه القبلة", "قصص الأنبياء", "حاسبة الزكاة", "أسماء الله الحسنى", "المسبحة", "الآذان",
            "صدقة جارية", "فيديوهات إسلامية", "القاموس", "صور وبطاقات", "الموسوعة الشعرية", "حدث في مثل هذا اليوم", "فيديوهات طبخ", "وصفات أكلات",
            "معاني الأسماء", "تفسير الأحلام", "حكم وأقوال", "هل تعلم ؟",
            "أمثال شعبية", "صحف ومجلات", "مسجات ورسائل", "حالات واتس اب", "موسوعة العملات", "تطبيقاتي", "حاسبة الدورة الشهرية", "اللياقة البدنية", "الإسعافات الأولية",
            "معلومات طبية", "فيديوهات طبية", "موسوعة الأعشاب", "السعرات الحرارية", "حساب كتلة الجسم", "كرة قدم", "طرف مضحكة", "إكس - أو", "سودوكو", "4 كلمات",
            "تركيب الصور", "حالة الطقس", "المناسبات والأعياد", "التوقيت حول العالم", "أحسب عمرك", "أطوار القمر", "كلمة السر",
            "أطلس العالم", "بيانو", "نونوغرام", "تركيب المكعبات", "ضوء الفلاش", "تحويل القياسات", "الآلة الحاسبة", "حساب الطول", "حساب الزاوية",
            "قراءة الباركود", "برنامج الاسبوع", "حساب سرعة الإنترنت", "الفرق بين صورتين", "الأربعة تربح", "جسم الانسان", "قائمة المشتريات",
            "موسوعة الدواء", "توصيل الألوان"};

    int[] srs = {R.drawable.ic_icon_a1, R.drawable.ic_icon_a2, R.drawable.ic_icon_a3, R.drawable.ic_icon_a4,
            R.drawable.ic_icon_a8, R.drawable.ic_icon_a6, R.drawable.ic_icon_a7, R.drawable.ic_icon_a5,
            R.drawable.ic_icon_a9, R.drawable.ic_icon_a10, R.drawable.ic_icon_a11, R.drawable.ic_icon_a12,
            R.drawable.ic_icon_a13, R.drawable.ic_icon_a14, R.drawable.ic_icon_a15, R.drawable.ic_icon_b1,
            R.drawable.ic_icon_b2, R.drawable.ic_icon_b18, R.drawable.ic_icon_b4, R.drawable.ic_icon_b5,
            R.drawable.ic_icon_b6, R.drawable.ic_icon_b7, R.drawable.ic_icon_b8, R.drawable.ic_icon_b9,
            R.drawable.ic_icon_b10, R.drawable.ic_icon_b11, R.drawable.ic_icon_b13, R.drawable.ic_icon_b12,
            R.drawable.ic_icon_b16, R.drawable.ic_icon_b3, R.drawable.ic_icon_b14, R.drawable.ic_icon_c1,
            R.drawable.ic_icon_c2, R.drawable.ic_icon_c3, R.drawable.ic_icon_c4, R.drawable.ic_icon_c5,
            R.drawable.ic_icon_c6, R.drawable.ic_icon_c7, R.drawable.ic_icon_c8, R.drawable.ic_icon_d1,
            R.drawable.ic_icon_d2, R.drawable.ic_icon_d5, R.drawable.ic_icon_d6, R.drawable.ic_icon_d7,
            R.drawable.ic_icon_d8, R.drawable.ic_icon_e1, R.drawable.ic_icon_e2, R.drawable.ic_icon_e3,
            R.drawable.ic_icon_e4, R.drawable.ic_icon_e5, R.drawable.ic_icon_d9, R.drawable.ic_icon_b17,
            R.drawable.ic_icon_d12, R.drawable.ic_icon_d10, R.drawable.ic_icon_d11, R.drawable.ic_icon_f1,
            R.drawable.ic_icon_f2, R.drawable.ic_icon_f6, R.drawable.ic_icon_f4, R.drawable.ic_icon_f5,
            R.drawable.ic_icon_f8, R.drawable.ic_icon_f7, R.drawable.ic_icon_f9, R.drawable.ic_icon_d3,
            R.drawable.ic_icon_d4, R.drawable.ic_icon_d13, R.drawable.ic_icon_c9, R.drawable.ic_icon_f3,
            R.drawable.ic_icon_c10, R.drawable.ic_icon_d15};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.short_cut);
        LinearLayout.LayoutParams layoutParams;
        // Uses the same centred title geometry as the style screen: 60% of the width, 5.5% of the
        // height and a 20% left margin.
        layoutParams = new LinearLayout.LayoutParams(AndroidHelper.Width * 6 / 10, AndroidHelper.Height * 55 / 1000);
        layoutParams.setMargins(AndroidHelper.Width * 2 / 10, AndroidHelper.Height * 2 / 100, 0, 0);
        findViewById(R.id.text_name).setLayoutParams(layoutParams);
        list_sora = (ListView) findViewById(R.id.sora_List);
        layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1F);
        // Each side margin is 9.3% of the width. For example, Width 1080 gives 100 px after 100.44
        // is truncated. The weight of 1 lets the container fill the remaining height.
        layoutParams.setMargins(AndroidHelper.Width * 93 / 1000, AndroidHelper.Height * 2 / 100, AndroidHelper.Width * 93 / 1000, AndroidHelper.Height * 3 / 100);
        findViewById(R.id.Relative_sora_List).setLayoutParams(layoutParams);

        shortcut_Adapter adapter = new shortcut_Adapter(this);
        list_sora.setAdapter(adapter);
        // This runs after the adapter is set and list_sora is assigned, because set_style changes
        // the list's divider.
        set_style();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the activity. Every key, back included, still returns false, which reports
        // the event as not consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK)
            finish();
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This is only a request for garbage collection after teardown, and the runtime may ignore
        // it.
        Runtime.getRuntime().gc();
    }


    void set_style() {
        Window w = getWindow();
        w.setStatusBarColor(Color.parseColor(Style.StatusBarColor[AndroidHelper.X]));
        w.setNavigationBarColor(Color.parseColor(Style.NavigationBarColor[AndroidHelper.X]));
        findViewById(R.id.home_main).setBackgroundResource(Style.home_main[AndroidHelper.X]);
        findViewById(R.id.text_name).setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
        ((CustomTextView) findViewById(R.id.text_name)).setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));
        findViewById(R.id.Relative_sora_List).setBackgroundResource(Style.activitys_back_list1[AndroidHelper.X]);
        // The dividers reuse the colour of the settings row titles. setDivider resets the divider
        // height, so setDividerHeight has to come after it.
        list_sora.setDivider(new ColorDrawable(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X])));
        // Height / 550 is truncated, so Height 2200 gives 4 px. Screens under 550 px tall get 0,
        // which shows no divider.
        list_sora.setDividerHeight(AndroidHelper.Height / 550);
    }
}
