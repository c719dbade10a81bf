/*
 * Edit text that applies the same width-scaled text size as the other custom views, read from the
 * first CustomTextView attribute with a default of 30.
 */
package com.gallerel.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatEditText;

import com.gallerel.AndroidHelper;
import com.gallerel.R;

public class CustomEditText extends AppCompatEditText {

    public CustomEditText(Context context) {
        this(context, null);
    }

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);

        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CustomTextView, 0, 0);
            float size = ta.getFloat(0, 30);
            // For example, size 40 with dpWidth 360 gives 14.4 dip. With null attrs this step is
            // skipped.
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, size * AndroidHelper.dpWidth / 1000);

            // The TypedArray must be recycled once read, so it goes back to the shared pool.
            ta.recycle();
        }
    }
}
