/*
 * Declares executeFinish, which LicenseInfoActivity implements by finishing itself.
 */
package com.nhn.android.nbooks.activities;

import android.view.View;

public interface OnActivityCloseButtonClickListener {
	public void executeFinish(View view);
}
