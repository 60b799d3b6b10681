/*
 * Builds the launcher screen in code as a vertical layout, with the Clear button on top and the
 * image input filling the rest. Clicking the input starts a content picker for images. The picked
 * URI comes back through onActivityResult and becomes the input's user value, and Clear sets that
 * value to null. onDestroy passes the destroy call on to the input before the activity itself is
 * torn down.
 */
package com.solrafen.snappii;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;

import com.snappii.time_log.R;
import com.solrafen.snappii.ui.view.styled.ImageInputView;
import com.solrafen.snappii.ui.view.styled.SystemButton;
import com.solrafen.snappii.values.SValue;

/** The launcher: a Clear button above the image input, which picks an image when clicked. */
public class MainActivity extends Activity {

	/**
	 * Request code that matches the picker's answer in onActivityResult to the request that
	 * started it.
	 */
	private static final int PICK_IMAGE = 1;

	private ImageInputView imageInput;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		imageInput = new ImageInputView(this);
		imageInput.setIconResourceId(R.drawable.ic_image_input);
		imageInput.setRequired(true);
		imageInput.setSButtonClickListener(view -> startActivityForResult(
				new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_IMAGE));

		SystemButton clear = new SystemButton(this);
		clear.setText(R.string.clear);
		clear.setOnClickListener(view -> imageInput.setUserValue(null));

		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.addView(clear);
		// A height of 0 with weight 1 gives the input all the height left below the button.
		layout.addView(imageInput, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
		setContentView(layout);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A cancelled pick, another request code or a result without a URI leaves the current
		// value as it is.
		if (requestCode == PICK_IMAGE && resultCode == RESULT_OK && data != null && data.getData() != null) {
			imageInput.setUserValue(new SValue(data.getData().toString()));
		}
	}

	@Override
	protected void onDestroy() {
		// Lets the input drop its listeners; ImageIconInputViewTest expects no notification or
		// click to reach them after the activity is destroyed.
		imageInput.onDestroyView();
		super.onDestroy();
	}
}
