/*
 * Tests the image input's behaviour that comes from ImageIconInputView. The cases are the icon
 * tint for the required, normal and disabled states, the custom required drawable state, greying
 * when disabled, click debouncing, and listener delivery up to destruction. Colours are checked by
 * drawing the view and sampling its centre pixel.
 */
package com.solrafen.snappii.ui.view.styled;

import static org.junit.Assert.*;

import android.graphics.*;

import com.snappii.time_log.R;
import com.solrafen.snappii.AppTest;
import com.solrafen.snappii.interfaces.SViewListener;
import com.solrafen.snappii.values.SValue;

import org.junit.Test;

public class ImageIconInputViewTest extends AppTest {

	@Test
	public void iconIsTintedRequiredNormalOrGreyed() {
		// MainActivity marks the input required, so it starts in the required colour.
		assertEquals(activity.getColor(R.color.required_input_border_color), iconColor());
		input.setRequired(false);
		assertEquals(activity.getColor(R.color.normal_input_border_color), iconColor());
		input.setRequired(true);
		input.setEnabled(false);
		assertEquals(activity.getColor(R.color.disabled_input_border_color), iconColor());

		// Setting the same resource again must keep the same icon drawable; resource 0 leaves the
		// centre white.
		Object icon = icon();
		input.setIconResourceId(R.drawable.ic_image_input);
		assertSame(icon, icon());
		input.setIconResourceId(0);
		assertEquals(Color.WHITE, iconColor());
	}

	@Test
	public void requiredStateStaysUntilTheValueIsFilled() {
		assertTrue(isRequiredState());
		// An empty path still counts as unfilled.
		input.setValue(new SValue(""));
		assertTrue(isRequiredState());
		input.setValue(new SValue("/photo.png"));
		assertFalse(isRequiredState());
	}

	@Test
	public void disablingGreysThePhotoAndEnablingClearsIt() {
		input.setViewEnabled(false);
		// Saturation 0 gives the greyscale matrix that a disabled input is expected to carry.
		ColorMatrix grey = new ColorMatrix();
		grey.setSaturation(0);
		ColorMatrix applied = new ColorMatrix();
		((ColorMatrixColorFilter) input.getColorFilter()).getColorMatrix(applied);
		assertArrayEquals(grey.getArray(), applied.getArray(), 0f);
		input.setViewEnabled(true);
		assertNull(input.getColorFilter());
	}

	@Test
	public void clicksWithin500msReachTheListenerOnce() throws Exception {
		int[] clicks = {0};
		input.setSButtonClickListener(view -> clicks[0]++);
		input.performClick();
		input.performClick();
		// The second click comes within 500 ms of the first and is dropped; after a 510 ms wait
		// the next click passes.
		assertEquals(1, clicks[0]);
		Thread.sleep(510);
		input.performClick();
		assertEquals(2, clicks[0]);
	}

	@Test
	public void listenersAreToldOfUserValuesUntilTheViewIsDestroyed() {
		int[] told = {0, 0, 0};
		boolean[] wants = {false};
		input.setUserInputListener(() -> told[0]++);
		input.setSViewListener(new SViewListener() {
			@Override
			public boolean wantReceive() {
				return wants[0];
			}

			@Override
			public void onValueChanged(SValue value) {
				told[1]++;
			}
		});
		input.setUserValue(new SValue("/a.png"));
		wants[0] = true;
		input.setUserValue(new SValue("/b.png"));
		// The first user value reaches the input listener but not the value listener, whose
		// wantReceive was still false; hence {2, 1, 0}.
		assertArrayEquals(new int[] {2, 1, 0}, told);

		input.setSButtonClickListener(view -> told[2]++);
		// Once the activity is destroyed, direct notifications and clicks must reach no listener,
		// so the counts stay unchanged.
		controller.pause().stop().destroy();
		input.notifyUserInputListener();
		input.notifyViewListener(null);
		input.performClick();
		assertArrayEquals(new int[] {2, 1, 0}, told);
	}

	private int iconColor() {
		Bitmap bitmap = Bitmap.createBitmap(input.getWidth(), input.getHeight(), Bitmap.Config.ARGB_8888);
		input.draw(new Canvas(bitmap));
		return bitmap.getPixel(input.getWidth() / 2, input.getHeight() / 2);
	}

	private boolean isRequiredState() {
		for (int state : input.getDrawableState()) {
			if (state == R.attr.state_required) return true;
		}
		return false;
	}
}
