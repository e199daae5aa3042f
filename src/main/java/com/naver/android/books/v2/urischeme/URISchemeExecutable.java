/*
 * Single-method contract for running a parsed URI scheme.
 */
package com.naver.android.books.v2.urischeme;

public interface URISchemeExecutable {
	void execute();
}
