// Stand-in for the support library's DrawerLayout: its first child is the content, its second
// the drawer, shown over the content while open.
package android.support.v4.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class DrawerLayout extends FrameLayout {

	public DrawerLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** Opens the drawer; there is one drawer, whatever the gravity. */
	public void openDrawer(int gravity) {
		getChildAt(1).setVisibility(VISIBLE);
	}

	public void closeDrawers() {
		// Hides at once, without sliding.
		getChildAt(1).setVisibility(GONE);
	}
}
