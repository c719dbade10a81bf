/*
 * Builds one disabled row for each entry of the shared static list Awqat_Salat.days, so that list
 * must be filled before the list asks for rows. Each entry is a dash-separated string. Its field
 * 0, a weekday index into days, and six further fields become eight text cells laid side by side.
 * The row whose position equals today's day of month minus one gets a different background, which
 * assumes the list starts at the first day of the month.
 */
package com.gallerel.adapters.adapters1;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.gallerel.AndroidHelper;
import com.gallerel.R;
import com.gallerel.Style;
import com.gallerel.activitys.activitys1.Awqat_Salat;

import java.util.Calendar;

public class Awqat_Adapter extends BaseAdapter {

  private final Context context;
  /**
   * Day of the month (1 to 31), read once when the adapter is created; it does not advance if the
   * adapter outlives that day.
   */
  int day_num;
  /**
   * Row height, Width / 9; a width of 1080 gives 120 px.
   */
  private final int H = AndroidHelper.Width / 9;
  /**
   * Width of each of the seven wide cells: 1080 * 12 / 100 = 129 px after integer division.
   */
  private final int W = AndroidHelper.Width * 12 / 100;
  /**
   * Width of the last, narrow cell: 1080 * 6 / 100 = 64 px. Seven wide cells plus this one take
   * 967 px of a 1080 px row.
   */
  private final int W0 = AndroidHelper.Width * 6 / 100;
  private final float T_size;
  /**
   * Text size for the narrow cell; both sizes use Width / 26, which is 41 px at a width of 1080.
   */
  private final float T_size2;
  /**
   * Index 0 is blank, so weekday values 1 to 7 map straight to names. A field of 0 shows nothing,
   * and a value outside 0..7 throws ArrayIndexOutOfBoundsException.
   */
  String[] days = new String[]{"", //  0
          "الأحد", //                    1
          "الاثنين", //                  2
          "الثلاثاء", //                 3
          "الأربعاء", //                  4
          "الخميس",
          "الجمعة",
          "السبت"
  };

  public Awqat_Adapter(Context context1) {
    this.context = context1;
    T_size = AndroidHelper.Width / 26;
    T_size2 = AndroidHelper.Width / 26;
    Calendar c = Calendar.getInstance();
    day_num = c.get(Calendar.DATE);
  }

  @Override
  public int getCount() {
    // The row count follows the shared list, so an empty list shows no rows.
    return Awqat_Salat.days.size();
  }

  @Override
  public Object getItem(int position) {
    return "";
  }

  @Override
  public boolean isEnabled(int position) {
    // Every row is disabled, so the list delivers no clicks or selection for it.
    return false;
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  @SuppressLint("ResourceAsColor")
  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    LinearLayout L1 = new LinearLayout(context);
    L1.setOrientation(LinearLayout.HORIZONTAL);


    // ====================================== sub views
    TextView T1_1 = new TextView(context);

    LinearLayout.LayoutParams Tp1_1 = new LinearLayout.LayoutParams(W, H);

    T1_1.setLayoutParams(Tp1_1);
    T1_1.setGravity(Gravity.CENTER);
    T1_1.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size);
    Typeface typeNew = ResourcesCompat.getFont(context, R.font.arialbd);
    T1_1.setTypeface(typeNew);
    // =====================================
    // =====================================
    TextView T1_2 = new TextView(context);

