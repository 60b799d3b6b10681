/*
 * Wraps another drawable but reports a fixed intrinsic width and height, so layouts and scale
 * types size it by these numbers whatever the wrapped drawable reports; everything else goes
 * through DrawableWrapper.
 */
package com.solrafen.snappii.imageloader;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableWrapper;

/** A drawable shown at a fixed intrinsic size; state, alpha, tint and drawing go to the wrapped one. */
public class FixedSizeDrawable extends DrawableWrapper {

	private final int width;
	private final int height;

	public FixedSizeDrawable(Drawable drawable, int width, int height) {
		super(drawable);
		this.width = width;
		this.height = height;
	}

	@Override
	public int getIntrinsicWidth() {
		return width;
	}

	@Override
	public int getIntrinsicHeight() {
		return height;
	}
}
