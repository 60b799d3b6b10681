/*
 * Receives a view's value changes; wantReceive lets a listener refuse them, and the test expects
 * no onValueChanged call while it returns false.
 */
package com.solrafen.snappii.interfaces;

import com.solrafen.snappii.values.SValue;

public interface SViewListener {

	/** Wants no values. */
	SViewListener DUMMY = new SViewListener() {
		@Override
		public boolean wantReceive() {
			return false;
		}

		@Override
		public void onValueChanged(SValue value) {
		}
	};

	boolean wantReceive();

	void onValueChanged(SValue value);
}
