/*
 * Lists three scrap commands: ADD, REMOVE and SET.
 */
package com.naver.series.domain.model.viewer.novel.scrap

enum class NovelViewerScrapCommand {
    ADD,
    REMOVE,
    SET,
}
