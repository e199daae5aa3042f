package com.nhn.android.nbooks.activities.custom;

import com.nhn.android.nbooks.entry.QuickMenuDataInfo;

/**
 * 퀵메뉴에서 인터랙션이 필요한 컨트롤을 가져야할 객체를 지정한다.
 * 
 */
public interface QuickmenuDataInfoSettable {
	/**
	 * Passes quick menu data to a control that needs to react to it.
	 */
	public void setQuickmenuDataInfo(final QuickMenuDataInfo info);
}
