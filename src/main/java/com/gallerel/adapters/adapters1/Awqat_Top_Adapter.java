/*
 * Supplies one disabled header row for the table that Awqat_Adapter fills. It uses the same W and
 * H formulas and adds its cells in the same child order, so its six fixed labels sit above that
 * adapter's six time fields. A seventh, stretching cell covers the rest of the row. Sizes come
 * from AndroidHelper.Width in the constructor and field initializers. Colors are read from Style
 * at AndroidHelper.X when the row is built.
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

public class Awqat_Top_Adapter extends BaseAdapter {

  private final Context context;

  /**
   * Same formula as Awqat_Adapter's row height, so header and body rows match: 120 px at a width
   * of 1080.
   */
  private final int H = AndroidHelper.Width / 9;

  /**
   * Matches Awqat_Adapter's wide cell width, so each fixed header cell lines up over a body
   * column; 129 px at a width of 1080.
   */
  private final int W = AndroidHelper.Width * 12 / 100;


  /**
   * Width / 26 in integer division, 41 px at a width of 1080, the same size as the body text.
   */
  private final float T_size;
  public Awqat_Top_Adapter(Context context1) {
    this.context = context1;
    T_size = AndroidHelper.Width / 26;

  }

  @Override
  public int getCount() {
    // Exactly one row; getView never reads position.
    return 1;
  }

  @Override
  public Object getItem(int position) {
    return "";
  }

  @Override
  public boolean isEnabled(int position) {
    // The header row is disabled, so it receives no clicks or selection.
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
    T1_1.setTextSize(TypedValue.COMPLEX_UNIT_PX,T_size);
    T1_1.setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));
    Typeface typeNew = ResourcesCompat.getFont(context, R.font.arialbd);
    T1_1.setTypeface(typeNew);
    // *************************************

    TextView T1_2 = new TextView(context);

    LinearLayout.LayoutParams Tp1_2 = new LinearLayout.LayoutParams(W, H);
    T1_2.setLayoutParams(Tp1_2);
    T1_2.setGravity(Gravity.CENTER);
    T1_2.setTextSize(TypedValue.COMPLEX_UNIT_PX,T_size);
    T1_2.setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));
    Typeface typeNew2 = ResourcesCompat.getFont(context, R.font.arialbd);
    T1_2.setTypeface(typeNew2);
    // *************************************

    TextView T1_3 = new TextView(context);

    LinearLayout.LayoutParams Tp1_3 = new LinearLayout.LayoutParams(W, H);
    T1_3.setLayoutParams(Tp1_3);
    T1_3.setGravity(Gravity.CENTER);
    T1_3.setTextSize(TypedValue.COMPLEX_UNIT_PX,T_size);
    T1_3.setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));
    Typeface typeNew3 = ResourcesCompat.getFont(context, R.font.arialbd);
    T1_3.setTypeface(typeNew3);
    // *************************************

    TextView T1_4 = new TextView(context);

    LinearLayout.LayoutParams Tp1_4 = new LinearLayout.LayoutParams(W, H);
    T1_4.setLayoutParams(Tp1_4);
    T1_4.setGravity(Gravity.CENTER);
    T1_4.setTextSize(TypedValue.COMPLEX_UNIT_PX,T_size);
    T1_4.setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));
    Typeface typeNew4 = ResourcesCompat.getFont(context, R.font.arialbd);
    T1_4.setTypeface(typeNew4);
    // *************************************

    TextView T1_5 = new TextView(context);

    LinearLayout.LayoutParams Tp1_5 = new LinearLayout.LayoutParams(W, H);
    T1_5.setLayoutParams(Tp1_5);
    T1_5.setGravity(Gravity.CENTER);
    T1_5.setTextSize(TypedValue.COMPLEX_UNIT_PX,T_size);
    T1_5.setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));
    Typeface typeNew5 = ResourcesCompat.getFont(context, R.font.arialbd);
    T1_5.setTypeface(typeNew5);
    // *************************************

    TextView T1_6 = new TextView(context);

    LinearLayout.LayoutParams Tp1_6 = new LinearLayout.LayoutParams(W, H);
    T1_6.setLayoutParams(Tp1_6);
    T1_6.setGravity(Gravity.CENTER);
    T1_6.setTextSize(TypedValue.COMPLEX_UNIT_PX,T_size);
    T1_6.setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));
    Typeface typeNew6 = ResourcesCompat.getFont(context, R.font.arialbd);
    T1_6.setTypeface(typeNew6);
    // *************************************

    TextView T1_7 = new TextView(context);

    // MATCH_PARENT with weight 1 makes this last cell take the space the six fixed cells leave:
    // 1080 - 6 * 129 = 306 px. That spans the body's weekday and narrow columns (129 + 64 = 193
    // px) plus the 113 px the body rows leave empty.
    LinearLayout.LayoutParams Tp1_7 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, H, 1f);
    T1_7.setLayoutParams(Tp1_7);
    T1_7.setGravity(Gravity.CENTER);
    T1_7.setTextSize(TypedValue.COMPLEX_UNIT_PX,T_size);
    T1_7.setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));
    Typeface typeNew7 = ResourcesCompat.getFont(context, R.font.arialbd);
    T1_7.setTypeface(typeNew7);
    // *************************************
    T1_1.setBackgroundColor(Color.parseColor(Style.activitys_list_itme2[AndroidHelper.X]));
    T1_2.setBackgroundColor(Color.parseColor(Style.activitys_list_itme2[AndroidHelper.X]));
    T1_3.setBackgroundColor(Color.parseColor(Style.activitys_list_itme2[AndroidHelper.X]));
    T1_4.setBackgroundColor(Color.parseColor(Style.activitys_list_itme2[AndroidHelper.X]));
    T1_5.setBackgroundColor(Color.parseColor(Style.activitys_list_itme2[AndroidHelper.X]));
    T1_6.setBackgroundColor(Color.parseColor(Style.activitys_list_itme2[AndroidHelper.X]));
    T1_7.setBackgroundColor(Color.parseColor(Style.activitys_list_itme2[AndroidHelper.X]));



    // Fixed labels: T1_6 through T1_1 head fields [7] through [2] of Awqat_Adapter's entries, and
    // T1_7 heads its weekday column.
    T1_6.setText("العشاء");
    T1_5.setText("المغرب");
    T1_4.setText("العصر");
    T1_3.setText("الظهر");
    T1_2.setText("الشمس");
    T1_1.setText("الفجر");
    T1_7.setText("اليوم");

    // Same child order as Awqat_Adapter's rows; reordering here without the same change there puts
    // headers over the wrong data.
    L1.addView(T1_6);
    L1.addView(T1_5);
    L1.addView(T1_4);
    L1.addView(T1_3);
    L1.addView(T1_2);
    L1.addView(T1_1);
    L1.addView(T1_7);


    return L1;
  }
}
