/*
 * Immutable description of one settings row (its type and title and description string ids), plus
 * a mutable flag that decides whether the row is listed.
 */
package com.nhn.android.nbooks.pushnoti.ui;

public class PushNotiSettingItem {

	/**
	 * Starts as true; enableSettingItems in the activity changes it.
	 */
	private boolean enabled = true;
	public final PushNotiSettingActivity.PushNotiSettingType settingType;
	public final int itemTitleResId;
	public final int descriptionResId;
	
	public PushNotiSettingItem(PushNotiSettingActivity.PushNotiSettingType settingType, int itemTitleResId, int descriptionResId){
		this.settingType = settingType;
		this.itemTitleResId = itemTitleResId;
		this.descriptionResId = descriptionResId;
	}
	
	public void setEnabled(boolean enabled){
		this.enabled = enabled;
	}
	
	public boolean isEnabled(){
		return this.enabled;
	}
	
}
