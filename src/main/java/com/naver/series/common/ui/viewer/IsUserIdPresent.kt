/*
 * Treats a user ID as present only when it is non-null and non-empty.
 */
package com.naver.series.common.ui.viewer

private val String?.isUserIdPresent
    get() = this?.isNotEmpty() ?: false
