package com.navercorp.nid.login.callback

interface NidSimpleIdCallback {
	/**
	 * The selected id may be null, so implementations must handle that case.
	 */
	fun onSimpleIdSelected(id: String?)

	/**
	 * @param isLoginId id가 로그인 ID인지 여부
	 */
	fun onSimpleIdReceived(id: String?, isLoginId: Boolean)
}
