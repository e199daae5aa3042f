/*
 * Builds a plain-text dump of the remote config, one "key = value" line for each entry in its all
 * map.
 */
package com.naver.series.common.config

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import javax.inject.Inject

class FirebaseRemoteConfigRepository @Inject constructor(
    private val remoteConfig: FirebaseRemoteConfig,
) {
    fun getRemoteConfigLog(): String {
        val strBuilder = StringBuilder()
        remoteConfig.all.forEach {
            // Every entry ends with a newline, so an empty config gives an empty string.
            strBuilder.append("${it.key} = ${it.value.asString()}\n")
        }
        return strBuilder.toString()
    }
}
