package com.elvonor.chotu.motu.running;

/**
 * Store addresses: the maker's other apps, and this app's own page, which is shared as text.
 */
public class Data {

	/**
	 * Opened by the home page's More button as a view intent.
	 */
	static String defaultUrl = "market://search?q=pub:Elvonor";
	static String RateUrl = "https://play.google.com/store/apps/details?id=com.elvonor.chotu.motu.running";
}
