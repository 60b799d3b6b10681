/*
 * Tests how SystemButton styles itself from the shared theme and config. The cases are text
 * colour, size and font, the background's pressed and normal colour filters, the edit-mode path
 * that reads no theme, and the error logged when the theme is missing. dropAppTheme clears the
 * static field by reflection to reach the last two cases.
 */
package com.solrafen.snappii.ui.view.styled;

import static org.junit.Assert.*;

import android.graphics.*;
import android.graphics.drawable.StateListDrawable;

import com.snappii.time_log.R;
import com.solrafen.snappii.AppTest;
import com.solrafen.snappii.SnappiiApplication;
import com.solrafen.snappii.ui.drawable.CustomStateListDrawable;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

public class SystemButtonTest extends AppTest {

	@Test
	@Config(qualifiers = "xhdpi")
	public void textFollowsTheThemeAndConfig() {
		assertEquals(activity.getColor(R.color.button_text_color), button.getCurrentTextColor());
		// At xhdpi the density is 2, so the expected size is (16 − 2) × 2 = 28 pixels.
		assertEquals((16 - 2) * 2f, button.getTextSize(), 0.01f);
		assertSame(Typeface.createFromAsset(activity.getAssets(), "fonts/Verdana.ttf"), button.getTypeface());
	}

	@Test
	public void pressedShowsAmberForNoPressColourAndReleasedTheNormalColour() {
		StateListDrawable background = (StateListDrawable) button.getBackground();
		button.setPressed(true);
		// State drawable 0 is the pressed one and 1 the normal one, and both are filtered in
		// MULTIPLY mode.
		assertSame(background.getStateDrawable(0), background.getCurrent());
		assertEquals(filter(Color.rgb(255, 187, 0)), background.getCurrent().getColorFilter());
		button.setPressed(false);
		assertSame(background.getStateDrawable(1), background.getCurrent());
		assertEquals(filter(activity.getColor(R.color.button_background_color)), background.getCurrent().getColorFilter());
	}

	@Test
	public void editModeReadsNoTheme() throws Exception {
		dropAppTheme();
		SystemButton preview = new SystemButton(activity) {
			@Override
			public boolean isInEditMode() {
				return true;
			}
		};
		// In edit mode the button is expected to use fixed defaults: black text and a light grey
		// press filter.
		assertEquals(Color.BLACK, preview.getCurrentTextColor());
		preview.setPressed(true);
		assertEquals(filter(Color.LTGRAY), preview.getBackground().getCurrent().getColorFilter());
	}

	@Test
	public void anErrorInSetThemeIsLogged() throws Exception {
		dropAppTheme();
		// With the theme null, setTheme throws; the error is logged and the custom background is
		// never installed.
		assertFalse(new SystemButton(activity).getBackground() instanceof CustomStateListDrawable);
		assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> log.msg.contains("NullPointerException")));
	}

	private static PorterDuffColorFilter filter(int color) {
		return new PorterDuffColorFilter(color, PorterDuff.Mode.MULTIPLY);
	}

	private static void dropAppTheme() throws Exception {
		java.lang.reflect.Field appTheme = SnappiiApplication.class.getDeclaredField("appTheme");
		appTheme.setAccessible(true);
		appTheme.set(null, null);
	}
}
