// Stand-in for HoloGraphLibrary's bar graph: draws each bar in its colour, its name below and its
// label above, on a scale of 0 to 100.
package com.echo.holographlibrary;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;

public class BarGraph extends View {
	private ArrayList<Bar> bars = new ArrayList<Bar>();
	private int duration = 300;
	private Interpolator interpolator = new LinearInterpolator();
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public BarGraph(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setTextSize(14 * getResources().getDisplayMetrics().density);
	}

	public void setBars(ArrayList<Bar> bars) {
		this.bars = bars;
		invalidate();
	}

	public ArrayList<Bar> getBars() {
		return bars;
	}

	public void setDuration(int duration) {
		this.duration = duration;
	}

	public void setInterpolator(Interpolator interpolator) {
		this.interpolator = interpolator;
	}

	/** Animates each bar from its value to its goal over the duration. */
	public void animateToGoalValues() {
		final float[] starts = new float[bars.size()];
		for (int i = 0; i < starts.length; i++)
			starts[i] = bars.get(i).value;
		ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
		animator.setDuration(duration);
		animator.setInterpolator(interpolator);
		animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				float fraction = (Float) animation.getAnimatedValue();
				for (int i = 0; i < starts.length; i++) {
					Bar bar = bars.get(i);
					bar.value = starts[i] + (bar.goal - starts[i]) * fraction;
					bar.valueLabel = bar.prefix + Math.round(bar.value) + bar.suffix;
				}
				invalidate();
			}
		});
		animator.start();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (bars.isEmpty())
			return;
		float text = paint.getTextSize();
		float slot = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) bars.size();
		float top = getPaddingTop() + text * 1.5f;
		float bottom = getHeight() - getPaddingBottom() - text * 1.5f;
		for (int i = 0; i < bars.size(); i++) {
			Bar bar = bars.get(i);
			float left = getPaddingLeft() + slot * i + slot / 4;
			float barTop = bottom - (bottom - top) * Math.min(bar.getValue(), 100f) / 100f;
			paint.setColor(bar.color);
			canvas.drawRect(left, barTop, left + slot / 2, bottom, paint);
			paint.setColor(Color.DKGRAY);
			canvas.drawText(bar.name, left + slot / 4, bottom + text * 1.2f, paint);
			canvas.drawText(bar.valueLabel, left + slot / 4, barTop - text * 0.4f, paint);
		}
	}
}
