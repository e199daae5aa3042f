package com.nhncorp.nstatlog;

/** Source of the cookie header sent with statistics requests. */
public interface CookieRepository {
	String getCookie();
}
