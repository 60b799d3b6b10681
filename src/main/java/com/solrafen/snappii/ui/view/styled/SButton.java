/*
 * Base for buttons that style themselves: every constructor calls the subclass's setTheme right
 * after the platform button is built. That call runs before the subclass's own field initialisers,
 * so setTheme cannot rely on those fields.
 */
package com.solrafen.snappii.ui.view.styled;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/** A button that styles itself with {@link #setTheme()} when it is created. */
@SuppressLint("AppCompatCustomView")
public abstract class SButton extends Button {

	public SButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setTheme();
	}

	public SButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		setTheme();
	}

	public SButton(Context context) {
		super(context);
		setTheme();
	}

	public abstract void setTheme();
}
