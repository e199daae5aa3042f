/*
 * Declares a private marker annotation with source retention and no parameters.
 */
package com.naver.gfpsdk.video.internal.player

import kotlin.annotation.AnnotationRetention

@kotlin.annotation.Retention(AnnotationRetention.SOURCE)
private annotation class State
