package com.nhn.webkit;

/**
 * Declares no methods; it works as a type only.
 */
public interface WebSettings {
	
}
