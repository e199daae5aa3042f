/*
 * Qualifier that marks the comment API Retrofit instance so injection points can select it.
 */
package com.naver.webtoon.comment.data.network.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention

@Qualifier
@Retention(AnnotationRetention.BINARY)
internal annotation class CommentRetrofit
