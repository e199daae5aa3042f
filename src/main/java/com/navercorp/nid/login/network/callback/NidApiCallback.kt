/*
 * A base callback whose default hooks only log the request start and the exception message, for
 * subclasses to override.
 */
package com.navercorp.nid.login.network.callback

import com.navercorp.nid.log.NidLog

public open class NidApiCallback {
	open fun onRequestStart2() {
		NidLog.d(TAG, "called onRequestStart()")
	}

	open fun onExceptionOccurred2(e: Throwable) {
		NidLog.d(TAG, "called onExceptionOccurred()")
		NidLog.d(TAG, "onExceptionOccurred() | e : " + e.message)
	}

	companion object {
		private const val TAG: String = "NidApiCallback"
	}
}
