/*
 * Image input whose value is an SValue holding an image path or URI. setValue shows or hides the
 * image through the parent view. setUserValue does the same and also notifies the user-input and
 * value listeners.
 */
package com.solrafen.snappii.ui.view.styled;

import android.content.Context;
import android.view.View;

import com.solrafen.snappii.values.SValue;

/** The app's image input: its value is the path of the chosen image, or none. */
public class ImageInputView extends ImageIconInputView<SValue> {

	private SValue value;

	public ImageInputView(Context context) {
		super(context);
	}

	@Override
	public SValue getValue() {
		return value;
	}

	/**
	 * Changes the value without telling any listener, for changes made by code rather than by the
	 * user.
	 */
	public void setValue(SValue value) {
		this.value = value;
		if (value == null) {
			hideImage();
		} else {
			showImage(value.getText());
		}
	}

	/** Sets a value that the user chose, and tells the listeners. */
	public void setUserValue(SValue value) {
		setValue(value);
		notifyUserInputListener();
		notifyViewListener(value);
	}

	@Override
	protected void onClickInternal(View view) {
		if (sButtonClickListener != null) {
			sButtonClickListener.onClick(view);
		}
	}
}
