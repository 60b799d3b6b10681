/*
 * Resolves a typeface from the app's assets through the application context, so
 * SnappiiApplication.onCreate must have run first. When no names are given or none is found, it
 * returns the platform default.
 */
package com.solrafen.snappii.utils;

import android.graphics.Typeface;
import android.text.TextUtils;

import com.solrafen.snappii.SnappiiApplication;

public class StylingUtils {

	/** The typeface of the first named font that the app's assets hold (fonts/NAME.ttf), else the default. */
	public static Typeface getTypeFaceOneOf(String... fonts) {
		for (String font : fonts) {
			if (TextUtils.isEmpty(font)) continue;
			try {
				return Typeface.createFromAsset(SnappiiApplication.getContext().getAssets(), "fonts/" + font + ".ttf");
			} catch (RuntimeException e) {
				// Not in the assets: try the next one.
			}
		}
		return Typeface.DEFAULT;
	}
}
