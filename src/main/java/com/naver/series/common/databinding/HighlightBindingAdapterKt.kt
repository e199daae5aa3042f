@file:JvmName("HighlightBindingAdapterKt")

package com.naver.series.common.databinding
