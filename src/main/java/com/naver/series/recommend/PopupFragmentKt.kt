/*
 * Holds the argument key under which PopupFragment reads its FrontPopup.
 */
@file:JvmName("PopupFragmentKt")

package com.naver.series.recommend

const val ARG_FRONT_BANNER = "ARG_FRONT_BANNER"
