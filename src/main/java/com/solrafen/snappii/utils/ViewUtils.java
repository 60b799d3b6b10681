/*
 * Small wrappers over View for the background and visibility. Hiding sets GONE, so a hidden view
 * takes no layout space, and only VISIBLE counts as visible.
 */
package com.solrafen.snappii.utils;

import android.graphics.drawable.Drawable;
import android.view.View;

public class ViewUtils {

	public static void setBackgroundDrawable(View view, Drawable drawable) {
		view.setBackground(drawable);
	}

	public static boolean isVisible(View view) {
		return view.getVisibility() == View.VISIBLE;
	}

	public static void setVisible(View view, boolean visible) {
		view.setVisibility(visible ? View.VISIBLE : View.GONE);
	}
}
