/*
 * Binary-retained qualifier separating this binding from others of the same type.
 */
package com.naver.series.core.architecture.qualifier

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class LoginRepository
