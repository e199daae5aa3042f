/*
 * Engine-neutral chrome-client contract: activity results arrive through activityResult, and a
 * Fragment is passed to initChooseListener.
 */
package com.nhn.webkit;

import android.content.Intent;

import androidx.fragment.app.Fragment;

public interface WebChromeClient {
	public interface CustomViewCallback {
		void onCustomViewHidden();
	}
	
	public void activityResult(int requestCode, int resultCode, Intent intent);
	public void initChooseListener(final Fragment frg);
}