    LinearLayout.LayoutParams Tp1_2 = new LinearLayout.LayoutParams(W, H);
    T1_2.setLayoutParams(Tp1_2);
    T1_2.setGravity(Gravity.CENTER);
    T1_2.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size);
    Typeface typeNew2 = ResourcesCompat.getFont(context, R.font.arialbd);
    T1_2.setTypeface(typeNew2);
    // =====================================
    // =====================================
    TextView T1_3 = new TextView(context);

    LinearLayout.LayoutParams Tp1_3 = new LinearLayout.LayoutParams(W, H);
    T1_3.setLayoutParams(Tp1_3);
    T1_3.setGravity(Gravity.CENTER);
    T1_3.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size);
    Typeface typeNew3 = ResourcesCompat.getFont(context, R.font.arialbd);
    T1_3.setTypeface(typeNew3);
    // =====================================
    // =====================================
    TextView T1_4 = new TextView(context);

    LinearLayout.LayoutParams Tp1_4 = new LinearLayout.LayoutParams(W, H);
    T1_4.setLayoutParams(Tp1_4);
    T1_4.setGravity(Gravity.CENTER);
    T1_4.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size);
    Typeface typeNew4 = ResourcesCompat.getFont(context, R.font.arialbd);
    T1_4.setTypeface(typeNew4);
    // =====================================
    // =====================================
    TextView T1_5 = new TextView(context);

    LinearLayout.LayoutParams Tp1_5 = new LinearLayout.LayoutParams(W, H);
    T1_5.setLayoutParams(Tp1_5);
    T1_5.setGravity(Gravity.CENTER);
    T1_5.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size);
    Typeface typeNew5 = ResourcesCompat.getFont(context, R.font.arialbd);
    T1_5.setTypeface(typeNew5);
    // =====================================
    // =====================================
    TextView T1_6 = new TextView(context);

    LinearLayout.LayoutParams Tp1_6 = new LinearLayout.LayoutParams(W, H);
    T1_6.setLayoutParams(Tp1_6);
    T1_6.setGravity(Gravity.CENTER);
    T1_6.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size);
    Typeface typeNew6 = ResourcesCompat.getFont(context, R.font.arialbd);
    T1_6.setTypeface(typeNew6);
    // =====================================
    // =====================================
    TextView T1_7 = new TextView(context);

    LinearLayout.LayoutParams Tp1_7 = new LinearLayout.LayoutParams(W, H);
    T1_7.setLayoutParams(Tp1_7);
    T1_7.setGravity(Gravity.CENTER);
    T1_7.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size);
    Typeface typeNew7 = ResourcesCompat.getFont(context, R.font.arialbd);
    T1_7.setTypeface(typeNew7);
    // =====================================
    // =====================================
    TextView T1_8 = new TextView(context);

    // Only this last cell uses the narrow width W0 and T_size2.
    LinearLayout.LayoutParams Tp1_8 = new LinearLayout.LayoutParams(W0, H);
    T1_8.setLayoutParams(Tp1_8);
    T1_8.setGravity(Gravity.CENTER);
    T1_8.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size2);
    Typeface typeNew8 = ResourcesCompat.getFont(context, R.font.arialbd);
    T1_8.setTypeface(typeNew8);
    // =====================================
    if (position == day_num - 1) {
      L1.setBackgroundColor(Color.parseColor(Style.activitys_list_itme2[AndroidHelper.X]));
    } else {
      L1.setBackgroundColor(Color.parseColor(Style.activitys_list_itme1[AndroidHelper.X]));
    }
    // ======================
    T1_1.setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));
    T1_2.setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));
    T1_3.setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));
    T1_4.setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));
    T1_5.setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));
    T1_6.setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));
    T1_7.setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));
    T1_8.setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));
    // ======================

    // each entry is split on "-": [1] indexes the days array, [2]..[7] fill the six time columns
    T1_6.setText(Awqat_Salat.days.get(position).split("-")[7]);
    T1_5.setText(Awqat_Salat.days.get(position).split("-")[6]);
    T1_4.setText(Awqat_Salat.days.get(position).split("-")[5]);
    T1_3.setText(Awqat_Salat.days.get(position).split("-")[4]);
    T1_2.setText(Awqat_Salat.days.get(position).split("-")[3]);
    T1_1.setText(Awqat_Salat.days.get(position).split("-")[2]);
    // Integer.valueOf throws NumberFormatException if field [1] is not a whole number.
    T1_7.setText(days[Integer.valueOf(Awqat_Salat.days.get(position).split("-")[1])]);
    // Each setText call splits the entry again. An entry with fewer than eight fields throws
    // ArrayIndexOutOfBoundsException at the first index it lacks.
    T1_8.setText(Awqat_Salat.days.get(position).split("-")[0]);


    // The child order fixes the column order: field [7] comes first, then fields down to [2], then
    // the weekday name, and finally field [0] in the narrow cell.
    L1.addView(T1_6);
    L1.addView(T1_5);
    L1.addView(T1_4);
    L1.addView(T1_3);
    L1.addView(T1_2);
    L1.addView(T1_1);
    L1.addView(T1_7);
    L1.addView(T1_8);


    return L1;
  }
}
