/*
 * Hilt qualifier that separates one binding from other bindings of the same type.
 */
package com.naver.series.core.network.di.qualfier

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY) //컴파일된 이후에도 유효함.
annotation class MemberApiBuilder
