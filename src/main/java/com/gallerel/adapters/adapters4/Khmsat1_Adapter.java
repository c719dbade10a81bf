package com.gallerel.adapters.adapters4;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.gallerel.AndroidHelper;
import com.gallerel.R;
import com.gallerel.Style;

/**
 * Adapter for the fixed list of five board sizes; the position maps straight to an entry of n.
 */
public class Khmsat1_Adapter extends BaseAdapter {
	String[] n = {"3 ✖ 4", "4 ✖ 5", "5 ✖ 6", "6 ✖ 7", "7 ✖ 8"};
	private final int H = AndroidHelper.Width / 7; // ارتفاع المربع
	private final float T_size; // حجم الخط
	private final Context context; // سياق التطبيق

	public Khmsat1_Adapter(Context context) {
		this.context = context; // تعيين السياق
		// Integer division sets the text size in whole pixels, for example 1000 / 22 gives 45.
		this.T_size = AndroidHelper.Width / 22; // حساب حجم الخط
	}

	@Override
	public int getCount() {
		return n.length; // عدد العناصر في الشبكة
	}

	// الطريقة الخاصة بالحصول على الكائن عند موضع معين
	@Override
	public Object getItem(int position) {
		// Callers receive an empty string instead of the label; the label is read from n in
		// getView.
		return "";
	}

	// الطريقة الخاصة بالحصول على المعرف لعنصر معين
	@Override
	public long getItemId(int position) {
		return position;
	}

	// هذه الدالة تحدد شكل كل عنصر في الشبكة.
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// إنشاء نموذج التخطيط
		RelativeLayout ll = new RelativeLayout(context); // إنشاء العنصر الرئيسي

		// إنشاء TextView
		TextView button = new TextView(context); // إنشاء النص
		// Rows are one seventh of the screen width tall, about 142 px for a 1000 px screen.
		button.setLayoutParams(new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, H));// تحديد حجم الفوريت
		button.setText(n[position]); // تعيين النص
		button.setGravity(Gravity.CENTER);
		// The size is given in raw pixels so it follows screen width and ignores the user font
		// scale.
		button.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size); // تحديد حجم الخط
		button.setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X])); // استخدام نمط اللون
		button.setTypeface(ResourcesCompat.getFont(context, R.font.arialbd));//usual font family;
		// Even and odd rows alternate between the two themed list colours.
		if (position %2 ==0) ll.setBackgroundColor(Color.parseColor(Style.activitys_list_itme1[AndroidHelper.X]));
		else ll.setBackgroundColor(Color.parseColor(Style.activitys_list_itme2[AndroidHelper.X]));
		ll.addView(button);
		return ll;
	}

}
