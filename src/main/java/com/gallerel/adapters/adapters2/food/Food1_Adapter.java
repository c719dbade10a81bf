/*
 * Supplies a fixed list of seven category labels to a list view, building a new row for each
 * position with one full-width centered text inside a layout. Row height and text size scale with
 * AndroidHelper.Width, and colors come from Style arrays indexed by AndroidHelper.X. getItem
 * returns an empty string, so callers tell rows apart by position only.
 */
package com.gallerel.adapters.adapters2.food;

import android.content.Context;
import android.graphics.Color;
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

public class Food1_Adapter extends BaseAdapter{

	private final Context context;
	float T_size ;
	private final int rowHeight= AndroidHelper.Width/7;
	private final int itemWidth= AndroidHelper.Width/14;
    String []categories={"الطبق الرئيسي",
            "المعجنات","المقبلات",
            "الشوربات","السلطات",
            "الحلويات","المشروبات",};
	//constructor
	public Food1_Adapter(Context context)
	{
		this.context = context;
		// Width is integral, so the division truncates before widening to float: a width of 1080
		// gives 1080/22 = 49, so text is 49 px.
		T_size=AndroidHelper.Width/22;
	}
	
	
	@Override
	public int getCount() {
		return categories.length;
	}

	@Override
	public Object getItem(int arg0) {
		return "";
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View view, ViewGroup parent) {
		// The recycled view argument is ignored, so every call allocates a fresh layout and text
		// view.
		RelativeLayout relativeLayout=new RelativeLayout(context);

		TextView text_item = new TextView(context);
		text_item.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, rowHeight));
		text_item.setText( categories[position]);
		text_item.setGravity(Gravity.CENTER);
		text_item.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size);
		text_item.setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));
		text_item.setTypeface(ResourcesCompat.getFont(context, R.font.arialbd));


		// Even positions take the first list color and odd positions the second, giving
		// alternating stripes.
		if(position%2 == 0)
			relativeLayout.setBackgroundColor(Color.parseColor(Style.activitys_list_itme1[AndroidHelper.X]));
		else
			relativeLayout.setBackgroundColor(Color.parseColor(Style.activitys_list_itme2[AndroidHelper.X]));

		relativeLayout.addView(text_item);
		return relativeLayout;
	}

}
