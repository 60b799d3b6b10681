/*
 * Callback run when the user changes a view's value, as ImageInputView.setUserValue does.
 */
package com.solrafen.snappii.ui.listeners;

public interface UserInputListener {

	void onUserInput();
}
