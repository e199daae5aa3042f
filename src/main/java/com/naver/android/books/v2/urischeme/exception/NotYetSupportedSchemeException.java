/*
 * Checked exception that carries no fields or message of its own.
 */
package com.naver.android.books.v2.urischeme.exception;

public class NotYetSupportedSchemeException extends Exception {

	private static final long serialVersionUID = 1L;

}
