/*
 * Base class for Robolectric tests that boots the app as a device would: the Application named in
 * the manifest, then the launcher activity found through the package manager, brought to resumed
 * by setup. It then takes the Clear button and the image input out of the content view by
 * position. Subclasses therefore depend on MainActivity's child order. Glide is torn down after
 * each test so that its singleton does not carry over.
 */
package com.solrafen.snappii;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.snappii.time_log.R;
import com.solrafen.snappii.ui.view.styled.ImageInputView;
import com.solrafen.snappii.ui.view.styled.SystemButton;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/** Starts the app as Android does: the Application, then the launcher Activity that the manifest names. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class AppTest {

	protected ActivityController<? extends Activity> controller;
	protected Activity activity;
	protected SystemButton button;
	protected ImageInputView input;

	@Before
	public void startApp() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// Taking the class from the launch intent keeps the tests on whatever activity the
		// manifest names.
		controller = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup();
		activity = controller.get();
		ViewGroup layout = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		button = (SystemButton) layout.getChildAt(0);
		input = (ImageInputView) layout.getChildAt(1);
	}

	@After
	public void tearDownGlide() {
		Glide.tearDown();
	}

	protected Drawable icon() {
		// The icon is the layer with the icon id inside the input's layered background; tests read
		// its alpha and check its tint.
		return ((LayerDrawable) input.getBackground()).findDrawableByLayerId(R.id.image_input_icon_layer);
	}
}
