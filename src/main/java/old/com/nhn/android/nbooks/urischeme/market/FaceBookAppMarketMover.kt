/*
 * Market mover whose target app package is a fixed constant, which the base MarketMover reads
 * through getAppPackage.
 */
package old.com.nhn.android.nbooks.urischeme.market

import android.content.Context

/**
 * 페이스북 앱 다운로드
 */
class FaceBookAppMarketMover(context: Context) : MarketMover(context) {
	override fun getAppPackage(): String {
		return FACEBOOK_PACKAGE_NAME
	}

	companion object {
		private const val FACEBOOK_PACKAGE_NAME = "com.facebook.katana"
	}
}
