/*
 * Smoke test of the whole start-up. It checks the application class and the button label, and that
 * clicking the input asks for an image. It then renders the window to a PNG.
 */
package com.solrafen.snappii;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;

import java.io.FileOutputStream;

public class StartTest extends AppTest {

	/** The README's start command: writes a picture of the screen to target/screen.png. */
	@Test
	public void startsWithTheButtonAndTheImageInput() throws Exception {
		assertTrue(activity.getApplication() instanceof SnappiiApplication);
		assertEquals("Clear", button.getText().toString());
		assertTrue(input.isShown());
		input.performClick();
		// Robolectric records started activities instead of running them, so the picker intent can
		// be inspected here.
		Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
		assertEquals("image/*", pick.getType());

		View screen = activity.getWindow().getDecorView();
		Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(picture));
		// The path is relative to the working directory, and FileOutputStream creates no folders,
		// so target must already exist there.
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
