/*
 * Holds an old value and a new value of any type, as a data class.
 */
package com.naver.series.common.ui.model

data class ChangedValue<T>(val old: Any?, val new: Any?)
