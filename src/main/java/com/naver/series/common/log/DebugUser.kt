/*
 * Holds one entry of the remote debug-user list, with a Moshi-generated adapter.
 */
package com.naver.series.common.log

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DebugUser(val naverId: String?, val neloInstallId: String?)
