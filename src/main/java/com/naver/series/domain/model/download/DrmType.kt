/*
 * Names the DRM scheme of a download, with NONE meaning none.
 */
package com.naver.series.domain.model.download

enum class DrmType {
    NONE,
    DALRINEX,
    TALSARA
}
