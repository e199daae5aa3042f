/*
 * Carries one download volume's purchase state: a status code, optional lend and buy pass models,
 * an alert text, a use type and any API error.
 */
package com.naver.series.right.model

import com.naver.series.download.model.DownloadVolume
import com.naver.series.end.constants.UseType
import com.naver.series.repository.remote.model.ApiError

/**
 * Only the volume and file size are fixed; the remaining fields are var so callers can fill them
 * after construction.
 */
data class PurchaseStatus(val downloadVolume: DownloadVolume,
                          val moblieFileSize: Long?,
                          var status: Int,
                          var lend: RetentionPassModel? = null,
                          var buy: RetentionPassModel? = null,
                          var numanmooTicketAlert:String? = null,
                          var useType: UseType? = null,
                          var apiError: ApiError? = null)
