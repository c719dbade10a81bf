/*
 * Shows a list of entries from Names2.names, each row pairing a centered name with a small boy or
 * girl icon. Each entry is a string whose fields are separated by "_-_": field 0 supplies the
 * displayed text, and field 2 chooses the icon. Every row is built fresh in getView, mirrored
 * horizontally, and striped by position parity, with sizes derived from AndroidHelper.Width.
 */
package com.gallerel.adapters.adapters2;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.res.ResourcesCompat;

import com.gallerel.AndroidHelper;
import com.gallerel.R;
import com.gallerel.Style;
import com.gallerel.activitys.activitys2.names.Names2;

public class Names2_Adapter extends BaseAdapter {
private final Context context;
private final int rowHeight, imageSize, margin;
private final float T_size;

public Names2_Adapter(Context c) {
	context = c;
	T_size = AndroidHelper.Width / 22;
	// With a width of 1080 these give rowHeight 154, imageSize 72 and margin 18, all truncated by
	// integer division.
	rowHeight = AndroidHelper.Width / 7;
	imageSize = AndroidHelper.Width / 15;
	margin = AndroidHelper.Width / 60;
}

@Override
public int getCount() {
	return Names2.names.length;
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
	// Rotating 180 degrees about the Y axis mirrors the whole row and its children, so the icon
	// placed at the left edge appears on the right.
	layout.setRotationY(180);
	
	TextView textView = new TextView(context);
	textView.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, rowHeight));
	// The text shown is the part before the first "_-_", so "a_-_b_-_0" displays "a".
	textView.setText(Names2.names[position].split("_-_")[0]);
	textView.setGravity(Gravity.CENTER);
	textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size);
	textView.setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));
	textView.setTypeface(ResourcesCompat.getFont(context, R.font.arialbd));
	
	AppCompatImageView imageView = new AppCompatImageView(context);
	RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(imageSize, imageSize);
	// The top margin equals imageSize, so with a width of 1080 the icon spans 72 to 144 pixels
	// down a 154-pixel row.
	lp.setMargins(margin, imageSize, 0, 0);
	imageView.setLayoutParams(lp);
	imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
	// Each entry needs at least three "_-_" fields, or indexing [2] throws
	// ArrayIndexOutOfBoundsException. Any "0" in that field selects the boy icon, so "10" also
	// does.
	if (Names2.names[position].split("_-_")[2].contains("0"))
		imageView.setImageResource(R.drawable.ic_boy);
	else
		imageView.setImageResource(R.drawable.ic_girl);
	// SRC_IN keeps the icon's shape but replaces its colors with the single Style progress color.
	imageView.setColorFilter(Color.parseColor(Style.activitys_progress[AndroidHelper.X]), PorterDuff.Mode.SRC_IN);
	
	layout.addView(textView);
	// The image is added after the text, so it is drawn on top of the full-width TextView.
	layout.addView(imageView);
	if (position % 2 == 0)
		layout.setBackgroundColor(Color.parseColor(Style.activitys_list_itme1[AndroidHelper.X]));
	else
		layout.setBackgroundColor(Color.parseColor(Style.activitys_list_itme2[AndroidHelper.X]));
	return layout;
}
}
