/*
 * Text view whose XML text size attribute, default 30, is multiplied by AndroidHelper.dpWidth /
 * 1000 and set in dip. The dialogs in this package build their labels and buttons from it.
 */
package com.gallerel.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import com.gallerel.AndroidHelper;
import com.gallerel.R;

public class CustomTextView extends AppCompatTextView {

    public CustomTextView(Context context) {
        this(context, null);
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CustomTextView, 0, 0);
            float size = ta.getFloat(0, 30);
            // For example, size 50 with dpWidth 420 gives 21 dip. dpWidth must already be set, or
            // the size scales to 0.
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, size * AndroidHelper.dpWidth / 1000);

            ta.recycle();
        }
    }
}
