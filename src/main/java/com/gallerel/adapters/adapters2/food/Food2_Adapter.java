/*
 * Shows one page of Food2.foods as a list: max data rows taken from index start onward, plus one
 * footer row holding "next" and "previous" page labels. Each data row loads an image and a name
 * from the JSON object at start+position and numbers it across pages. The footer routes taps to
 * Food2.c_next and Food2.c_pref, so paging itself is handled there, and this adapter is rebuilt
 * with a new start. Each label hides itself at the matching end of the range.
 */
package com.gallerel.adapters.adapters2.food;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.gallerel.AndroidHelper;
import com.gallerel.R;
import com.gallerel.Style;
import com.gallerel.activitys.activitys2.food.Food2;

public class Food2_Adapter extends BaseAdapter {
	
	private final Context context;
	private final int itemHeight= AndroidHelper.Width/5;
	private final int padding= AndroidHelper.Width/60;
	private final float T_size,T_size2;
	private final DisplayImageOptions options_food;
	private final int start;
	private final int max;
	
	//constructor
	public Food2_Adapter(int Start,int Max, Context context)
	{
		max=Max;
		start=Start;
		this.context = context;
		T_size=AndroidHelper.Width/21;
		T_size2=AndroidHelper.Width/25;
	   // Loading, empty URI and failure all show the same ic_empty drawable. Images are cached in
	   // memory only, never on disk, with a corner radius of Width/40.
	   options_food = new DisplayImageOptions.Builder()
	   	.showImageOnLoading(R.drawable.ic_empty)
	   	.showImageForEmptyUri(R.drawable.ic_empty)
	   	.showImageOnFail(R.drawable.ic_empty)
	   	.displayer(new RoundedBitmapDisplayer((int)(AndroidHelper.Width/40)))
	   	.cacheInMemory(true)
	   	.cacheOnDisk(false)
        .considerExifParams(true)
	   	.build();
	}
	
	
	@Override
	public int getCount() {
		// One extra row beyond the data holds the footer. With max = 100, positions 0–99 are foods
		// and position 100 is the footer.
		return max+1;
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
	public boolean isEnabled(int position) {
		
	    // The footer row is disabled, so list item clicks fire only for food rows. Its labels
	    // handle their own taps.
	    return !(position== max);
	}

	@Override
	public View getView(final int position, View view, ViewGroup parent) {
		LinearLayout layout_item = new LinearLayout(context);
		layout_item.setOrientation(LinearLayout.HORIZONTAL);
		if(position%2==0)layout_item.setBackgroundColor(Color.parseColor(Style.activitys_list_itme1[AndroidHelper.X]));
		else layout_item.setBackgroundColor(Color.parseColor(Style.activitys_list_itme2[AndroidHelper.X]));
		// Any position other than max builds a food row. The footer branch below handles position
		// max.
		if(!(position== max))
		{
			TextView text_view_item = new TextView(context);
			// Weight 1 lets the name take whatever width remains after the fixed-size image and
			// the wrap-content number.
			LinearLayout.LayoutParams param_text=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,itemHeight,1);
			text_view_item.setLayoutParams(param_text);
			text_view_item.setGravity(Gravity.CENTER);
			text_view_item.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size);
			text_view_item.setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));
			text_view_item.setTypeface(ResourcesCompat.getFont(context, R.font.arialbd));
			
			ImageView	 imageView = new ImageView(context);
			imageView.setLayoutParams(new LinearLayout.LayoutParams( itemHeight,  itemHeight));
			imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			imageView.setPadding( padding,  padding,  padding,  padding);

			TextView text_number = new TextView(context);
			text_number.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,itemHeight));
			text_number.setGravity(Gravity.CENTER);
			text_number.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size2);
			text_number.setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));
			text_number.setTypeface(ResourcesCompat.getFont(context, R.font.arialbd));
			
			// "s" supplies the image location and "n" the name. Any exception is swallowed, for
			// example when start+position runs past the array. If the first lookup fails,
			// displayImage is never reached, leaving the image empty and the name unset.
			try {
				AndroidHelper.imageLoader.displayImage(Food2.foods.getJSONObject(start+position).getString("s"), imageView, options_food, null);
				text_view_item.setText(Food2.foods.getJSONObject(start+position).getString("n"));
				
			} catch (Exception e) {}

			// The ints add before meeting the string. For position 4 with start 100, this gives
			// 105 and then "105 ", the number across all pages.
			text_number.setText(AndroidHelper.conv(position+1+start+" "));
			
			// The order of addView sets the order of the three views along the horizontal row.
			layout_item.addView(text_view_item);
			layout_item.addView(imageView);
			layout_item.addView(text_number);

		}else{

			TextView text_view_next = new TextView(context);
			// The footer labels are half the height of a food row.
			LinearLayout.LayoutParams param_text=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,itemHeight/2,1);
			text_view_next.setLayoutParams(param_text);
			text_view_next.setGravity(Gravity.CENTER);
			text_view_next.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size2);
			text_view_next.setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));
			text_view_next.setTypeface(ResourcesCompat.getFont(context, R.font.arialbd));
			text_view_next.setText("الصفحة التالية");
			
			// The next label is hidden only when start equals Food2.max_page × 100. With max_page
			// 3, the page starting at 300 hides it, which ties this check to a page size of 100.
			if(start==((Food2.max_page)*(100)))text_view_next.setVisibility(TextView.INVISIBLE);

			// The visibility check keeps a hidden label from triggering a page change.
			text_view_next.setOnClickListener(arg0 -> {
                if(arg0.getVisibility()==TextView.VISIBLE)
                    Food2.c_next.performClick();
            });

		
			
			TextView text_view_prev = new TextView(context);
			 LinearLayout.LayoutParams param_text2=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,itemHeight/2,1);
			text_view_prev.setLayoutParams(param_text2);
			text_view_prev.setGravity(Gravity.CENTER);
			text_view_prev.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size2);
			text_view_prev.setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));
			text_view_prev.setTypeface(ResourcesCompat.getFont(context, R.font.arialbd));
			text_view_prev.setText("الصفحة السابقة");
			
			// The first page, starting at 0, has no previous page, so that label is hidden.
			if(start==0)text_view_prev.setVisibility(TextView.INVISIBLE);

			text_view_prev.setOnClickListener(arg0 -> {
                if(arg0.getVisibility()==TextView.VISIBLE)
                    Food2.c_pref.performClick();
            });
		
			
			// The next label is added before the previous label in the row.
			layout_item.addView(text_view_next);
			layout_item.addView(text_view_prev);

		}
		return layout_item;
	}

}
