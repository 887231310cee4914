/*
 * App widget that shows the active mode and three mode buttons, and turns button taps into the
 * mode confirmation screen. onUpdate reads the shared "prefs" file: the "active" index picks the
 * large label, and one boolean per mode chooses between two navigation item entries for each
 * button label. Labels are drawn into bitmaps with bundled fonts and set as images. Taps send
 * broadcasts back to this provider, and onReceive maps each one to a mode string using the same
 * boolean test and opens TransparentActivity with it.
 */
package com.obvofen.framaboosterapp;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.widget.RemoteViews;

public class Widget extends AppWidgetProvider {

	/**
	 * These action strings tell onReceive which button was tapped and keep the three
	 * PendingIntents distinct.
	 */
	public static String speedAction = "SpeedAction";
	public static String batteryAction = "BatteryAction";
	public static String stabilityAction = "StabilityAction";
	/**
	 * Converts dp to pixels for the current density, truncating; for example 15 dp at density 2
	 * gives 30.
	 */
	private int dpToPx(Context context, float dp) {
	    Resources r = context.getResources();
	    return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
	            dp, r.getDisplayMetrics());
	}

    /**
     * Width is the measured text plus a ninth of the pixel size on each side, height is the pixel
     * size divided by 0.75, and the baseline sits at the pixel size. Example: 40 dp at density 2
     * gives 80 px, a margin of 8 and a height of 106.
     */
    private Bitmap renderLabel(Context context, String text, int color, float pixelSize, Boolean thin) {
        int pixelSizeExact = dpToPx(context, pixelSize);
        int side_margin = pixelSizeExact / 9;
        int mWidth, mHeight;
        Paint mPaint = new Paint();
        Typeface mTypeface;
        if (thin)
        	mTypeface = Typeface.createFromAsset(context.getAssets(), "Roboto-Thin.ttf");
        else
        	mTypeface = Typeface.createFromAsset(context.getAssets(), "RobotoCondensed-Regular.ttf");
        mPaint.setAntiAlias(true);
        mPaint.setTypeface(mTypeface);
        mPaint.setColor(color);
        mPaint.setTextSize(pixelSizeExact);
        mWidth = (int) (mPaint.measureText(text) + side_margin * 2);
        mHeight = (int) (pixelSizeExact / 0.75);
        Bitmap bgrLabel = Bitmap.createBitmap(mWidth, mHeight, Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(bgrLabel);
        canvas.drawText(text, side_margin, pixelSizeExact, mPaint);
        return bgrLabel;
    }
    private Boolean speedEnabled;
	private Boolean batteryEnabled;
	private Boolean stabilityEnabled;
	private String[] modeNames;
	private SharedPreferences prefs;

	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager,
			int[] appWidgetIds) {
		prefs = context.getSharedPreferences("prefs", Context.MODE_PRIVATE);
		for (int widgetId : appWidgetIds) {
			RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget);
	        remoteViews.setOnClickPendingIntent(R.id.speed, createActionIntent(context, speedAction));
	        remoteViews.setOnClickPendingIntent(R.id.battery, createActionIntent(context, batteryAction));
	        remoteViews.setOnClickPendingIntent(R.id.stability, createActionIntent(context, stabilityAction));
	        modeNames = context.getResources().getStringArray(R.array.navigation_drawer_items_array);
			prefs = context.getSharedPreferences("prefs", Context.MODE_PRIVATE);
			// With no saved choice the large label falls back to navigation entry 4.
			int active = prefs.getInt("active", 4);
			Bitmap label1 = renderLabel(context, modeNames[active], Color.parseColor("#ffffff"), 40f ,true);
	        remoteViews.setImageViewBitmap(R.id.currMode, label1);
	        speedEnabled = prefs.getBoolean("com.obvofen.framaboosterapp.speed",false);
			batteryEnabled = prefs.getBoolean("com.obvofen.framaboosterapp.battery",false);
			stabilityEnabled = prefs.getBoolean("com.obvofen.framaboosterapp.stability",false);
			// Each button label switches to the second entry of its pair when its flag is set:
			// speed 2 or 6, battery 3 or 7, stability 4 or 8, the same numbers onReceive sends as
			// mode strings.
			int speedMode = 2;
			if (speedEnabled)
				speedMode = 6;
			Bitmap label2 = renderLabel(context, modeNames[speedMode], Color.parseColor("#A0000000"), 15f ,false);
	        remoteViews.setImageViewBitmap(R.id.text1, label2);
	        int batteryMode = 3;
			if (batteryEnabled)
				batteryMode = 7;
			Bitmap label3 = renderLabel(context, modeNames[batteryMode], Color.parseColor("#A0000000"), 15f ,false);
	        remoteViews.setImageViewBitmap(R.id.text2, label3);
	        int stabilityMode = 4;
			if (stabilityEnabled)
				stabilityMode = 8;
			Bitmap label4 = renderLabel(context, modeNames[stabilityMode], Color.parseColor("#A0000000"), 15f ,false);
	        remoteViews.setImageViewBitmap(R.id.text3, label4);
			appWidgetManager.updateAppWidget(widgetId, remoteViews);
		}
	}

	/**
	 * All three use request code 0 and no flags; they stay distinct only because their actions
	 * differ, which makes the intents unequal for PendingIntent matching.
	 */
	protected PendingIntent createActionIntent(Context context, String action) {
        Intent intent = new Intent(context, getClass());
        intent.setAction(action);
        return PendingIntent.getBroadcast(context, 0, intent, 0);
    }
	@Override
    public void onReceive(Context context, Intent intent) {
        // The base class still handles standard broadcasts, such as the update
        // MovieScreen.sendWidgetUpdate sends; those match none of the three actions below.
        super.onReceive(context, intent);
        String action = intent.getAction();
        prefs = context.getSharedPreferences("prefs", Context.MODE_PRIVATE);
        speedEnabled = prefs.getBoolean("com.obvofen.framaboosterapp.speed",false);
		batteryEnabled = prefs.getBoolean("com.obvofen.framaboosterapp.battery",false);
		stabilityEnabled = prefs.getBoolean("com.obvofen.framaboosterapp.stability",false);
        // Only the three button actions open the dialog. Example: a stability tap with its flag
        // off sends "4", which MovieScreen plays as the stock mode.
        String mode = "2";
        if (action.equals(speedAction)){
        	mode = "2";
        	if (speedEnabled)
        		mode = "6";
        	startTransparentActivity(context, mode);
        }
        else if (action.equals(stabilityAction)){
        	mode = "4";
        	if (stabilityEnabled)
        		mode = "8";
        	startTransparentActivity(context, mode);
        }
        else if (action.equals(batteryAction)){
        	mode = "3";
        	if (batteryEnabled)
        		mode = "7";
        	startTransparentActivity(context, mode);
        }
    }

	private void startTransparentActivity(Context context, String mode) {
		Intent intent = new Intent(context, TransparentActivity.class);
		intent.putExtra("mode", mode);
		// A receiver context is not an Activity, so starting an activity from it needs
		// FLAG_ACTIVITY_NEW_TASK.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
		context.startActivity(intent);
	}
	
	
	
}
