/*
 * Supplies a list view with one centered, bold text row for each entry of a fixed array of Arabic
 * category titles. getCount reports the array length, and getView is called with positions from 0
 * to length minus 1; each call builds a RelativeLayout holding one TextView. Sizes are derived
 * from AndroidHelper.Width and colors are read from Style arrays indexed by AndroidHelper.X, so
 * both must be set before any row is built. Rows alternate between two background colors by
 * position parity.
 */
package com.gallerel.adapters.adapters2;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.gallerel.AndroidHelper;
import com.gallerel.R;
import com.gallerel.Style;

public class Hekam_Adapter extends BaseAdapter {

/**
 * Row order on screen follows this array's order, and getView indexes it directly by position.
 */
String[] sayings = {"اقوال عن الثقافة", "اقوال عن الحكمة", "اقوال عن العطاء", "حكم عن الإتقان", "حكم عن الآخرة", "حكم عن الاخلاص", "حكم عن الإرادة", "حكم عن الأرق", "حكم عن الإساءة", "حكم عن الإستقامة", "حكم عن الاصل", "حكم عن الإعتراف", "حكم عن الإنتظار", "حكم عن الإنسانية", "حكم عن البساطة", "حكم عن البغض و الكراهية", "حكم عن البيئة", "حكم عن التحدي", "حكم عن التحمل", "حكم عن التخطيط", "حكم عن التردد", "حكم عن التركيز", "حكم عن التضحية", "حكم عن التعليم", "حكم عن التفكير", "حكم عن التفوق", "حكم عن التقدم", "حكم عن التقوى", "حكم عن الثبات", "حكم عن الثورة", "حكم عن الجار و الجيران", "حكم عن الجريمة", "حكم عن الجنون", "حكم عن الجوع", "حكم عن الجيش", "حكم عن الحاجة", "حكم عن الحاكم", "حكم عن الحرص", "حكم عن الحسنة", "حكم عن الحضارة", "حكم عن الحقوق", "حكم عن الحمار", "حكم عن الخبرة", "حكم عن الدعاء", "حكم عن الديمقراطية", "حكم عن الراحة", "حكم عن الرجل", "حكم عن الرحمة", "حكم عن الرشوة", "حكم عن الرئاسة", "حكم عن الرياضيات", "حكم عن الزمان", "حكم عن الزهد", "حكم عن الزوجة", "حكم عن السجن", "حكم عن السرقة", "حكم عن السرور", "حكم عن السلاح", "حكم عن السيف", "حكم عن الشباب", "حكم عن الشر", "حكم عن الشرف", "حكم عن الشعب", "حكم عن الشكوى", "حكم عن الشهرة", "حكم عن الشيطان", "حكم عن الصدقة", "حكم عن الصيام", "حكم عن الضحك", "حكم عن الضيف و الضيافة", "حكم عن الطبع", "حكم عن العبادة", "حكم عن العرب", "حكم عن العفو", "حكم عن العقوبة", "حكم عن الغدر", "حكم عن الغيبة", "حكم عن الفراغ", "حكم عن الفرصة", "حكم عن الفساد", "حكم عن الفشل", "حكم عن القانون", "حكم عن القلق", "حكم عن القمر", "حكم عن الكسل", "حكم عن اللين", "حكم عن الماء", "حكم عن الماضي", "حكم عن المستحيل", "حكم عن المعاملة", "حكم عن المعرفة", "حكم عن المنطق", "حكم عن المودة", "حكم عن النجاة", "حكم عن النسب", "حكم عن النظافة", "حكم عن الهجرة", "حكم عن الهدية", "حكم عن الهمة", "حكم عن الهوان", "حكم عن الورد", "حكم عن الوعد", "حكم عن اليأس", "كلام عن الاتحاد", "كلام عن الاحلام", "كلام عن البر", "كلام عن التوبة", "كلام عن الثقة", "كلام عن الخير", "كلام عن الرزق", "كلام عن الشك", "كلام عن الصديق", "كلام عن العشق", "كلام عن الغرور", "كلام عن الكبرياء", "كلام عن المرض", "كلام عن الود", "كلام عن الوداع", "كلام عن يوم القيامة", "كلام في الشعر"};

private final Context context;
/**
 * These are int fields set from Width with no cast, so the division truncates: a width of 1080
 * gives rowHeight 154 and gap 77.
 */
private final int rowHeight = AndroidHelper.Width / 7, gap = AndroidHelper.Width / 14;
float T_size;

public Hekam_Adapter(Context c) {
	context = c;
	// Integer division happens before the value is widened to float, so 1080 / 22 gives 49.0, not
	// 49.09.
	T_size = AndroidHelper.Width / 22;
}

@Override
public int getCount() {
	return sayings.length;
}

@Override
public Object getItem(int position) {
	return "";
}

@Override
public long getItemId(int position) {
	return position;
}

@Override
public View getView(int position, View convertView, ViewGroup parent) {
	RelativeLayout layout = new RelativeLayout(context);
	
	TextView textView = new TextView(context);
	// Each row's height comes from the TextView's fixed height, since the wrapping RelativeLayout
	// has no size of its own.
	textView.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, rowHeight));
	textView.setText(sayings[position]);
	textView.setGravity(Gravity.CENTER);
	// The size is in raw pixels, so text scales with screen width and ignores the user's
	// font-scale setting.
	textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size);
	// Color.parseColor throws IllegalArgumentException if the Style entry is not a valid color
	// string.
	textView.setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));
	textView.setTypeface(ResourcesCompat.getFont(context, R.font.arialbd));
	// Even positions use the first color and odd positions the second, so position 3 gets
	// activitys_list_itme2.
	if (position % 2 == 0)
		layout.setBackgroundColor(Color.parseColor(Style.activitys_list_itme1[AndroidHelper.X]));
	else
		layout.setBackgroundColor(Color.parseColor(Style.activitys_list_itme2[AndroidHelper.X]));
	
	
	layout.addView(textView);
	return layout;
}
}
