/*
 * Qualifier annotation that tells apart one injected binding, usable on fields, functions and
 * parameters, and kept in class files.
 */
package com.naver.series.architecture.repository.qualifier

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.FIELD, AnnotationTarget.FUNCTION, AnnotationTarget.VALUE_PARAMETER)
annotation class SpecialPassItemRepository
