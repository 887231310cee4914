/*
 * List view that swallows every drag movement, so its lines cannot be scrolled by touch, while
 * other touch actions reach the list as usual.
 */
package com.obvofen.framaboosterapp;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

public class MovieScreenCustomListView extends ListView {

	public MovieScreenCustomListView(Context context, AttributeSet attrs,
			int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public MovieScreenCustomListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MovieScreenCustomListView(Context context) {
		super(context);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Returning true reports the move as handled without passing it on to the list.
		if (ev.getAction() == MotionEvent.ACTION_MOVE) { 
            return true;
        }
		return super.dispatchTouchEvent(ev);
	}

}
