package com.gallerel.adapters.adapters4;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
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
import com.gallerel.activitys.activitys4.one_way.OneWay1;

/**
 * Grid adapter for one-way levels, showing done, locked and open cells.
 */
public class OneWay1_Adapter extends BaseAdapter {

    /**
     * Must be at least OneWay1.max_level long, because getCount reads that value and getView
     * indexes this array by position.
     */
    private final boolean[] level_done; // مصفوفة بولينية لتحديد إذا كان المستوى قد تم إنجازه
    private final int lock_number;
    private final float T_size; // حجم خط النص
    private final Context context; // سياق التطبيق
    private final int H; // ارتفاع العنصر
    private final int W; // عرض العنصر
    private final int p; // المسافة الداخلية بين العناصر
    /**
     * Background pattern repeating every eight cells; "0" picks the first list colour and anything
     * else the second, which gives a checkerboard on a four-column grid.
     */
    private final String[] aaa0 = {"0", "1", "0", "1", "1", "0", "1", "0",}; // مصفوفة سلاسل نصية (للاستخدام الشرطي)

    // الباناء
    public OneWay1_Adapter(Context context, boolean[] level_done, int lock_number) {
        this.level_done = level_done;
        this.lock_number = lock_number;
        this.T_size = (AndroidHelper.Width / 20.0f); // حساب حجم الخط
        this.H = AndroidHelper.Width * 15 / 100; // ارتفاع العنصر
        // The tick badge is 4.5% of screen width, 45 px on a 1000 px screen; the lock uses the
        // same value as padding.
        this.W = AndroidHelper.Width * 45 / 1000;
        this.p = AndroidHelper.Width * 5 / 1000; // المسافة الداخلية بين العناصر
        this.context = context; // تعيين السياق

    }

    // الطريقة العامة لمعرفة عدد العناصر في القائمة
    @Override
    public int getCount() {
        // The count comes from OneWay1, not from level_done, so the two must stay in step.
        return OneWay1.max_level;
    }

    // الطريقة الخاصة بالحصول على الكائن عند موضع معين
    @Override
    public Object getItem(int position) {
        return null;
    }

    // الطريقة الخاصة بالحصول على المعرف لعنصر معين
    @Override
    public long getItemId(int position) {
        return position;
    }

    // هذه الدالة تحدد شكل كل عنصر في الشبكة.
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // إنشاء نموذج التخطيط
        RelativeLayout rl = new RelativeLayout(context); // إنشاء العنصر الرئيسي فوريت
        rl.setPadding(p, p, p, p); // تحديد المسافة الداخلية

        // إذا كان المستوى قد تم إنجازه
        if (level_done[position]) {
            AppCompatImageView button = new AppCompatImageView(context);
            // Padding only on the right and bottom moves the tick in from the corner it is aligned
            // to.
            button.setPadding(0, 0, p, p);
            button.setImageResource(R.drawable.ic_correct);
            button.setColorFilter(Color.parseColor(Style.activitys_progress[AndroidHelper.X]), PorterDuff.Mode.SRC_IN);
            RelativeLayout.LayoutParams t23 = new RelativeLayout.LayoutParams(W, W);
            t23.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            t23.addRule(RelativeLayout.ALIGN_PARENT_RIGHT );
            button.setLayoutParams(t23);

            TextView button2 = new TextView(context); // إنشاء النص
            button2.setLayoutParams(new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, H));// تحديد حجم الفوريت
            button2.setGravity(Gravity.CENTER);
            // Levels are shown counting from 1 while positions count from 0.
            button2.setText((position + 1) + ""); // تعيين النص
            button2.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size); // تحديد حجم الخط
            button2.setTypeface(ResourcesCompat.getFont(context, R.font.arialbd));//usual font family;
            button2.setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X])); // استخدام نمط اللون
            if (aaa0[position % 8].contains("0"))
                button2.setBackgroundColor(Color.parseColor(Style.activitys_list_itme1[AndroidHelper.X]));
            else button2.setBackgroundColor(Color.parseColor(Style.activitys_list_itme2[AndroidHelper.X]));
            // The tick is added after the text so it is drawn on top in the RelativeLayout.
            rl.addView(button2);
            rl.addView(button);

        } // إذا كان الموضع أكبر من عدد الأقفال
        else if (position > lock_number) {
            AppCompatImageView button = new AppCompatImageView(context);
            // Padding W on every side keeps the lock icon small inside the H-tall cell.
            button.setPadding(W, W, W, W);
            button.setImageResource(R.drawable.ic_lock);
            button.setColorFilter(Color.parseColor(Style.activitys_progress[AndroidHelper.X]), PorterDuff.Mode.SRC_IN);
            button.setLayoutParams(new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, H));
            button.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            if (aaa0[position % 8].contains("0"))
                button.setBackgroundColor(Color.parseColor(Style.activitys_list_itme1[AndroidHelper.X]));
            else button.setBackgroundColor(Color.parseColor(Style.activitys_list_itme2[AndroidHelper.X]));
            rl.addView(button);
        } // إذا لم يتم إنجاز المستوى
        else {
            TextView button = new TextView(context); // إنشاء النص
            button.setLayoutParams(new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, H));// تحديد حجم الفوريت
            button.setGravity(Gravity.CENTER);
            button.setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X])); // استخدام نمط اللون
            button.setText((position + 1) + ""); // تعيين النص
            button.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size); // تحديد حجم الخط
            button.setTypeface(ResourcesCompat.getFont(context, R.font.arialbd));//usual font family;
            if (aaa0[position % 8].contains("0"))
                button.setBackgroundColor(Color.parseColor(Style.activitys_list_itme1[AndroidHelper.X]));
            else button.setBackgroundColor(Color.parseColor(Style.activitys_list_itme2[AndroidHelper.X]));
            rl.addView(button);
        }
        return rl; // إرجاع العنصر الرئيسي
    }

}
