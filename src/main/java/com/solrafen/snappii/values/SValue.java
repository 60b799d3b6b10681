/*
 * Immutable wrapper for a control's value as text.
 */
package com.solrafen.snappii.values;

public class SValue {

	private final String text;

	public SValue(String text) {
		this.text = text;
	}

	public String getText() {
		return text;
	}
}
