/*
 * Turns a host-type string into a build type and falls back to RELEASE when the string matches no
 * constant.
 */
package com.naver.series.repository.remote

import java.util.Locale

import timber.log.Timber

enum class BuildType {
    DEBUG,
    STAGE,
    RELEASE;

    companion object {
        private val TAG = javaClass.name

        /**
         * The match ignores case, so "stage" gives STAGE; an unknown name makes valueOf throw, and
         * the error is logged before RELEASE is returned.
         */
        fun getHostType(hostType: String): BuildType =
            try {
                BuildType.valueOf(hostType.uppercase(Locale.ROOT))
            } catch (e: Exception) {
                Timber.tag(TAG).e(e.message ?: e.toString())
                RELEASE
            }
    }
}
