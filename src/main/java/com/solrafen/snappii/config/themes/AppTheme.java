/*
 * Immutable pair of the button theme and the global font name, built once in SnappiiApplication
 * from resources and read through its static getter.
 */
package com.solrafen.snappii.config.themes;

/** The app's theme: the button theme and the global font's name (empty when none is set). */
public class AppTheme {

	private final ButtonTheme buttonTheme;
	private final String globalFont;

	public AppTheme(ButtonTheme buttonTheme, String globalFont) {
		this.buttonTheme = buttonTheme;
		this.globalFont = globalFont;
	}

	public ButtonTheme getButtonTheme() {
		return buttonTheme;
	}

	public String getGlobalFont() {
		return globalFont;
	}
}
