/*
 * Injection qualifier marking the IO binding among several bindings of one type.
 */
package com.naver.series.core.coroutine.qualifier

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class IODispatcher
