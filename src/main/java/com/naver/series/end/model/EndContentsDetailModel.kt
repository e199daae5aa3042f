/*
 * Holds a content's price and discount figures, declared as overrides of PriceInfoGettable, along
 * with its descriptive details. Android can pass it between components because it is a Parcelable.
 * writeToParcel writes the fields one by one in declaration order, and CREATOR reads them back by
 * position in that same order, so the two must change together. Each nullable number is preceded
 * by an int presence flag, and the tag list is preceded by a flag and a size.
 */
package com.naver.series.end.model

import android.os.Parcel
import android.os.Parcelable
import com.naver.series.data.model.contents.agerestriction.AgeRestrictionTypeEntity
import com.naver.series.data.model.viewer.end.PriceInfoGettable

data class EndContentsDetailModel(
    override val lendPrice: Int?,
    override val discountStartDate: Long?,
    override val discountEndDate: Long?,
    override val limitLendEndDate: Long?,
    override val lendPricePassCount: Int?,

    override val buyPrice: Int?,
    override val buyPricePassCount: Int?,
    override val contentsSaleType: String?,
    override val buyDiscountPassCount: Int?,

    override val lendDiscountPassCount: Int?,
    override val lendDiscount: Int?,
    override val buyDiscount: Int?,
    val contentsNo: Int,
    val serviceStateType: String,
    val ageRestrictionTypeV2: AgeRestrictionTypeEntity,

    var synopsis: String?,
    var synopsisTitle: String?,
    val displayPublisher: String,
    val displayAuthor2: String,
    val title: String,

    var tags: List<Parcelable?>?,
    val genreNo: Int,
    val ageRestrictionDescriptionV2: String?
) : PriceInfoGettable(), Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<EndContentsDetailModel> {
            // Arguments are evaluated left to right, so each read consumes the parcel in the order
            // writeToParcel wrote it; in each "if (readInt() == 0) null else ..." the first read
            // is the presence flag and the second is the value.
            override fun createFromParcel(source: Parcel): EndContentsDetailModel {
                with(source) {
                    // Strings written without a flag come back through readString, which gives
                    // null for a written null; the arguments marked !! throw NullPointerException
                    // if the parcel holds null there.
                    return EndContentsDetailModel(
                        if (readInt() == 0) null else readInt(),
                        if (readInt() == 0) null else readLong(),
                        if (readInt() == 0) null else readLong(),
                        if (readInt() == 0) null else readLong(),
                        if (readInt() == 0) null else readInt(),
                        if (readInt() == 0) null else readInt(),
                        if (readInt() == 0) null else readInt(),
                        readString(),
                        if (readInt() == 0) null else readInt(),
                        if (readInt() == 0) null else readInt(),
                        if (readInt() == 0) null else readInt(),
                        if (readInt() == 0) null else readInt(),
                        readInt(),
                        readString()!!,
                        readParcelable<AgeRestrictionTypeEntity>(EndContentsDetailModel::class.java.classLoader)!!,
                        readString(),
                        readString(),
                        readString()!!,
                        readString()!!,
                        readString()!!,
                        if (readInt() == 0) null else {
                            // The size follows the flag; for tags [a, null] the parcel holds 1, 2,
                            // a and a null entry, and this loop rebuilds a two-element list with
                            // the null kept.
                            val size = readInt()
                            val tagList: ArrayList<Parcelable?> = ArrayList(size)
                            for (i in 0 until size) {
                                // Each tag's class is resolved with the model's own class loader.
                                tagList.add(readParcelable(EndContentsDetailModel::class.java.classLoader))
                            }
                            tagList
                        },
                        readInt(),
                        readString()
                    )
                }
            }

            // Returns an array of the requested size with every slot null, as the Creator contract
            // expects.
            override fun newArray(size: Int): Array<EndContentsDetailModel?> {
                return Array(size) { null }
            }
        }
    }

    /**
     * Returning 0 reports no special objects, such as file descriptors, among the contents.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // For example, lendPrice 500 writes 1 and then 500, while null writes only 0, which
        // createFromParcel reads as absent without consuming a value.
        dest.writeInt(if (lendPrice == null) 0 else 1)
        lendPrice?.let { dest.writeInt(it) }
        dest.writeInt(if (discountStartDate == null) 0 else 1)
        discountStartDate?.let { dest.writeLong(it) }
        dest.writeInt(if (discountEndDate == null) 0 else 1)
        discountEndDate?.let { dest.writeLong(it) }
        dest.writeInt(if (limitLendEndDate == null) 0 else 1)
        limitLendEndDate?.let { dest.writeLong(it) }
        dest.writeInt(if (lendPricePassCount == null) 0 else 1)
        lendPricePassCount?.let { dest.writeInt(it) }
        dest.writeInt(if (buyPrice == null) 0 else 1)
        buyPrice?.let { dest.writeInt(it) }
        dest.writeInt(if (buyPricePassCount == null) 0 else 1)
        buyPricePassCount?.let { dest.writeInt(it) }
        // No flag here: writeString records null itself, which matches the bare readString in
        // createFromParcel.
        dest.writeString(contentsSaleType)
        dest.writeInt(if (buyDiscountPassCount == null) 0 else 1)
        buyDiscountPassCount?.let { dest.writeInt(it) }
        dest.writeInt(if (lendDiscountPassCount == null) 0 else 1)
        lendDiscountPassCount?.let { dest.writeInt(it) }
        dest.writeInt(if (lendDiscount == null) 0 else 1)
        lendDiscount?.let { dest.writeInt(it) }
        dest.writeInt(if (buyDiscount == null) 0 else 1)
        buyDiscount?.let { dest.writeInt(it) }
        dest.writeInt(contentsNo)
        dest.writeString(serviceStateType)
        // flags is passed on so the nested entity is written under the same write flags.
        dest.writeParcelable(ageRestrictionTypeV2, flags)
        dest.writeString(synopsis)
        dest.writeString(synopsisTitle)
        dest.writeString(displayPublisher)
        dest.writeString(displayAuthor2)
        dest.writeString(title)
        // Only a non-null list writes its size and entries after the 1 flag; a null list leaves
        // just the 0 flag.
        dest.writeInt(if (tags == null) 0 else 1)
        tags?.let { tagList ->
            dest.writeInt(tagList.size)
            for (tag in tagList) {
                dest.writeParcelable(tag, flags)
            }
        }
        dest.writeInt(genreNo)
        dest.writeString(ageRestrictionDescriptionV2)
    }
}
