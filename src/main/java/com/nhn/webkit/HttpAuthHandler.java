package com.nhn.webkit;

/**
 * Engine-neutral answer to an HTTP authentication request.
 */
public interface HttpAuthHandler {
	void cancel();

	void proceed(String userName, String password);

	boolean useHttpAuthUsernamePassword();
}
