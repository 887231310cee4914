package com.obvofen.framaboosterapp;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;

/** Frees memory by ending the background processes of the other apps. */
public class BoostRunner {

	public static void run(Context context) {
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		// Flags 0 lists every installed app; our own package is skipped so the boost does not end
		// the app itself.
		for (ApplicationInfo app : context.getPackageManager().getInstalledApplications(0))
			if (!app.packageName.equals(context.getPackageName()))
				am.killBackgroundProcesses(app.packageName);
	}
}
