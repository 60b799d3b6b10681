/*
 * Builds Validation lambdas; empty() gives status 1 for a null value or one whose text is null or
 * empty.
 */
package com.solrafen.snappii.ui.validation;

import android.text.TextUtils;

public class ValidationsFactory {

	/** Passes (status 0) a value with text, fails (status 1) one that is null or empty. */
	public static Validation empty() {
		return value -> new ValidationResult(value == null || TextUtils.isEmpty(value.getText()) ? 1 : 0);
	}
}
