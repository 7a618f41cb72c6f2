/*
 * Persists the floating button's X and Y position in the private "prefer_floating"
 * SharedPreferences file, loading the preferences lazily and returning 0 for a coordinate that was
 * never saved.
 */
package com.quatavo.sdk.bobble;

import android.content.Context;
import android.content.SharedPreferences;

final class FloatBtnPositionStore {
	private Context context;
	private SharedPreferences prefs;

	public FloatBtnPositionStore(Context context) {
		this.context = context;
		// Loads the preferences up front so the getters and setters find prefs already set.
		getPrefs();
	}

	private SharedPreferences getPrefs() {
		if (prefs == null) {
			prefs = context.getSharedPreferences("prefer_floating",
					Context.MODE_PRIVATE);
		}
		return prefs;
	}

	public final float getX() {
		return getPrefs().getFloat("X", 0.0F);
	}

	public final float getY() {
		return getPrefs().getFloat("Y", 0.0F);
	}

	public final void setX(float x) {
		// commit() writes synchronously on the calling thread, and X and Y are saved in separate
		// commits.
		getPrefs().edit().putFloat("X", x).commit();
	}

	public final void setY(float y) {
		getPrefs().edit().putFloat("Y", y).commit();
	}
}
