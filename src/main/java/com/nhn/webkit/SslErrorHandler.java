/*
 * Engine-neutral SSL error handler contract exposing only cancel.
 */
package com.nhn.webkit;

public interface SslErrorHandler {

	public abstract void cancel();
	
}
