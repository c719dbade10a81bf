/*
 * Supplies a list widget with 99 fixed-height rows. Each row is one centered line of Arabic text,
 * taken by position from a constant string array. Sizes are computed from AndroidHelper.Width
 * once, in the constructor. Colors are read from Style arrays at AndroidHelper.X each time a row
 * is built, so a change to X affects only rows built afterwards.
 */
package com.gallerel.adapters.adapters1;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.gallerel.AndroidHelper;
import com.gallerel.R;
import com.gallerel.Style;

public class Allah_Names_Adapter extends BaseAdapter {

  private final Context context;
  /**
   * Row height in pixels, a seventh of AndroidHelper.Width; a width of 1080 gives 1080 / 7 = 154.
   */
  int H;
  /**
   * Text size in pixels. Width / 21 is integer division done before the float conversion, so 1080
   * gives 51, not 51.43.
   */
  float T_size;

  public Allah_Names_Adapter(Context context1) {
    this.context = context1;

    T_size = AndroidHelper.Width / 21;
    H = AndroidHelper.Width / 7;
  }

  /**
   * getView reads this array by position and getCount reports 99, so it must hold at least 99
   * entries or building a row past its end throws ArrayIndexOutOfBoundsException.
   */
  private final String[] allahNames = {
          "الله",
          "الرَّحْمَنُ",
          "الرَّحِيمُ",
          "المَلِكُ",
          "القُدُّوسُ",
          "السَّلَامُ",
          "المُؤْمِنُ",
          "المُهَيْمِنُ",
          "العَزِيزُ",
          "الجَبَّارُ",
          "المُتَكَبِّرُ",
          "الخَالِقُ",
          "البَارِىءُ",
          "المُصَوِّرُ",
          "الغَفَّارُ",
          "القَهَّارُ",
          "الوَهَّابُ",
          "الرَّزَّاقُ",
          "الفَتَّاحُ",
          "العَلِيمُ",
          "القَابِضُ",
          "البَاسِطُ",
          "الخَافِضُ",
          "الرَّافِعُ",
          "المُعِزُّ",
          "المُذِلُّ",
          "السَّمِيعُ",
          "البَصِيرُ",
          "الحَكَمُ",
          "العَدْلُ",
          "اللَّطِيفُ",
          "الخَبِيرُ",
          "الحَلِيمُ",
          "العَظِيمُ",
          "الغَفُورُ",
          "الشَّكُورُ",
          "العَلِيُّ",
          "الكَبِيرُ",
          "الحَفِيظُ",
          "المُقِيتُ",
          "الحَسِيبُ",
          "الجَلِيلُ",
          "الكَرِيمُ",
          "الرَّقِيبُ",
          "المُجِيبُ",
          "الوَاسِعُ",
          "الحَكِيمُ",
          "الوَدُودُ",
          "المَجِيدُ",
          "البَاعِثُ",
          "الشَّهِيدُ",
          "الحَقُّ",
          "الوَكِيلُ",
          "القَوِيُّ",
          "المَتِينُ",
          "الوَلِيُّ",
          "الحَمِيدُ",
          "المُحْصِي",
          "المُبْدِىءُ",
          "المُعِيدُ",
          "المُحْيِي",
          "المُمِيتُ",
          "الحَيُّ",
          "القَيُّومُ",
          "الوَاجِدُ",
          "المَاجِدُ",
          "الوَاحِدُ",
          "الصَّمَدُ",
          "القَادِرُ",
          "المُقْتَدِرُ",
          "المُقَدِّمُ",
          "المُؤَخِّرُ",
          "الأَوَّلُ",
          "الآخِرُ",
          "الظَّاهِرُ",
          "البَاطِنُ",
          "الوَالِي",
          "المُتَعَالِ",
          "البَرُّ",
          "التَّوَّابُ",
          "المُنْتَقِمُ",
          "العَفُوُّ",
          "الرَّءُوفُ",
          "مَالِكُ المُلْكِ",
          "ذُوالجَلَالِ وَالإِكْرَامِ",
          "المُقْسِطُ",
          "الجَامِعُ",
          "الغَنِيُّ",
          "المُغْنِيُّ",
          "المَانِعُ",
          "الضَّارُ",
          "النَّافِعُ",
          "النُّورُ",
          "الهَادِي",
          "البَدِيعُ",
          "البَاقِي",
          "الوَارِثُ",
          "الرَّشِيدُ",
          "الصَّبُورُ",
  };

  @Override
  public int getCount() {
    // This is a fixed count, not allahNames.length, so the array and this number have to agree.
    return 99;
  }

  @Override
  public Object getItem(int position) {
    // Every position returns the same empty string, so callers cannot get the row text through
    // getItem.
    return "";
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {


    // A new row is built on every call and convertView is never reused.
    RelativeLayout L = new RelativeLayout(context);
    // Rotating 180 degrees about the Y axis flips the whole row left to right, its text included.
    L.setRotationY(180);
    TextView T = new TextView(context);

    RelativeLayout.LayoutParams Tp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, H);
    T.setLayoutParams(Tp);


    T.setText(allahNames[position]);
    Typeface typeNew1 = ResourcesCompat.getFont(context, R.font.arialbd);
    T.setTypeface(typeNew1);
    T.setGravity(Gravity.CENTER);
    // COMPLEX_UNIT_PX makes T_size a raw pixel size, so it scales with screen width and not with
    // the font scale setting.
    T.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size);
    // Color.parseColor throws IllegalArgumentException if the Style entry at X is not a valid
    // color string.
    T.setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));

    L.addView(T);

    // Even positions (0, 2, …) use activitys_list_itme1 and odd ones use itme2, which gives
    // alternating stripes.
    if (position % 2 == 0) {
      L.setBackgroundColor(Color.parseColor(Style.activitys_list_itme1[AndroidHelper.X]));
    } else {
      L.setBackgroundColor(Color.parseColor(Style.activitys_list_itme2[AndroidHelper.X]));
    }


    return L;
  }
}
