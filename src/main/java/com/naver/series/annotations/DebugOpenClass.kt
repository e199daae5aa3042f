/*
 * Annotation usable only on classes, with Kotlin's default runtime retention.
 */
package com.naver.series.annotations

@Target(AnnotationTarget.CLASS)
annotation class DebugOpenClass
