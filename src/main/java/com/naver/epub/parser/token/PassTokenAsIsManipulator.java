/*
 * Returns each token unchanged, for readers that need no rewriting.
 */
package com.naver.epub.parser.token;

public class PassTokenAsIsManipulator implements TokenManipulator {
	
	@Override
	public Token manipulate(Token token) {
		return token;
	}
	
}
