/*
 * Says which DRM request an onDrmRequest callback reports: bootstrap or license.
 */
package com.naver.series.common.drm

enum class RequestType {
    BOOTSTRAP, LICENSE
}
