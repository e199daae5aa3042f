package com.naver.series.core.coroutine.qualifier

import javax.inject.Qualifier

/**
 * CoroutineDispatcher 주입용 어노테이션
 */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class MainDispatcher
