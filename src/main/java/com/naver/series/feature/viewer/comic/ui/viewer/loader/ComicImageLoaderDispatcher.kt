/*
 * Qualifier that tells apart one injected binding from others of the same type.
 */
package com.naver.series.feature.viewer.comic.ui.viewer.loader

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class ComicImageLoaderDispatcher
