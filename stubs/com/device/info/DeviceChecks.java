// Stand-in for the device-info library: root and Android version checks.
package com.device.info;

import android.os.Build;

import java.io.File;

public class DeviceChecks {
	private static final String[] SU_PATHS = { "/system/bin/su", "/system/xbin/su", "/sbin/su",
			"/system/sbin/su", "/vendor/bin/su" };

	/** Whether an su binary stands in one of the phone's system paths. */
	public static boolean isRooted() {
		for (String path : SU_PATHS)
			if (new File(path).exists())
				return true;
		return false;
	}

	public static boolean isKitKat() {
		return Build.VERSION.SDK_INT == 19;
	}
}
