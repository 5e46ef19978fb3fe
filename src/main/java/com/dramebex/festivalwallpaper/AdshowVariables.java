/*
 * Two process-wide static flags, both false until code sets them.
 */
package com.dramebex.festivalwallpaper;

/** Flags that keep a late interstitial from showing once the screen was left. */
public class AdshowVariables {

	public static boolean adshow;
	public static boolean check;
}
