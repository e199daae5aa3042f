package com.naver.epub.parser.token;

/**
 * Implementations may return the same instance or a new one; callers must use the returned token.
 */
public interface TokenManipulator {
	/** Returns a new token, or manipulates the given token and returns it. */
	Token manipulate(Token token);
}
