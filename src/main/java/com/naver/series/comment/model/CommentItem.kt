package com.naver.series.comment.model

import android.os.Parcelable
import androidx.annotation.Keep
import androidx.databinding.BaseObservable
import com.naver.series.comment.TimeFormat
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * One entry of a comment list as the comment API sends it (read by Moshi through the Kotlin reflection adapter).
 * volumeName, title and timeFormat are filled in after loading; the list bindings observe the item, so a change
 * of the shown values is announced with notifyChange().
 */
@Keep
@Parcelize
data class CommentItem(
    val commentNo: Long = 0L,
    val parentCommentNo: Long = 0L,
    val objectId: String = "",
    val categoryId: String? = null,
    val ticket: String? = null,
    val userIdNo: String? = null,
    val userName: String? = null,
    val maskedUserId: String? = null,
    val contents: String? = null,
    val regTime: String = "",
    val modTime: String = "",
    val mine: Boolean = false,
    var best: Boolean = false,
    var deleted: Boolean = false,
    val blind: Boolean = false,
    var userBlocked: Boolean = false,
    var replyCount: Int = 0,
    var sympathyCount: Int = 0,
    var antipathyCount: Int = 0,
    var sympathy: Boolean = false,
    var antipathy: Boolean = false,
    var volumeName: String? = null,
    var title: String? = null
) : BaseObservable(), Parcelable {

    @IgnoredOnParcel
    @Transient
    internal var timeFormat: Pair<TimeFormat, Long?>? = null

    /** Which row the lists show: deleted or blinded first, then a blocked writer, then reply or comment. */
    val type: CommentItemType
        get() = when {
            deleted || blind -> CommentItemType.DELETED_BLIND
            userBlocked -> CommentItemType.BLOCKED
            parentCommentNo != 0L && parentCommentNo != commentNo -> CommentItemType.REPLY
            else -> CommentItemType.COMMENT
        }
}
