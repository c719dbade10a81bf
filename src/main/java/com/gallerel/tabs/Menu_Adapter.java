/*
 * Builds the tiles of a menu grid. The constructor picks one row of matching label and icon arrays
 * and works out every pixel size once, as a fraction of AndroidHelper.Width. getView then turns
 * each cell into an icon above a text label inside a padded container. Backgrounds and text color
 * come from Style arrays, looked up with AndroidHelper.X when each cell is built. An item is
 * identified only by its position, so callers map clicks by index.
 */
package com.gallerel.tabs;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.res.ResourcesCompat;

import com.gallerel.AndroidHelper;
import com.gallerel.R;
import com.gallerel.Style;

public class Menu_Adapter extends BaseAdapter {
    /**
     * Six rows of labels, one per menu. The order within a row fixes the click positions that a
     * hosting fragment switches on, so reordering a row means making the same change in src and in
     * that fragment's switch.
     */
    private final String[][] names = {{"البحث في القرآن الكريم", "تلاوة القرآن الكريم", "القرآن الكريم", "ترجمة القرآن الكريم",
            "تفسير القرآن الكريم", "إعراب القرآن الكريم", "أدعية وأذكار", "الأحاديث النبوية", "أسماء الله الحسنى"
            , "المسبحة", "حاسبة الزكاة", "اتجاه القبلة", "فيديوهات إسلامية", "أوقات الصلاة", "قصص الأنبياء",
            "الأذان", "صدقة جارية"},

            {"حدث في مثل هذا اليوم", "الموسوعة الشعرية", "صور وبطاقات", "تفسير الأحلام", "معاني الأسماء", "القاموس",
                    "موسوعة الموبايلات", "موسوعة الطوابع", "موسوعة العملات", "وصفات أكلات", "فيديوهات طبخ",
                    "أطلس العالم", "هل تعلم ؟", "حكم وأقوال", "أمثال شعبية", "مسجات ورسائل", "حالات واتس اب",
                    "صحف ومجلات", "تطبيقاتي"},

            {"معلومات طبية", "الإسعافات الأولية", "اللياقة البدنية", "حاسبة الدورة الشهرية", "حاسبة الحمل",
                    "حساب كتلة الجسم", "السعرات الحرارية", "موسوعة الأعشاب", "فيديوهات طبية", "جسم الأنسان",
                    "موسوعة الدواء"},

            {"مختبر الألوان", "الكنز المفقود", "السمكري الذكي", "شمس و قمر",
                    "طرف مضحكة", "مغامرات زين و لين", "كرة قدم", "تركيب الصور", "قطع خلية النحل",
                    "تركيب المكعبات", "سودوكو", "كلمة السر", "كلمات متقاطعة", "نونوغرام", "الطريق الوحيد",
                    "توصيل الألوان", "الفرق بين صورتين", "الأربعة تربح", "خمسات", "4 كلمات",
                    "الهوكي الهوائي", "الحلقات الملونة", "بيانو", "إكس - أو"},

            {"أحسب عمرك", "المناسبات والأعياد", "حالة الطقس", "أطوار القمر", "التوقيت حول العالم", "تحويل التاريخ"},

            {"ضوء الفلاش", "تحويل القياسات", "الآلة الحاسبة", "حساب الطول", "حساب الزاوية",
                    "قراءة الباركود", "برنامج الاسبوع", "حساب سرعة الإنترنت", "قائمة المشتريات"}};

    /**
     * Icons that match names: src[r][i] is drawn above names[r][i]. Each row has as many entries
     * as the same row of names (17, 19, 11, 24, 6, 9 in turn). getView relies on this because it
     * indexes both arrays with the same row and position.
     */
    private final int[][] src = {{R.drawable.ic_icon_a8, R.drawable.ic_icon_a2, R.drawable.ic_icon_a1, R.drawable.ic_icon_a4,
            R.drawable.ic_icon_a3, R.drawable.ic_icon_a17, R.drawable.ic_icon_a6, R.drawable.ic_icon_a7, R.drawable.ic_icon_a11
            , R.drawable.ic_icon_a12, R.drawable.ic_icon_a10, R.drawable.ic_icon_a5, R.drawable.ic_icon_a15, R.drawable.ic_icon_a16,
            R.drawable.ic_icon_a9, R.drawable.ic_icon_a13, R.drawable.ic_icon_a14},

            {R.drawable.ic_icon_b4, R.drawable.ic_icon_b15, R.drawable.ic_icon_b2, R.drawable.ic_icon_b8,
                    R.drawable.ic_icon_b7, R.drawable.ic_icon_b1, R.drawable.ic_icon_b18, R.drawable.ic_icon_b19,
                    R.drawable.ic_icon_b3, R.drawable.ic_icon_b6, R.drawable.ic_icon_b5, R.drawable.ic_icon_b17,
                    R.drawable.ic_icon_b10, R.drawable.ic_icon_b9, R.drawable.ic_icon_b11, R.drawable.ic_icon_b12,
                    R.drawable.ic_icon_b16, R.drawable.ic_icon_b13, R.drawable.ic_icon_b14},

            {R.drawable.ic_icon_c4, R.drawable.ic_icon_c3, R.drawable.ic_icon_c2, R.drawable.ic_icon_c1,
                    R.drawable.ic_icon_c11, R.drawable.ic_icon_c8, R.drawable.ic_icon_c7, R.drawable.ic_icon_c6,
                    R.drawable.ic_icon_c5, R.drawable.ic_icon_c9, R.drawable.ic_icon_c10},

            {R.drawable.my_game1, R.drawable.my_game2, R.drawable.my_game3, R.drawable.my_game4,
                    R.drawable.ic_icon_d2, R.drawable.ic_icon_d19, R.drawable.ic_icon_d1, R.drawable.ic_icon_d8,
                    R.drawable.ic_icon_d14, R.drawable.ic_icon_d11, R.drawable.ic_icon_d6, R.drawable.ic_icon_d9,
                    R.drawable.ic_icon_d18, R.drawable.ic_icon_d10, R.drawable.ic_icon_d13, R.drawable.ic_icon_d15,
                    R.drawable.ic_icon_d3, R.drawable.ic_icon_d4, R.drawable.ic_icon_d20, R.drawable.ic_icon_d7,
                    R.drawable.ic_icon_d16, R.drawable.ic_icon_d17, R.drawable.ic_icon_d12, R.drawable.ic_icon_d5},

            {R.drawable.ic_icon_e4, R.drawable.ic_icon_e2, R.drawable.ic_icon_e1, R.drawable.ic_icon_e5, R.drawable.ic_icon_e3,
                    R.drawable.ic_icon_e6},

            {R.drawable.ic_icon_f1, R.drawable.ic_icon_f2, R.drawable.ic_icon_f6, R.drawable.ic_icon_f4,
                    R.drawable.ic_icon_f5, R.drawable.ic_icon_f8, R.drawable.ic_icon_f7, R.drawable.ic_icon_f9, R.drawable.ic_icon_f3}};

