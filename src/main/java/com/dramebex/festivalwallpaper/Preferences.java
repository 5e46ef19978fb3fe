/*
 * Reads and writes the screen's settings in one private SharedPreferences file named preferences;
 * each getter supplies a default for a key never written, and each setter commits at once, so a
 * later getter or a new instance sees the value.
 */
package com.dramebex.festivalwallpaper;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The screen's stored settings: how often it was opened, whether the user answered the rating
 * prompt, and whether ads show.
 */
public class Preferences {

	private SharedPreferences sp;

	public Preferences(Context context) {
		sp = context.getSharedPreferences("preferences", Context.MODE_PRIVATE);
	}

	public int getRateThisAppCount() {
		// Zero before any count is stored.
		return sp.getInt("rateAppCount", 0);
	}

	public void setRateAppCount(int count) {
		sp.edit().putInt("rateAppCount", count).commit();
	}

	public boolean getRateThisAppPref() {
		return sp.getBoolean("rateThisApp", false);
	}

	public void setRateThisAppPref(boolean rated) {
		sp.edit().putBoolean("rateThisApp", rated).commit();
	}

	/** Removing ads is bought in the larger app; until then ads show. */
	public boolean getaddEnable() {
		return sp.getBoolean("addEnable", true);
	}
}
