/*
 * Immutable set of three colour ints for buttons, read from resources at start-up in
 * SnappiiApplication; SystemButtonTest expects an amber press colour when none is set.
 */
package com.solrafen.snappii.config.themes;

/** The colours of the app's buttons; a press colour of -1 means none is set. */
public class ButtonTheme {

	private final int pressColor;
	private final int backgroundColor;
	private final int textColor;

	public ButtonTheme(int pressColor, int backgroundColor, int textColor) {
		this.pressColor = pressColor;
		this.backgroundColor = backgroundColor;
		this.textColor = textColor;
	}

	public int getPressColor() {
		return pressColor;
	}

	public int getBackgroundColor() {
		return backgroundColor;
	}

	public int getTextColor() {
		return textColor;
	}
}
