/*
 * Ignores modelClass and always builds a VolumeCommentCountViewModel from the stored service type
 * and contents number, casting it unchecked to T.
 */
package com.naver.series.comment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.naver.series.domain.model.badge.ServiceType

internal class VolumeCommentCountViewModelFactory(
    val serviceType: ServiceType,
    val contentsNo: Int
) : ViewModelProvider.Factory {
    @Suppress("unchecked_cast")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = VolumeCommentCountViewModel(serviceType, contentsNo) as T
}
