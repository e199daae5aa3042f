/*
 * Qualifier that marks the Gson instance built for the comment network stack.
 */
package com.naver.webtoon.comment.data.network.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention

@Qualifier
@Retention(AnnotationRetention.BINARY)
internal annotation class CommentGson
