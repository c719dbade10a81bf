/*
 * Builds a list of centered, bold text rows from a fixed array of sixteen Arabic message-category
 * titles. Each getView call creates a RelativeLayout holding one TextView sized from
 * AndroidHelper.Width and colored from Style arrays indexed by AndroidHelper.X. Backgrounds
 * alternate by position parity.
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

public class Messegat_Adapter extends BaseAdapter {
private final String[] messages = {"مسجات الصباح", "مسجات المساء", "مسجات السنة الجديدة", "مسجات الشهر الفضيل", "مسجات عيد الفطر",
		"مسجات عيد الأضحى", "مسجات عيد الأم", "مسجات عيد ميلاد", "مسجات اسلامية", "مسجات صداقة", "مسجات كوميديا",
		"مسجات اشتياق", "مسجات حب وغرام", "مسجات اعتذار", "مسجات عتاب وهجر", "مسجات وداع"};

/**
 * Both are ints with truncating division; a width of 720 gives rowHeight 102 and gap 51.
 */
private final int rowHeight = AndroidHelper.Width / 7, gap = AndroidHelper.Width / 14;
private final float T_size;
private final Context context;

public Messegat_Adapter(Context c) {
	context = c;
	// Division is done on integers first, so a width of 720 gives 32.0 pixels rather than 32.7.
	T_size = AndroidHelper.Width / 22;
}

@Override
public int getCount() {
	return messages.length;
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
	textView.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, rowHeight));
	// The position must lie within the array; getCount returning messages.length keeps the list
	// inside it.
	textView.setText(messages[position]);
	textView.setGravity(Gravity.CENTER);
	textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size);
	textView.setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));
	textView.setTypeface(ResourcesCompat.getFont(context, R.font.arialbd));
	// Parity picks the stripe color: position 0 uses activitys_list_itme1 and position 1 uses
	// activitys_list_itme2.
	if (position % 2 == 0)
		layout.setBackgroundColor(Color.parseColor(Style.activitys_list_itme1[AndroidHelper.X]));
	else
		layout.setBackgroundColor(Color.parseColor(Style.activitys_list_itme2[AndroidHelper.X]));
	
	
	layout.addView(textView);
	return layout;
}
}
