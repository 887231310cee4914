package com.obvofen.framaboosterapp;

import android.content.Context;

/** Keeps the mode that was last applied. */
public class ModePreferences {

	public static void saveMode(Context context, String mode) {
		// Kept as a string under "mode", apart from the int under "active" that MainActivity
		// reads.
		context.getSharedPreferences("prefs", Context.MODE_PRIVATE).edit().putString("mode", mode).commit();
	}
}