    private final Context context;
    /**
     * poz selects the row of names and src and must be 0 to 5. It is not checked, so any other
     * value fails with ArrayIndexOutOfBoundsException at the first getCount call.
     */
    private final int poz, padding, imagePadding, imageHeight, textHeight;
    private final float T_size;
    private final Typeface typeface;

    /**
     * Package-private. It computes every pixel size once so that getView does no arithmetic. With
     * AndroidHelper.Width = 1080 the results are imageHeight 183, textHeight 108, padding 10 and
     * imagePadding 15.
     */
    Menu_Adapter(int poz, Context context) {
        this.poz = poz;
        imageHeight = (AndroidHelper.Width * 170) / 1000;
        textHeight = (AndroidHelper.Width * 100) / 1000;
        padding = (AndroidHelper.Width / 100);
        imagePadding = (AndroidHelper.Width / 70);
        // Width / 28 is integer division done before the cast, so the fraction is dropped: 1080
        // gives 38.0, not 38.57.
        T_size = (float) (AndroidHelper.Width / 28);
        // Loaded once in the constructor and shared by every label that getView creates.
        typeface = ResourcesCompat.getFont(context, R.font.swissra_bold);
        this.context = context;
    }

    @Override
    public int getCount() {
        // The grid shows one cell per entry in the chosen row, for example 17 for row 0.
        return names[poz].length;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position boxed as an Integer, not a data object. getItemId also returns the
        // position, so ids change if the arrays are reordered.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Builds a fresh view tree on every call and never reads convertView, which is why the
     * ViewHolder lint warning is suppressed. The tree is an outer RelativeLayout for spacing,
     * holding a vertical LinearLayout with the tile background, which holds the icon and then the
     * label.
     */
    @SuppressLint("ViewHolder")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RelativeLayout layoutButton = new RelativeLayout(context);
        // The background sits on the inner layout, so this padding leaves a gap of 2 × padding
        // between neighboring tiles, which is 20 px at width 1080.
        layoutButton.setPadding(padding, padding, padding, padding);

        LinearLayout layoutMain = new LinearLayout(context);
        layoutMain.setOrientation(LinearLayout.VERTICAL);
        layoutMain.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // This background, the label background and the label color all come from Style arrays
        // indexed by the same AndroidHelper.X, so every one of those arrays needs an entry at that
        // index.
        layoutMain.setBackgroundResource(Style.main_button_back[AndroidHelper.X]);

        AppCompatImageView imageView = new AppCompatImageView(context);
        imageView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, imageHeight));
        // CENTER_INSIDE shrinks the icon to fit inside imageHeight minus the vertical
        // imagePadding, but never enlarges it.
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        imageView.setImageResource(src[poz][position]);
        imageView.setPadding(0, imagePadding, 0, imagePadding);

        TextView textView = new TextView(context);
        textView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, textHeight, 1));
        textView.setGravity(Gravity.CENTER);
        // COMPLEX_UNIT_PX treats T_size as raw pixels, so the text scales with AndroidHelper.Width
        // and not with the system font-size setting.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size);
        textView.setTypeface(typeface);
        textView.setText(names[poz][position]);
        textView.setBackgroundResource(Style.main_button_text[AndroidHelper.X]);
        // Color.parseColor throws IllegalArgumentException if the Style entry is not a color
        // string it can parse.
        textView.setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));
        textView.setPadding(padding, 0, padding, 0);

        // The order of addView sets the vertical order: icon on top, label below.
        layoutMain.addView(imageView);
        layoutMain.addView(textView);
        layoutButton.addView(layoutMain);
        return layoutButton;
    }
}
