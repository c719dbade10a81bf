/*
 * Button that scales an XML-declared text size to the screen width. It reads the first
 * CustomTextView attribute as a float, defaulting to 30, and applies the result in dip.
 */
package com.gallerel.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatButton;

import com.gallerel.AndroidHelper;
import com.gallerel.R;

public class CustomButton extends androidx.appcompat.widget.AppCompatButton {

    public CustomButton(Context context) {
        this(context, null);
    }

    public CustomButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CustomTextView, 0, 0);
            float size = ta.getFloat(0, 30);
            // For example, size 30 with dpWidth 400 gives 30 × 400 / 1000 = 12 dip. Instances made
            // in code pass null attrs and keep the default size.
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, size * AndroidHelper.dpWidth / 1000);

            ta.recycle();
        }
    }
}
