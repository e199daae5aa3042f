/*
 * Callbacks the reward broadcast receiver invokes for retry and cancel actions.
 */
package com.naver.gfpsdk

interface NdaRewardCallbackListener {
    fun onRetry()
    fun onCancel()
}
