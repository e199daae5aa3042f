package com.navercorp.nid.login.callback

interface NidSimpleIdCallback {
	fun onSimpleIdSelected(id: String)

	/**
	 * @param isLoginId id가 로그인 ID인지 여부
	 */
	fun delete(id: String, isLoginId: Boolean)
}
