/*
 * Which of three positions, left, center or right, received a click.
 */
package com.naver.series.domain.model.viewer.novel

enum class NovelViewerClick {
    LEFT, CENTER, RIGHT
}
