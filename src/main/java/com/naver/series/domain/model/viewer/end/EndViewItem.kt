/*
 * Sealed, so a `when` over these item variants can be exhaustive without an else branch.
 */
package com.naver.series.domain.model.viewer.end

import com.naver.series.domain.model.analytics.IntegrationLog
import com.naver.series.domain.model.contents.RelatedInfo
import com.naver.series.domain.model.viewer.ViewerVolumes

sealed class EndViewItem {
    /**
     * Carries no data, and as an object every reference to it is the same instance.
     */
    object Undefined : EndViewItem()

    data class Meta(val data: Data) : EndViewItem() {
        /**
         * All fields except isOnline are nullable, so readers must handle absent values.
         */
        data class Data(val contents: ViewerContents?, val volumes: ViewerVolumes?, val relatedInfo: RelatedInfo?, val isOnline: Boolean, val concern: Boolean?, val integrationLogList: List<IntegrationLog>?)
    }

    /**
     * Star-projected payloads here and below leave element types unchecked, so readers must cast
     * elements themselves.
     */
    data class Ad(val data: Map<*, *>) : EndViewItem()
    data class AirsUserToContentsList(val data: List<*>, val description: String, val information: String) : EndViewItem()
    data class AirsItemToContentsList(val data: List<*>, val title: String, val description: String, val contentsNo: Int, val information: String) : EndViewItem()
    data class Remind(val data: List<*>?, val title: String?) : EndViewItem()
    data class AuthorOtherContents(val data: List<*>, val title: String) : EndViewItem()
    data class RelatedContents(val data: List<*>) : EndViewItem()
}
