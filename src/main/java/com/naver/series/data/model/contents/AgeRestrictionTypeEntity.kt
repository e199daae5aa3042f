/*
 * Holds an age-rule kind and an age limit that can move through Moshi, kotlinx serialization and
 * Android Parcels.
 */
package com.naver.series.data.model.contents

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

@JsonClass(generateAdapter = true)
@Keep
@Serializable
data class AgeRestrictionTypeEntity(
    val restrictionType: AgeRestrictionRuleTypeEntity,
    val restrictionAge: Int
): Parcelable {

    // 저장된 이름이 없으면 NONE 으로 복원
    constructor(parcel: Parcel) : this(
        AgeRestrictionRuleTypeEntity.valueOf(parcel.readString() ?: "NONE"),
        parcel.readInt()
    )

    /**
     * Writes the rule by its constant name, then the age; the Parcel constructor reads them in
     * this same order, so both must change together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(restrictionType.name)
        parcel.writeInt(restrictionAge)
    }

    override fun describeContents(): Int = 0

    /**
     * Android looks up this companion by the name CREATOR to rebuild instances; newArray gives
     * null-filled slots.
     */
    companion object CREATOR : Parcelable.Creator<AgeRestrictionTypeEntity> {
        override fun createFromParcel(parcel: Parcel): AgeRestrictionTypeEntity = AgeRestrictionTypeEntity(parcel)

        override fun newArray(size: Int): Array<AgeRestrictionTypeEntity?> = arrayOfNulls(size)
    }
}
