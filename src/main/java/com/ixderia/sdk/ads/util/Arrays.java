/*
 * A linear membership test for a string array that returns true at the first match.
 */
package com.ixderia.sdk.ads.util;

public class Arrays {
	/** True when an element of the array equals the string. */
	public static boolean contain(String[] array, String str) {
		for (String item : array) {
			// Elements must not be null, because each one is the receiver of equals; a null str
			// simply matches nothing.
			if (item.equals(str)) {
				return true;
			}
		}
		return false;
	}
}
