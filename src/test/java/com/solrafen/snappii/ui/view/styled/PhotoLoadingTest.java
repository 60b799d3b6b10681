/*
 * Tests photo loading end to end with Glide on Robolectric. A red 40×40 PNG written to the cache
 * directory is loaded into the input. A missing file must give the error colour and logged causes.
 * A remote original must fall back to its thumbnail. Glide decodes on background threads and
 * answers on the main looper, so each check polls with idleUntil.
 */
package com.solrafen.snappii.ui.view.styled;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.*;
import android.graphics.drawable.*;
import android.os.Looper;

import com.snappii.time_log.R;
import com.solrafen.snappii.AppTest;
import com.solrafen.snappii.imageloader.GlideApp;
import com.solrafen.snappii.imageloader.Photo;
import com.solrafen.snappii.values.SValue;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.util.function.BooleanSupplier;

public class PhotoLoadingTest extends AppTest {

	@Test
	public void loadsALocalPhotoClippedToRoundedCornersUntilCleared() throws Exception {
		String path = writePhoto().getPath();
		input.setValue(new SValue(path));
		// Until the load completes, the input shows the placeholder colour.
		assertEquals(activity.getColor(R.color.placeholder_color), ((ColorDrawable) input.getDrawable()).getColor());
		idleUntil(() -> input.getDrawable() instanceof BitmapDrawable);
		// Once a bitmap is shown, the icon layer is hidden with alpha 0.
		assertEquals(0, icon().getAlpha());

		Drawable shown = input.getDrawable();
		// Loading the same path again must leave the shown drawable as it is.
		input.showImage(path);
		shadowOf(Looper.getMainLooper()).idle();
		assertSame(shown, input.getDrawable());

		Bitmap screen = Bitmap.createBitmap(input.getWidth(), input.getHeight(), Bitmap.Config.ARGB_8888);
		input.draw(new Canvas(screen));
		// The centre is red from the photo and the corner is not, which shows the rounded-corner
		// clip.
		assertEquals(Color.RED, screen.getPixel(input.getWidth() / 2, input.getHeight() / 2));
		assertNotEquals(Color.RED, screen.getPixel(0, 0));

		// Clear calls setUserValue(null), which removes the drawable and brings the icon back at
		// full alpha.
		button.performClick();
		assertNull(input.getDrawable());
		assertEquals(255, icon().getAlpha());
	}

	@Test
	public void aMissingFileShowsTheErrorColourAndLogsItsRootCauses() throws Exception {
		input.setValue(new SValue("/missing.png"));
		int error = activity.getColor(R.color.error_color);
		idleUntil(() -> input.getDrawable() instanceof ColorDrawable && ((ColorDrawable) input.getDrawable()).getColor() == error);
		assertEquals(0, icon().getAlpha());
		assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> log.msg.startsWith("Request failed, root cause (1 of")));
	}

	@Test
	public void aRemoteS3OriginalFallsBackToItsThumbnail() throws Exception {
		// getPhoto is private, so the test reaches it by reflection.
		Method getPhoto = ImageIconInputView.class.getDeclaredMethod("getPhoto", String.class);
		getPhoto.setAccessible(true);
		Photo remote = (Photo) getPhoto.invoke(input, "https://b.s3.amazonaws.com/a1_orig.png");
		// A remote URL ending in _orig.png gets a thumbnail URL ending in _thumb.jpg; a local path
		// gets none, even if it holds the same host text.
		assertEquals("https://b.s3.amazonaws.com/a1_thumb.jpg", remote.getThumbUrl());
		assertNull(((Photo) getPhoto.invoke(input, "/s3.amazonaws.com/a1_orig.png")).getThumbUrl());

		// Local stand-ins for the two: the original is missing, the thumbnail is there.
		GlideApp.with(activity).load(new Photo("/missing_orig.png", writePhoto().getPath())).into(input);
		idleUntil(() -> input.getDrawable() instanceof BitmapDrawable);
	}

	private File writePhoto() throws Exception {
		Bitmap red = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
		red.eraseColor(Color.RED);
		File file = new File(activity.getCacheDir(), "red.png");
		try (FileOutputStream out = new FileOutputStream(file)) {
			red.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return file;
	}

	/** Glide loads on its own threads and answers on the main looper. */
	private static void idleUntil(BooleanSupplier done) throws InterruptedException {
		// Polls up to 500 times with 10 ms sleeps, about 5 s in all, draining the main looper each
		// round; the final assert fails if the condition never held.
		for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
		assertTrue(done.getAsBoolean());
	}
}
