/*
 * Records one user's read location for a content volume and the update time as a Long.
 */
package com.naver.series.data.model.viewer

import androidx.annotation.Keep

@Keep
data class ReadHistoryEntity (val userId:String,
                              val contentsNo:Int,
                              val volumeNo:Int,
                              val recentReadLocation:String?,
                              val updateTime:Long)
