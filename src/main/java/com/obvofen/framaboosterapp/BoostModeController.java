package com.obvofen.framaboosterapp;

import android.content.Context;

import com.device.info.DeviceChecks;

/** Applies a mode's system property tweaks through su; only a rooted phone takes them. */
public class BoostModeController {

	public static void applySpeedMode(Context context) {
		applyTweaks(context, R.array.speed_tweaks);
	}

	public static void applyBatteryMode(Context context) {
		applyTweaks(context, R.array.battery_tweaks);
	}

	public static void applyStabilityMode(Context context) {
		applyTweaks(context, R.array.stability_tweaks);
	}

	/** Sets every tweak back to its stock value. */
	public static void applyStockMode(Context context) {
		applyTweaks(context, R.array.stock_tweaks);
	}

	private static void applyTweaks(Context context, int tweaksId) {
		// On a phone without an su binary this returns quietly, and the caller gets no sign that
		// nothing was applied.
		if (!DeviceChecks.isRooted())
			return;
		ProcessOutputReader reader = new ProcessOutputReader();
		// Each entry of the array is one shell command, run in its own su call.
		for (String tweak : context.getResources().getStringArray(tweaksId))
			reader.run(new String[] { "su", "-c", tweak }, null);
	}
}
