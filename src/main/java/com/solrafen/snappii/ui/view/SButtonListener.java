/*
 * Click callback to which image inputs forward their clicks, as ImageInputView does.
 */
package com.solrafen.snappii.ui.view;

import android.view.View;

public interface SButtonListener {

	void onClick(View view);
}
