/*
 * Marker interface with no members and no behavior of its own.
 */
package com.naver.series.feature.viewer.comic.ui.viewer.loader

interface WatermarkSignature
