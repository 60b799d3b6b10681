/*
 * Implemented by views that forward clicks to an SButtonListener.
 */
package com.solrafen.snappii.ui.view;

public interface SClickable {

	void setSButtonClickListener(SButtonListener sButtonClickListener);
}
