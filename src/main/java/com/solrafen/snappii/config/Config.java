/*
 * Immutable holder of the base text size in configured units and of the display density that
 * scales it to pixels; SnappiiApplication builds it once at start-up.
 */
package com.solrafen.snappii.config;

/** The app's config: the base text size in units, and the scale that turns units into pixels. */
public class Config {

	private final int initTextSize;
	private final float scale;

	public Config(int initTextSize, float scale) {
		this.initTextSize = initTextSize;
		this.scale = scale;
	}

	public int getInitTextSize() {
		return initTextSize;
	}

	public float getScale() {
		return scale;
	}
}
