// Stand-in for the Animated Expanding ListView library's row: its open state and its two heights
// in pixels.
package com.leocardz.aelv;

public class ExpandableItem {
	private int collapsedHeight, expandedHeight;
	private boolean open;

	public void setDimensions(int collapsedHeight, int expandedHeight, boolean open) {
		this.collapsedHeight = collapsedHeight;
		this.expandedHeight = expandedHeight;
		this.open = open;
	}

	public boolean isOpen() {
		return open;
	}

	public void setOpen(boolean open) {
		this.open = open;
	}

	/** The height the row has in its present state. */
	public int getHeight() {
		return open ? expandedHeight : collapsedHeight;
	}
}
