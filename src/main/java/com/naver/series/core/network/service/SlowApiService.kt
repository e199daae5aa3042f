/*
 * A runtime-retained javax.inject qualifier that tells one injected binding apart from its
 * unqualified counterpart.
 */
package com.naver.series.core.network.service

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class SlowApiService
