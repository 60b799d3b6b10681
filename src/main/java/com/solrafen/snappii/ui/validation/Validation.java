/*
 * Checks a value and returns a result whose status tells pass or fail.
 */
package com.solrafen.snappii.ui.validation;

import com.solrafen.snappii.values.SValue;

public interface Validation {

	ValidationResult validate(SValue value);
}
