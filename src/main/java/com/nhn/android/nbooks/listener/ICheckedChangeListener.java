/*
 * Reports a checked-state change for the child at the given group and child positions.
 */
package com.nhn.android.nbooks.listener;

public interface ICheckedChangeListener {
	
	public void onCheckedChanged(int groupPosition, int childPosition, boolean bChecked);
}
