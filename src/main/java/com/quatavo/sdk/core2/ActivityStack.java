/*
 * Keeps one process-wide list of open Activity instances: screens are added through push without
 * duplicates, taken out through remove, and finishAll asks every listed screen that is not already
 * finishing to close.
 */
package com.quatavo.sdk.core2;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public final class ActivityStack {

	private static List<Activity> activities;
	static {
		activities = new ArrayList<Activity>();
	}

	public static void push(Activity activity) {
		if (activities != null && !activities.contains(activity)) {
			activities.add(activity);
		}
	}

	/** A destroyed screen leaves the list, so the list does not keep it alive. */
	public static void remove(Activity activity) {
		if (activities != null) {
			activities.remove(activity);
		}
	}

	public static void finishAll() {
		if (activities != null && activities.size() > 0) {
			for (Activity item : activities) {
				// Skipping screens already finishing avoids a second finish call.
				if (!item.isFinishing()) {
					item.finish();
				}
			}
		}
	}
}
