/*
 * Callback that database requests use to report a failure code.
 */
package com.nhn.android.nbooks.database;

public interface DBInvalidRequestListener {
	public void onInvalidRequest(int errocode);
}
