/*
 * Sets a tint list on a drawable in place and returns that same drawable, so calls can be chained.
 */
package com.solrafen.snappii.imageloader;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

public class Tinter {

	public static Drawable tint(Drawable drawable, ColorStateList colors) {
		drawable.setTintList(colors);
		return drawable;
	}
}
