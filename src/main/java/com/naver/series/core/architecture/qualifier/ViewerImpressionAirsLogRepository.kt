/*
 * Injection qualifier choosing a specific repository binding; kept in class files, not visible at
 * runtime.
 */
package com.naver.series.core.architecture.qualifier

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class ViewerImpressionAirsLogRepository
