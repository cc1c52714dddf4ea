// Stand-in for the AdMob banner size (an ad service, not rebuilt here).
package com.google.ads;

public class AdSize {
	/**
	 * This BANNER carries no width or height, unlike AdMob's 320x50 banner size.
	 */
	public static final AdSize BANNER = new AdSize();
}
