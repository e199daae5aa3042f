/*
 * Names the two sync actions, DELETE and PUT, for viewer scraps.
 */
package com.naver.series.viewer.model

enum class ViewerScrapSyncType {
    DELETE, PUT
}
