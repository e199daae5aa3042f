/*
 * Pairs an age restriction rule type with an age and carries the pair through Android Parcels by
 * hand. writeToParcel writes the enum name and then the age, and CREATOR rebuilds the object
 * through the Parcel constructor, which reads them in that same order.
 */
package com.naver.series.data.model.contents.agerestriction

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

@Keep
@Serializable
@JsonClass(generateAdapter = true)
@Deprecated(
    message = "if you want use network response model. use AgeRestrictionTypeV2Response",
    replaceWith = ReplaceWith(
        expression = "com.naver.series.data.model.network.response.AgeRestrictionTypeV2Response",
    ),
)
data class AgeRestrictionTypeEntity(
    val restrictionType: AgeRestrictionRuleTypeEntity,
    val restrictionAge: Int,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        AgeRestrictionRuleTypeEntity.valueOf(parcel.readString() ?: "NONE"),
        parcel.readInt(),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writing the name rather than the ordinal means reading does not depend on the order of
        // the enum entries.
        parcel.writeString(restrictionType.name)
        parcel.writeInt(restrictionAge)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AgeRestrictionTypeEntity> {
        override fun createFromParcel(parcel: Parcel): AgeRestrictionTypeEntity {
            return AgeRestrictionTypeEntity(parcel)
        }

        override fun newArray(size: Int): Array<AgeRestrictionTypeEntity?> {
            return arrayOfNulls(size)
        }
    }
}
