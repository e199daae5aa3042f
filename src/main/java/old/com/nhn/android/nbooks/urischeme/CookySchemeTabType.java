/*
 * Maps a tab name to a constant by exact, case-sensitive match on each constant's name; null,
 * empty or unmatched input yields NONE.
 */
package old.com.nhn.android.nbooks.urischeme;

import android.text.TextUtils;

enum CookySchemeTabType {
	STORE,
	HISTORY,

	/**
	 * 페이지이름매칭실패
	 */
	NONE;

	public static CookySchemeTabType getCookySchemeType(
			String cookySchemeTypeStr) {
		if ( TextUtils.isEmpty(cookySchemeTypeStr) ) return NONE;
		
		CookySchemeTabType[] values = CookySchemeTabType.values();
		for (CookySchemeTabType cookySchemeType : values) {
			if(cookySchemeType.toString().equals(cookySchemeTypeStr) ){
				return cookySchemeType;
			}
		}
		return NONE;
	}
}
