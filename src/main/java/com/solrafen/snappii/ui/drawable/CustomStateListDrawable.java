/*
 * A StateListDrawable that recolours whichever state drawable is current. On every state change it
 * picks the press colour if the state set holds state_pressed, else the normal colour. It applies
 * that colour as a colour filter in the mode given at construction. Both colours are 0 until they
 * are set.
 */
package com.solrafen.snappii.ui.drawable;

import android.graphics.PorterDuff;
import android.graphics.drawable.StateListDrawable;
import android.util.StateSet;

/**
 * A state list drawable whose current drawable is filtered, in the given mode, with the press colour
 * while pressed and with the normal colour otherwise.
 */
public class CustomStateListDrawable extends StateListDrawable {

	private static final int[] PRESSED_STATE_SET = { android.R.attr.state_pressed };

	private final PorterDuff.Mode mode;
	private int pressColor;
	private int normalColor;

	public CustomStateListDrawable(PorterDuff.Mode mode) {
		this.mode = mode;
	}

	public void setPressColor(int pressColor) {
		this.pressColor = pressColor;
	}

	public void setNormalColor(int normalColor) {
		this.normalColor = normalColor;
	}

	@Override
	protected boolean onStateChange(int[] stateSet) {
		super.onStateChange(stateSet);
		boolean pressed = StateSet.stateSetMatches(PRESSED_STATE_SET, stateSet);
		setColorFilter(pressed ? pressColor : normalColor, mode);
		// Returning true tells the caller the appearance changed on every state change, since the
		// filter may change even when the current drawable does not.
		return true;
	}
}
