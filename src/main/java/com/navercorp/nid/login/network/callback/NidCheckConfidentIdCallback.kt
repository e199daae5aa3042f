/*
 * Collects a "y" or "n" flag for each ID and hands the whole map to NidAccountManager when a
 * result arrives. If markNonConfidentIds runs first, IDs the server returns overwrite their "n"
 * with "y".
 */
package com.navercorp.nid.login.network.callback

import com.navercorp.nid.NidAppContext
import com.navercorp.nid.account.NidAccountManager
import com.navercorp.nid.log.NidLog
import com.navercorp.nid.login.network.model.CheckConfidentIdDto

public open class NidCheckConfidentIdCallback : NidApiCallback() {
	private val confidentIds = HashMap<String, String?>()

	open fun onResult2(result: CheckConfidentIdDto) {
		NidLog.d(TAG, "called onResult()")
		NidLog.d(TAG, "onResult() | result : " + result)

		// retMsg is matched ignoring case. Any other message, or a null retData, still saves the
		// map unchanged.
		if ("success".equals(result.retMsg, ignoreCase = true)) {
			val retDatas = result.retData
			retDatas?.forEach {
				confidentIds[it] = "y"
			}
		}

		NidAccountManager.setHasConfidentId(NidAppContext.ctx, confidentIds)
	}

	public fun markNonConfidentIds(idList: List<String>) {
		idList.forEach {
			confidentIds[it] = "n"
		}
	}

	companion object {
		private const val TAG: String = "NidCheckConfidentIdCallback"
	}
}
