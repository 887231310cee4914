// Stand-in for the Animated Expanding ListView library: a tap toggles a row, animating its height
// between collapsed and expanded; in accordion mode the row that was open closes first.
package com.leocardz.aelv;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ListView;

import java.util.List;

public class Aelv {
	private final boolean accordion;
	private final int duration;
	private final List<? extends ExpandableItem> items;
	private final BaseAdapter adapter;
	private final AelvCustomAction callback;

	public Aelv(boolean accordion, int duration, List<? extends ExpandableItem> items,
			ListView listView, BaseAdapter adapter, AelvCustomAction callback) {
		this.accordion = accordion;
		this.duration = duration;
		this.items = items;
		this.adapter = adapter;
		this.callback = callback;
	}

	public void toggle(final View row, int position) {
		ExpandableItem item = items.get(position);
		if (accordion && !item.isOpen()) {
			for (int i = 0; i < items.size(); i++) {
				if (i != position && items.get(i).isOpen()) {
					items.get(i).setOpen(false);
					callback.onEndAnimation(i);
				}
			}
		}
		item.setOpen(!item.isOpen());
		callback.onEndAnimation(position);

		ValueAnimator animator = ValueAnimator.ofInt(row.getHeight(), item.getHeight());
		animator.setDuration(duration);
		animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				row.getLayoutParams().height = (Integer) animation.getAnimatedValue();
				row.requestLayout();
			}
		});
		animator.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				// Redraws every row in its new state, the closed one and the arrows too.
				adapter.notifyDataSetChanged();
			}
		});
		animator.start();
	}
}
