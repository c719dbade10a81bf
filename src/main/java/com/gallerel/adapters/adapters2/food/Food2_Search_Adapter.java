/*
 * Lists search results by reading Food2.search_list, whose entries are indices into Food2.foods,
 * and building each row from the JSON object at that index. A row holds the name, a rounded image
 * loaded through AndroidHelper.imageLoader, and a result number that restarts at 1. The count and
 * the contents are read from Food2's shared static lists on each call, so the adapter reflects the
 * lists only when the list view asks again. After search_list changes, the list must be refreshed.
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

public class Food2_Search_Adapter extends BaseAdapter {
	
	private final Context context;
	private final int itemWidth,itemHeight,padding;
	private final float T_size,T_size2;
	private final DisplayImageOptions options_food;
	//constructor
	public Food2_Search_Adapter(Context context)
	{
		itemWidth=AndroidHelper.Width/40;
		// A row is a fifth of the screen width tall, and the square image uses that same size on
		// both sides.
		itemHeight=AndroidHelper.Width/5;
		padding=AndroidHelper.Width/60;
		this.context = context;
		T_size=AndroidHelper.Width/21;
		T_size2=AndroidHelper.Width/25;
	   // The image options match the paged list: ic_empty for loading, empty and failed images,
	   // with memory caching only.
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
		// The count is read live from the shared search list rather than copied, so it changes as
		// soon as search_list does.
		return Food2.search_list.size();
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
		// The recycled view is ignored, and a new row is built for every position.
		LinearLayout layout_item = new LinearLayout(context);
		layout_item.setOrientation(LinearLayout.HORIZONTAL);
		// Even and odd results alternate between the two Style list colors.
		if(position%2==0)layout_item.setBackgroundColor(Color.parseColor(Style.activitys_list_itme1[AndroidHelper.X]));
		else layout_item.setBackgroundColor(Color.parseColor(Style.activitys_list_itme2[AndroidHelper.X]));

			TextView text_view_item = new TextView(context);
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

			
			try {
				// search_list.get(position) maps a result position to its index in foods. Any
				// failure in either lookup is swallowed, leaving the row partly empty.
				AndroidHelper.imageLoader.displayImage(Food2.foods.getJSONObject(Food2.search_list.get(position)).getString("s"), imageView, options_food, null);
				text_view_item.setText(Food2.foods.getJSONObject(Food2.search_list.get(position)).getString("n"));
				
			} catch (Exception e) {}

			// Numbering counts results only: position 0 shows "1 ", not the food's place in the
			// full list.
			text_number.setText(AndroidHelper.conv(position+1+" "));
			
			// Name, image, then number are added in that order along the horizontal row.
			layout_item.addView(text_view_item);
			layout_item.addView(imageView);
			layout_item.addView(text_number);





		return layout_item;
	}

}
