/*
 * Single-method test that decides from a url string whether it matches.
 */
package com.naver.login.core.webkit.listeners;

public interface UrlPredicate {
	public boolean predicate( String url );
}
