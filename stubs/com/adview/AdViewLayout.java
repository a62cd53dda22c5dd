/*
 * Stand-in for the ad SDK's AdViewLayout, the ad banner. No ad server can be reached here, so
 * the banner stays empty.
 */
package com.adview;

import android.app.Activity;
import android.widget.LinearLayout;

public class AdViewLayout extends LinearLayout {
	public AdViewLayout(Activity activity, String key) {
		super(activity);
	}
}
