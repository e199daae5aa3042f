/*
 * Holds the prefix that InternalNelo joins with each caller tag for logcat.
 */
package com.navercorp.nid.login.nelo.domain.usecase

internal const val NID_LOG_TAG = "NID_LOG"
