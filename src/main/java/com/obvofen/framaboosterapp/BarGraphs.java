/*
 * Builds and animates the three-bar graph of speed, battery and stability gains. buildBars creates
 * the starting bars, each at value 1 with a "+0%" label and a resource color, in a fixed order
 * that applyModeBars relies on. applyModeBars gives the first three bars goal values, by position,
 * from the integer array that the mode_percents resource array names at the mode's index. It then
 * sets the graph's duration and interpolator and starts the animation, so the graph's bars must
 * follow the order buildBars uses.
 */
package com.obvofen.framaboosterapp;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.echo.holographlibrary.Bar;
import com.echo.holographlibrary.BarGraph;

import java.util.ArrayList;

public class BarGraphs
{
    /**
     * initiates and returns a list of bars for bar graph widget
     * @param context
     */
    public static ArrayList<Bar> buildBars(Context context){
    	Resources res = context.getResources();
      
        ArrayList<Bar> bars = new ArrayList<Bar>();
        Bar speed = new Bar();
        //Speed Bar information
        speed.setColor(res.getColor(R.color.light_blue));
        speed.setName(context.getResources().getString(R.string.speed));
        speed.setValue(1.0F);
        speed.setValueString("+0%");
        bars.add(speed);
        //Battery Bar Information
        Bar battery = new Bar();
        battery.setColor(res.getColor(R.color.green_light));
        battery.setName(context.getResources().getString(R.string.battery));
        battery.setValue(1.0F);
        battery.setValueString("+0%");
        bars.add(battery);
        //Stability Bar Information
        Bar stability = new Bar();
        stability.setColor(res.getColor(R.color.purple));
        stability.setValue(1.0F);
        stability.setValueString("+0%");
        stability.setName(context.getResources().getString(R.string.stability));
        bars.add(stability);
        return bars;
    }
 
    /**
     * changes the bars for the selected mode
     */
    public static void applyModeBars(final int mode, final int duration, final BarGraph graph, final Context context, final boolean revert )
    {
        if (graph == null) {
        	return;
        } 
        	
        if (context == null) {
        	return;
        }

        final TypedArray modePercents = context.getResources().obtainTypedArray(R.array.mode_percents);
        // getResourceId returns 0 when the entry at index mode is missing or is not a resource
        // reference, which leaves percents null and ends the method before any bar changes.
        final int resId = modePercents.getResourceId(mode, 0);
        int[] percents = null;
        if (resId > 0) {
        	percents = context.getResources().getIntArray(resId);
        }
        // The typed array can be recycled right after the id is read, because percents comes from
        // getIntArray and no longer depends on it.
        modePercents.recycle();
        if (percents == null) {
        	return;
        }
        int i = 0;
        for (Bar bar : graph.getBars()){
        	// Once i reaches 3 it is never incremented again, so every bar from the fourth on gets
        	// a goal of 100 and keeps its prefix and suffix; only indexes 0 to 2 of percents are
        	// ever read.
        	if (i == 3) {
        		bar.setGoalValue(100.0F);
        		continue;
        	}
        	// Example: if the mode's array holds {30, 10, 5}, the speed, battery and stability
        	// bars head to 30, 10 and 5; with revert set they all head back to 0.
        	if (!revert)
        		bar.setGoalValue(percents[i]);
        	else
        		bar.setGoalValue(0.0F);
    		bar.setValueSuffix("%");
    		bar.setValuePrefix("+");
    		i++;
        }
        graph.setDuration(duration);
        graph.setInterpolator(new AccelerateDecelerateInterpolator());
        graph.animateToGoalValues();
    }

}
