/*
 * State set holding the app's required attribute for input views.
 */
package com.solrafen.snappii.ui.view;

import com.snappii.time_log.R;

public class CustomViewStates {

	public static final int[] REQUIRED_STATE_SET = { R.attr.state_required };
}
