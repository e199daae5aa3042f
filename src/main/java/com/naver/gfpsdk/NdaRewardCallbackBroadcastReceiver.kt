/*
 * Receives reward callback broadcasts and, when the intent carries this receiver's key, forwards
 * cancel or retry actions to the listener. Any other action is only logged at debug level.
 */
package com.naver.gfpsdk

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.naver.ads.NasLogger

class NdaRewardCallbackBroadcastReceiver : BroadcastReceiver() {

    companion object {
        const val REWARD_CALLBACK_ACTION_BROADCAST = "com.naver.gfpsdk.nda.reward.callback"
        /**
         * Both action strings extend the base action; for example, the cancel action is the base
         * action followed by ".cancel".
         */
        const val REWARD_CALLBACK_CANCEL_ACTION = "$REWARD_CALLBACK_ACTION_BROADCAST.cancel"
        const val REWARD_CALLBACK_RETRY_ACTION = "$REWARD_CALLBACK_ACTION_BROADCAST.retry"
        const val REWARD_CALLBACK_KEY_EXTRA = "NDA_REWARD_CALLBACK_KEY"
        val LOG_TAG: String = NdaRewardCallbackBroadcastReceiver::class.java.simpleName
    }

    var rewardCallbackKey: String? = null
    /**
     * Must be set before a matching cancel or retry broadcast arrives, or onReceive throws
     * UninitializedPropertyAccessException.
     */
    lateinit var listener: NdaRewardCallbackListener

    /**
     * A null key also matches an intent that lacks the key extra, since getStringExtra then
     * returns null.
     */
    fun matchesIntent(intent: Intent): Boolean =
        rewardCallbackKey == intent.getStringExtra(REWARD_CALLBACK_KEY_EXTRA)

    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent != null && matchesIntent(intent)) {
            when (intent.action) {
                REWARD_CALLBACK_CANCEL_ACTION -> {
                    listener.onCancel()
                }
                REWARD_CALLBACK_RETRY_ACTION -> {
                    listener.onRetry()
                }
                else -> {
                    NasLogger.d(LOG_TAG, "No target action - ${intent.action}")
                }
            }
        }
    }
}
