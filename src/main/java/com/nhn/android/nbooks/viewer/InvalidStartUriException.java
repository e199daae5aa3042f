/*
 * Unchecked exception that carries only a message, so callers need not declare it.
 */
package com.nhn.android.nbooks.viewer;

public class InvalidStartUriException extends IllegalArgumentException {
	private static final long serialVersionUID = 1L;

	public InvalidStartUriException(String s) {
		super(s);
	}
}
