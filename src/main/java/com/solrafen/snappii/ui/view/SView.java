/*
 * Common contract for controls that hold a value, typed by their value class: enabled and
 * visibility flags, the frame and control id they belong to, and a listener for value changes.
 */
package com.solrafen.snappii.ui.view;

import com.solrafen.snappii.config.controls.SnappiiFrame;
import com.solrafen.snappii.interfaces.SViewListener;
import com.solrafen.snappii.values.SValue;

public interface SView<V extends SValue> {

	V getValue();

	boolean isViewEnabled();

	void setViewEnabled(boolean enabled);

	boolean isVisible();

	void setVisible(boolean visible);

	SnappiiFrame getFrame();

	void setFrame(SnappiiFrame frame);

	String getControlId();

	void setControlId(String controlId);

	void setSViewListener(SViewListener sViewListener);
}
