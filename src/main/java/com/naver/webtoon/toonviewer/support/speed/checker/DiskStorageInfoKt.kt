@file:JvmName("DiskStorageInfoKt")

package com.naver.webtoon.toonviewer.support.speed.checker

//region 용량 정의
val MEGA_BYTES = 1_000_000L
/**
 * Decimal units: GIGA_BYTES is 1,000,000,000, not a power of 1024.
 */
val GIGA_BYTES = MEGA_BYTES * 1_000L
//endregion
