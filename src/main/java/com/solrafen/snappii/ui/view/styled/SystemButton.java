/*
 * A button that takes its text colour, size, font and background colours from the application
 * theme when setTheme runs. It falls back to black text on white with a light grey press colour
 * when shown in the layout editor. The background is a state-list drawable that tints a pressed
 * image and a normal image with the theme colours.
 */
package com.solrafen.snappii.ui.view.styled;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.StateSet;
import android.util.TypedValue;

import com.snappii.time_log.R;
import com.solrafen.snappii.SnappiiApplication;
import com.solrafen.snappii.config.Config;
import com.solrafen.snappii.config.themes.AppTheme;
import com.solrafen.snappii.ui.drawable.CustomStateListDrawable;
import com.solrafen.snappii.utils.StylingUtils;
import com.solrafen.snappii.utils.ViewUtils;

import timber.log.Timber;

public class SystemButton extends SButton {

	public SystemButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public SystemButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SystemButton(Context context) {
		super(context);
	}

	@Override
	public void setTheme() {
		try {
			int textColor = Color.BLACK;
			int normalColor = Color.WHITE;
			int pressColor = Color.LTGRAY;

            // In edit mode the application theme and config are not read, so only the default
            // colours are used.
            if (!isInEditMode()) {
                AppTheme appTheme = SnappiiApplication.getAppTheme();
                pressColor = appTheme.getButtonTheme().getPressColor();
                // A press colour of -1 is treated as unset and replaced with an amber colour.
                if (pressColor == -1) pressColor = Color.rgb(255, 187, 0);
                normalColor = appTheme.getButtonTheme().getBackgroundColor();
                textColor = appTheme.getButtonTheme().getTextColor();

                Config config = SnappiiApplication.getConfig();
                // The text size is the config's base size minus 2, scaled, e.g. base 16 and scale
                // 1.5 give 21px.
                setTextSize(TypedValue.COMPLEX_UNIT_PX, (config.getInitTextSize() - 2) * config.getScale());
                String font = appTheme.getGlobalFont();

                Typeface tf = StylingUtils.getTypeFaceOneOf(font, "Verdana");
                setTypeface(tf, tf.isBold() ? Typeface.BOLD : Typeface.NORMAL);
            }

			Drawable normal = getResources().getDrawable(R.drawable.btn_snappii_normal);
			Drawable pressed = getResources().getDrawable(R.drawable.btn_snappii_pressed);

			CustomStateListDrawable drawable = new CustomStateListDrawable(PorterDuff.Mode.MULTIPLY);

			drawable.setPressColor(pressColor);
			// The pressed state is added before the wildcard because a state list uses the first
			// entry that matches; the other order would never show pressed.
			drawable.addState(new int[] { android.R.attr.state_pressed }, pressed);

			drawable.setNormalColor(normalColor);
			drawable.addState(StateSet.WILD_CARD, normal);

			setTextColor(textColor);

			ViewUtils.setBackgroundDrawable(this, drawable);
		} catch (Exception e) {
			Timber.e(e);
		}
	}
}
