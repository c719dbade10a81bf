/*
 * Shows the given string array as right-aligned text rows with alternating background colors.
 * Padding is wider on the right than on the other sides. Every row is disabled, so the list
 * displays text without reacting to taps. getItem returns the string at a position.
 */
package com.gallerel.adapters.adapters2.history;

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

public class History2_Adapter extends BaseAdapter{

	private final Context context;
	private final float T_size ;
	private final int smallPadding;
	private final int rightPadding;
	private final String[] items;
	//constructor
	public History2_Adapter(Context context, String[] items)
	{
		this.items=items;
		T_size=AndroidHelper.Width/21;
		// With a width of 1080, smallPadding is 13 px on three sides and rightPadding is 54 px on
		// the right.
		smallPadding = AndroidHelper.Width / 80;
		rightPadding = AndroidHelper.Width / 20;
		this.context = context;
	}
	
	
	@Override
	public int getCount() {
		return items.length;
	}

	@Override
	public Object getItem(int arg0) {
		return items[arg0];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
    @Override
    public boolean isEnabled(int position)
    {
    	// Returning false for every position makes all rows non-clickable.
    	return false;
    }

	@Override
	public View getView(final int position, View view, ViewGroup parent) {
		// Each call builds a new row and ignores the recycled view.
		RelativeLayout relativeLayout=new RelativeLayout(context);
		relativeLayout.setPadding( smallPadding,  smallPadding,  rightPadding,  smallPadding);

		TextView text_view = new TextView(context);
		text_view.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		// The text fills the row width and aligns to the right edge, just inside rightPadding.
		text_view.setGravity(Gravity.RIGHT);
		text_view.setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));
		text_view.setText(items[position]);
		text_view.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size);
		text_view.setTypeface(ResourcesCompat.getFont(context, R.font.arialbd));

		// Even positions use the first list color and odd positions the second.
		if(position%2 == 0)
			relativeLayout.setBackgroundColor(Color.parseColor(Style.activitys_list_itme1[AndroidHelper.X]));
		else
			relativeLayout.setBackgroundColor(Color.parseColor(Style.activitys_list_itme2[AndroidHelper.X]));

		relativeLayout.addView(text_view);
		
		return relativeLayout;
	}

}
