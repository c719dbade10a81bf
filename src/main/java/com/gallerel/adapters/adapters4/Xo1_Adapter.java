package com.gallerel.adapters.adapters4;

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

/**
 * Adapter for three difficulty rows; n and n2 are read by the same position and must stay the same
 * length.
 */
public class Xo1_Adapter extends BaseAdapter {
	String[] n = {"سهل", "متوسط", "صعب"};
	/**
	 * Leading spaces keep the board size apart from the difficulty label beside it.
	 */
	String[] n2 = {"    3 ✖ 3", "    4 ✖ 4", "    5 ✖ 5"};
	private final int H = AndroidHelper.Width / 7; // ارتفاع العنصر
	private final float T_size; // حجم الخط الأول
	private final float T_size2; // حجم الخط الثاني
	private final Context context; // سياق التطبيق

	public Xo1_Adapter(Context context) {
		this.context = context; // تعيين السياق
		// Integer division gives whole-pixel sizes, for example 45 and 33 for a 1000 px screen.
		this.T_size = AndroidHelper.Width / 22; // حساب حجم الخط
		this.T_size2 = AndroidHelper.Width / 30; // حساب حجم الخط
	}

	@Override
	public int getCount() {
		// Only n sets the count, so n2 must have at least as many entries.
		return n.length; // عدد العناصر في الشبكة
	}

	// الطريقة الخاصة بالحصول على الكائن عند موضع معين
	@Override
	public Object getItem(int position) {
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
		LinearLayout ll = new LinearLayout(context); // إنشاء العنصر الرئيسي
		ll.setOrientation(LinearLayout.HORIZONTAL); // اتجاه الأفقي

		// إنشاء TextView
		TextView button = new TextView(context); // إنشاء النص الأول
		// Weight 1 lets the difficulty label fill the width left over after the board size text.
		button.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				H, 1)); // تحديد حجم الفوريت
		button.setText(n[position]); // تعيين النص
		button.setGravity(Gravity.CENTER);
		button.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size); // تحديد حجم الخط
		button.setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));
		button.setTypeface(ResourcesCompat.getFont(context, R.font.arialbd));//usual font family;

		// إنشاء TextView2
		TextView button2 = new TextView(context); // إنشاء النص الثاني
		button2.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, H));// تحديد حجم الفوريت
		button2.setText(n2[position]); // تعيين النص
		button2.setGravity(Gravity.CENTER);
		button2.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size2); // تحديد حجم الخط
		button2.setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));
		button2.setTypeface(ResourcesCompat.getFont(context, R.font.arialbd));

		if (position % 2 == 0)
			ll.setBackgroundColor(Color.parseColor(Style.activitys_list_itme1[AndroidHelper.X]));
		else ll.setBackgroundColor(Color.parseColor(Style.activitys_list_itme2[AndroidHelper.X]));
		// The board size is added first so it sits at the start of the horizontal row, with the
		// difficulty label after it.
		ll.addView(button2);
		ll.addView(button);

		return ll;
	}

}
