/*
 * Callback interface with one method that receives a clicked view.
 */
package com.nhn.android.nbooks.titleend.view;

import android.view.View;

public interface OnClickPurchaseModeListener {
	public void onClickPurchaseMode(View v);
}
