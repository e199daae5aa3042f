/*
 * Names two scrap sync kinds: DELETE and PUT.
 */
package com.naver.series.domain.model.viewer.novel.scrap

enum class ViewerScrapSyncType {
    DELETE,
    PUT,
}
