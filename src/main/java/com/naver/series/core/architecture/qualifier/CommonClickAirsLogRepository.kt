/*
 * Injection qualifier marking which repository binding to inject; BINARY retention keeps it out of
 * runtime reflection.
 */
package com.naver.series.core.architecture.qualifier

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class CommonClickAirsLogRepository
