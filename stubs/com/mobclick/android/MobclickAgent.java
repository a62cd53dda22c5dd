/*
 * Stand-in for the usage-statistics SDK's MobclickAgent, which no registry serves and whose
 * server can't be reached here. It records nothing and sends nothing.
 */
package com.mobclick.android;

import android.content.Context;

public class MobclickAgent {
	public static void onResume(Context context) {
	}

	public static void onPause(Context context) {
	}
}
