// Stand-in for the +1 button of the sign-in services: a small +1 mark that does nothing.
package com.google.android.gms.plus;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.TextView;

public class PlusOneButton extends TextView {

	public PlusOneButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		setText("+1");
		setTextColor(Color.WHITE);
		setBackgroundColor(0xFFDD4B39);
		setPadding(16, 8, 16, 8);
	}

	public void initialize(String url, int requestCode) {
	}
}
