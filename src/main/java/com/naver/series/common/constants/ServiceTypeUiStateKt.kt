/*
 * Returns a ServiceType's name in lower case, so COMIC gives "comic".
 */
@file:JvmName("ServiceTypeUiStateKt")

package com.naver.series.common.constants

import com.naver.series.domain.model.badge.ServiceType
import java.util.Locale

fun ServiceType.getNdsAppName() = name.lowercase(Locale.getDefault())
