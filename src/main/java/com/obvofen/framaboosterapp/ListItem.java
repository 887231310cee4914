package com.obvofen.framaboosterapp;

import android.text.SpannableString;

import com.leocardz.aelv.ExpandableItem;

/** A description row: its text and its arrow; open state and heights come from ExpandableItem. */
public class ListItem extends ExpandableItem {
	private final SpannableString text;
	/**
	 * Starts on the down arrow, matching a closed row; the tests expect up once the row is open.
	 */
	private int drawable = R.drawable.down;

	public ListItem(SpannableString text) {
		this.text = text;
	}

	public SpannableString getText() {
		return text;
	}

	public int getDrawable() {
		return drawable;
	}

	public void setDrawable(int drawable) {
		this.drawable = drawable;
	}
}
