/*
 * Builds the rows of the settings list in code rather than inflating a layout. Each row holds a
 * title stacked over a subtitle in a weighted column, with a fixed-size icon on the right. Rows
 * alternate between two background colours. Titles and icons are parallel arrays indexed by list
 * position. Every colour comes from a Style array indexed by AndroidHelper.X, which is read again
 * each time a row is built.
 */
package com.gallerel.setting;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.res.ResourcesCompat;

import com.gallerel.AndroidHelper;
import com.gallerel.R;
import com.gallerel.Style;

public class SettingAdapter extends BaseAdapter {
    private final Context context;
    private final String[] titles = {"الآذان والتنبيهات", "اختر موقعك", "طريقة حساب مواقيت الصلاة",
            "طريقة حساب وقت العصر", "طريقة حساب وقت الفجر والعشاء في بعض البلاد",
            "تخصيص أوقات الصلاة", "ضبط وقت إقامة الصلاة", "ضبط التوقيت الصيفي",
            "تصحيح التاريخ الهجري", "طريقة عرض الأوقات", "اختيار أسماء الأشهر الميلادية",
            "طريقة كتابة الأرقام", "اللون العام للتطبيق", "إنشاء اختصارات"};
    /**
     * This array must stay as long as titles. getCount returns titles.length, so a shorter icons
     * array would make getView throw.
     */
    private final int[] icons = {R.drawable.ic_mosque, R.drawable.ic_location, R.drawable.ic_settings,
            R.drawable.ic_settings, R.drawable.ic_settings, R.drawable.ic_control,
            R.drawable.ic_control, R.drawable.ic_watch, R.drawable.ic_calendar,
            R.drawable.ic_digital_clock, R.drawable.ic_calendar2, R.drawable.ic_number,
            R.drawable.ic_color, R.drawable.ic_home};
    /**
     * Text sizes in pixels, derived from the screen width. For example, Width 1080 gives 46.96 px
     * for titles and 43.2 px for subtitles.
     */
    private final float T_size, T_size2;
    /**
     * These values are fixed when the adapter is constructed. Width 1080 gives a 180 px square
     * icon with 27 px padding on each side.
     */
    private final int iconSize = AndroidHelper.Width / 6;
    private final int iconPadding = AndroidHelper.Width / 40;

    public SettingAdapter(Context context) {
        this.context = context;
        T_size = (float) AndroidHelper.Width / 23F;
        T_size2 = (float) AndroidHelper.Width / 25F;
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public Object getItem(int position) {
        // Every item is reported as the empty string, so only the position carries meaning,
        // through getItemId.
        return "";
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is ignored and a new row is built on every call. As a result, each row shows
        // the current style index.
        LinearLayout l = new LinearLayout(context);
        l.setOrientation(LinearLayout.HORIZONTAL);
        l.setGravity(Gravity.CENTER);


        LinearLayout ll = new LinearLayout(context);
        ll.setOrientation(LinearLayout.VERTICAL);
        // A width of MATCH_PARENT with weight 1 lets the text column take whatever space the icon
        // leaves.
        ll.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1F));

        TextView txt = new TextView(context);
        txt.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        txt.setText(titles[position]);
        txt.setGravity(Gravity.RIGHT);
        txt.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size);
        txt.setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));
        txt.setTypeface(ResourcesCompat.getFont(context, R.font.arialbd));

        TextView subtitle = new TextView(context);
        subtitle.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        // The position also indexes Setting.n2, so that array needs an entry for every title.
        subtitle.setText(AndroidHelper.conv(Setting.n2[position]));
        subtitle.setGravity(Gravity.RIGHT);
        subtitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size2);
        subtitle.setTextColor(Color.parseColor(Style.activitys_progress2[AndroidHelper.X]));
        subtitle.setTypeface(ResourcesCompat.getFont(context, R.font.arialbd));

        // Even positions use the first list colour and odd positions the second. For example, rows
        // 0, 2 and 4 share one background.
        if (position % 2 == 0)
            l.setBackgroundColor(Color.parseColor(Style.activitys_list_itme1[AndroidHelper.X]));
        else
            l.setBackgroundColor(Color.parseColor(Style.activitys_list_itme2[AndroidHelper.X]));

        ll.addView(txt);
        ll.addView(subtitle);

        AppCompatImageView imageView = new AppCompatImageView(context);
        imageView.setLayoutParams(new LinearLayout.LayoutParams(iconSize, iconSize));
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        imageView.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);
        imageView.setImageResource(icons[position]);

        // Adding the text column before the icon puts the icon at the right end of the row.
        l.addView(ll);
        l.addView(imageView);
        return l;
    }
}
