/*
 * Immutable status from a validation; ValidationsFactory uses 0 for pass and 1 for fail.
 */
package com.solrafen.snappii.ui.validation;

public class ValidationResult {

	private final int status;

	public ValidationResult(int status) {
		this.status = status;
	}

	public int getStatus() {
		return status;
	}
}
