/*
 * Carries a passage extracted in the novel viewer, Parcelable so it can travel between Android
 * components, and builds two share outputs from it: an image file name and a formatted text
 * string. volumeText is the volume label used in both outputs.
 */
package com.naver.series.feature.viewer.novel.viewmodel.uistate

import android.content.Context
import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.naver.series.feature.viewer.novel.R

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class NovelViewerExtractData(
   val title: String,
   val text: String,
   val cfi: String?,
   val displayVolumeName: String?,
   val contentsNo: Int,
   val volumeNo: Int,
   val volumeUnitName: String?,
   val displayAuthorName: String
) : Parcelable {
   /**
    * Falls back to volumeNo plus the unit name; for example, volumeNo 12 with a null unit gives
    * "12".
    */
   val volumeText: String = displayVolumeName ?: "$volumeNo${volumeUnitName.orEmpty()}"

   fun getImageShareFileName(
      suffix: String = ".png",
   ): String {
      val formatter = DateTimeFormatter.ofPattern("yyMMddHHmmss")

      //"{회차명}_" + "{YYMMDDHHmmss}" + "{.png}"
      val fileName = StringBuilder().append(volumeText, "_")
      fileName.append(LocalDateTime.now().format(formatter))
      fileName.append(suffix)

      // + {작품명}"_"
      val defaultNameByteSize = (fileName.toString() + title + "_").toByteArray().size

      // Shorten the title to 50 chars when the whole name would exceed MAX_FILENAME_BYTES
      val shownTitle = if ((defaultNameByteSize - MAX_FILENAME_BYTES) > 0) {
         title.take(50)
      } else {
         title
      }
      fileName.insert(0, "${shownTitle}_")

      return fileName.toString()
   }

   fun toTextShareFormat(context: Context) =
      context.getString(
         R.string.novel_viewer_extract_text_share_format,
         text,
         title,
         volumeText,
         displayAuthorName
      )

   companion object {
      /**
       * Maximum byte size of the share image file name
       */
      private const val MAX_FILENAME_BYTES = 250
   }
}
