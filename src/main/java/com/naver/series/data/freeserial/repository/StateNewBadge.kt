/*
 * Qualifier marking the mapper that is injected for the regular free-serial list.
 */
package com.naver.series.data.freeserial.repository

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class StateNewBadge
