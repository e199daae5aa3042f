/*
 * Models one story tab as a nullable type, data and log list, with Data carrying the sub-tab's
 * colours, name, expose window and section list.
 */
package com.naver.series.domain.model.home

import com.naver.series.domain.model.analytics.IntegrationLog
import com.naver.series.domain.model.contents.storytab.StoryTabSection
import com.naver.series.domain.model.contents.storytab.ContentsMainButtonInfo

data class StoryTab(
        val type:String?,
        val data:Data?,
        val integrationLogList:List<IntegrationLog>?
){
        /**
         * sectionCount is stored as its own field, and nothing here ties it to the size of
         * sectionList.
         */
        data class Data(
                val backgroundColorForSubTab:String,
                val contentsMainButtonInfo:ContentsMainButtonInfo,
                val exposeEndDate:Long,
                val exposeStartDate:Long,
                val fontColorForSubTab:String,
                val sectionCount:Int,
                val sectionList:List<StoryTabSection>,
                val subTabId:String,
                val tabName:String,
                val themeColorForSubTab:String
        )
}
