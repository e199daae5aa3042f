/*
 * Declares a memberless singleton; every reference yields the same instance.
 */
package com.naver.series.common.livedata

object Invalidation
