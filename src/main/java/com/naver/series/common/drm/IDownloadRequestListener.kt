/*
 * Callback that reports a DRM request for one content id, with an event code and a RequestType.
 */
package com.naver.series.common.drm

import com.naver.series.domain.model.download.DrmType

interface IDownloadRequestListener {
    /**
     * @param type RequestType.BOOTSTRAP, RequestType.LICENSE
     */
    fun onDrmRequest(drmType: DrmType, contentId: Int, event: Int, type: RequestType)
}
