/*
 * Contract for reporting a server error code or a list-loading failure.
 */
package com.naver.android.books.v2.util;

public interface ErrorMessageManageable {
	void show(int errorCode, String errorMsg);
	void showForOnListFailed();
}
