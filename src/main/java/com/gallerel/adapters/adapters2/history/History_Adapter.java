/*
 * Renders each string of the given array as a two-part row split at its first colon: a centered
 * label from the part before the colon, and a right-aligned body from the rest. The body view is
 * weighted to fill the width left over by the label. Rows alternate background colors and are all
 * disabled, so the list is display only. All of the row building sits in one try block that
 * returns null if anything throws.
 */
package com.gallerel.adapters.adapters2.history;

import android.content.Context;
import android.graphics.Color;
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

public class History_Adapter extends BaseAdapter{

	private final Context context;
	private final float T_size ;
	private final int padding;
	private final String[] items;
	//constructor
	public History_Adapter(Context context, String[] items)
	{
		this.items=items;
		T_size=AndroidHelper.Width/21;
		// Padding on all four sides is Width/80, for example 13 px at a width of 1080.
		padding=AndroidHelper.Width/80;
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
    	// No row accepts clicks, because every position reports disabled.
    	return false;
    }

	@Override
	public View getView(final int position, View view, ViewGroup parent) {
	try {	
	
		// A new horizontal layout is built per call, and the recycled view is not reused.
		LinearLayout layout_item = new LinearLayout(context);
		layout_item.setPadding( padding,  padding,  padding,  padding);
		layout_item.setOrientation(LinearLayout.HORIZONTAL);

		if(position%2==0)layout_item.setBackgroundColor(Color.parseColor(Style.activitys_list_itme1[AndroidHelper.X]));
		else layout_item.setBackgroundColor(Color.parseColor(Style.activitys_list_itme2[AndroidHelper.X]));
		// Only the first colon splits, so a body may contain further colons; with no colon indexOf
		// is -1 and the whole item becomes the body with an empty label.
		int kolon=items[position].indexOf(":");
		TextView  text_view_right = new TextView(context);
		text_view_right.setGravity(Gravity.CENTER);
		// Math.max stops substring(0, -1) from throwing when there is no colon. "Lunch: rice" has
		// the colon at 5, giving the label "  Lunch  ".
		text_view_right.setText("  "+items[position].substring(0, Math.max(kolon, 0))+"  ");
		text_view_right.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size);
		text_view_right.setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));
		text_view_right.setTypeface(ResourcesCompat.getFont(context, R.font.arialbd));

		TextView text_view_meal = new TextView(context);
		// Weight 1 lets the body take all width not used by the label beside it.
		text_view_meal.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,1));
		text_view_meal.setGravity(Gravity.RIGHT);
		text_view_meal.setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));
		// With "Lunch: rice", kolon+1 = 6, so the body is " rice" with its leading space kept.
		// With no colon, -1+1 = 0.
		text_view_meal.setText(items[position].substring(kolon+1));
		text_view_meal.setPadding( 5,  5,  5,  5);
		text_view_meal.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size);
		text_view_meal.setTypeface(ResourcesCompat.getFont(context, R.font.arialbd));


		// The body is added before the label, so the label sits at the end of the horizontal row.
		layout_item.addView(text_view_meal);
		layout_item.addView(text_view_right);



		return layout_item;
	}catch (Exception e) {return null;}	
	}

}
