// Stand-in for the expanding-rows library: a tap toggles a row, animating its height between
// collapsed and expanded; in accordion mode the row that was open closes first.
package com.c.a.a;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ListView;

import java.util.List;

public class a_2 {
	private final boolean accordion;
	private final int duration;
	private final List<? extends ExpandableItem> items;
	private final BaseAdapter adapter;
	private final b callback;

	public a_2(boolean accordion, int duration, List<? extends ExpandableItem> items,
			ListView listView, BaseAdapter adapter, b callback) {
		this.accordion = accordion;
		this.duration = duration;
		this.items = items;
		this.adapter = adapter;
		this.callback = callback;
	}

	public void a(final View row, int position) {
		ExpandableItem item = items.get(position);
		if (accordion && !item.isOpen()) {
			for (int i = 0; i < items.size(); i++) {
				if (i != position && items.get(i).isOpen()) {
					items.get(i).setOpen(false);
					callback.a(i);
				}
			}
		}
		item.setOpen(!item.isOpen());
		callback.a(position);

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
