/*
 * Holds the comment, total and reply counts and lets Android pass them between components in a
 * Parcel. writeToParcel writes the three ints in field order, and CREATOR reads them back in that
 * same order. Changing the order on one side only would swap the values between fields.
 */
package com.naver.series.data.model.comment

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class CommentCountVO(
  // topAppComment 조회 수
  val comment: Int,
  // topAppComment 포함 부모, 자식(답글) 합
  val total: Int,
  // 답글 조회 수
  val reply: Int
): Parcelable {

  companion object {

    @JvmField
    val CREATOR = object: Parcelable.Creator<CommentCountVO> {
      override fun createFromParcel(parcel: Parcel): CommentCountVO {
        // The arguments are positional, so the first, second and third ints read from the parcel
        // become comment, total and reply.
        return CommentCountVO(
          parcel.readInt(),
          parcel.readInt(),
          parcel.readInt()
        )
      }

      override fun newArray(size: Int): Array<out CommentCountVO?> {
        return arrayOfNulls(size)
      }
    }
  }

  override fun describeContents() = 0

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeInt(comment)
    out.writeInt(total)
    out.writeInt(reply)
  }
}
