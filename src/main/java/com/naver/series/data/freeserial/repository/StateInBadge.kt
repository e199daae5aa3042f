/*
 * Qualifier marking the mapper that is injected for top-fixed free-serial items.
 */
package com.naver.series.data.freeserial.repository

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class StateInBadge
