/*
 * Gathers fields from an EndContentsModel and an EndPromotionModelVO into one immutable value that
 * can be passed between Android components as a Parcelable and read or written as JSON by a
 * generated Moshi adapter. The companion's create builds it from the two source models.
 * writeToParcel and CREATOR.createFromParcel must agree field by field on one layout: plain ints
 * and strings in declaration order, with each nullable Int or Boolean preceded by a 0/1 presence
 * flag.
 */
package com.naver.series.end.download

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.naver.series.data.model.viewer.end.EndContentsModel
import com.naver.series.data.model.end.EndPromotionModelVO
import com.squareup.moshi.JsonClass

/**
 * 다운로드 권수 선택화면의 선행 연출에 필요한 데이터 모델 클래스
 * [EndContentsModel], [EndPromotionModelVO] 중 선행 연출에 필요한 내용을 가져와 합쳐놓은 클래스
 */
@Keep
@JsonClass(generateAdapter = true)
data class DownloadSelectModel(
    /**
     * contents의 대여권 만료 일수
     */
    val lendRightDays: Int,

    /**
     * [EndContentsModel.serviceType]
     */
    val serviceType: String,

    /**
     * [EndContentsModel.title]
     */
    val contentsTitle: String,

    /**
     * [EndContentsModel.genreNo]
     */
    val genreNo: Int,

    /**
     * [EndContentsModel.buyTicketUnitPassCount]
     */
    val buyCount: Int?,

    /**
     * [EndContentsModel.lendTicketUnitPassCount]
     */
    val lendCount: Int?,

    /**
     * [EndContentsModel.volumeSuffix]
     */
    val purchaseUnit: String,

    /**
     * [EndContentsModel.contentsSaleType]
     */
    val contentsSaleType: String?,

    /**
     * [EndPromotionModelVO.userHasLimitedFreeTicket]
     */
    val userHasLimitedFreeTicket: Boolean?,

    /**
     * [EndContentsModel.lendRightDayCount]
     */
    val lendDays: Int

) : Parcelable {

    companion object {

        /**
         * [model] 또는 [freeTicket]이 null이면 null 반환
         */
        fun create(model: EndContentsModel?, freeTicket: EndPromotionModelVO?): DownloadSelectModel? {
            // Both inputs are required, so a missing promotion model yields null even when the
            // contents model is present.
            if (model == null || freeTicket == null) return null

            // lendRightDays and lendDays are both filled from model.lendRightDayCount, so an
            // instance built here carries the same number in both.
            return DownloadSelectModel(
                lendRightDays = model.lendRightDayCount,
                serviceType = model.serviceType,
                contentsTitle = model.title,
                genreNo = model.genreNo,
                buyCount = model.buyTicketUnitPassCount,
                lendCount = model.lendTicketUnitPassCount,
                purchaseUnit = model.volumeSuffix,
                contentsSaleType = model.contentsSaleType,
                userHasLimitedFreeTicket = freeTicket.userHasLimitedFreeTicket,
                lendDays = model.lendRightDayCount
            )
        }

        @JvmField
        val CREATOR: Parcelable.Creator<DownloadSelectModel> = object : Parcelable.Creator<DownloadSelectModel> {
            // Named arguments are evaluated in the order written, so these reads follow
            // writeToParcel exactly, and moving one line shifts every later read. For a nullable
            // field the flag is read first, and the value is read only when the flag is non-zero.
            override fun createFromParcel(parcel: Parcel) = DownloadSelectModel(
                lendRightDays = parcel.readInt(),
                serviceType = parcel.readString()!!,
                contentsTitle = parcel.readString()!!,
                genreNo = parcel.readInt(),
                buyCount = if (parcel.readInt() == 0) null else parcel.readInt(),
                lendCount = if (parcel.readInt() == 0) null else parcel.readInt(),
                purchaseUnit = parcel.readString()!!,
                contentsSaleType = parcel.readString(),
                userHasLimitedFreeTicket = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                lendDays = parcel.readInt()
            )

            override fun newArray(size: Int) = arrayOfNulls<DownloadSelectModel>(size)
        }
    }

    override fun describeContents() = 0

    /**
     * For example, buyCount = 5 writes 1 and then 5, while buyCount = null writes only 0.
     * createFromParcel turns that 0 back into null without consuming a second int.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(lendRightDays)
        parcel.writeString(serviceType)
        parcel.writeString(contentsTitle)
        parcel.writeInt(genreNo)
        if (buyCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(buyCount)
        }
        if (lendCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(lendCount)
        }
        parcel.writeString(purchaseUnit)
        parcel.writeString(contentsSaleType)
        // A present Boolean takes two ints: the flag 1, then 1 for true or 0 for false.
        if (userHasLimitedFreeTicket == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (userHasLimitedFreeTicket) 1 else 0)
        }

        parcel.writeInt(lendDays)
    }
}
