/*
 * Holds the fields of a push notification payload, mapped from JSON keys by Gson through the
 * SerializedName annotations and writable to an Android Parcel. writeToParcel flattens each field
 * in declaration order, and the Parcel constructor, reached through CREATOR, reads them back in
 * that same order. Enum fields travel as strings, booleans as single bytes and nullable sequences
 * as longs.
 */
package com.naver.series.notification.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.model.contents.TargetType

@Keep
data class PushPayload(
    @SerializedName(value = "serviceType") val serviceType: ServiceType?,
    @SerializedName(value = "bigPictureUrl") val bigPictureUrl: String?,
    @SerializedName(value = "targetType") val targetType: TargetType?,
    @SerializedName(value = "iconUrl") val iconUrl: String?,
    @SerializedName(value = "title") val title: String,
    @SerializedName(value = "message") val message: String,
    @SerializedName(value = "targetKey") val targetKey: String?,
    @SerializedName(value = "advertise") val advertise: Boolean,
    @SerializedName(value = "footerType") val footerType: String?,
    @SerializedName(value = "userId") val userId: String?,
    @SerializedName(value = "trackingSequence") val trackingSequence: Long?,
    @SerializedName(value = "transmitSequence") val transmitSequence: Long?,
    @SerializedName(value = "deviceId") val deviceId: String?,
    @SerializedName(value = "history") val history: Boolean,
    @SerializedName(value = "platformType") val platformType: String?
) : Parcelable {
    // A stored sequence of 0 stands for a missing value.
    constructor(parcel: Parcel) : this(
        ServiceType.findByName(parcel.readString()),
        parcel.readString(),
        TargetType.fromString(parcel.readString()),
        parcel.readString(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString(),
        parcel.readByte() != 0.toByte(),
        parcel.readString(),
        parcel.readString(),
        parcel.readLong().let { if (it == 0L) null else it },
        parcel.readLong().let { if (it == 0L) null else it },
        parcel.readString(),
        parcel.readByte() == 1.toByte(),
        parcel.readString()
    )

    /**
     * The write order must match the constructor's read order exactly, because moving one line
     * shifts every later field to the wrong slot.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            // Written as its toString text and parsed back by ServiceType.findByName, while a null
            // type is written as a null string.
            writeString(serviceType?.toString())
            writeString(bigPictureUrl)
            writeString(targetType?.toString())
            writeString(iconUrl)
            writeString(title)
            writeString(message)
            writeString(targetKey)
            writeByte(if (advertise) 1 else 0)
            writeString(footerType)
            writeString(userId)
            // A null sequence is written as 0L, so a null trackingSequence writes 0 and reads back
            // as null.
            writeLong(trackingSequence ?: 0L)
            writeLong(transmitSequence ?: 0L)
            writeString(deviceId)
            // The constructor reads advertise as any nonzero byte and history as exactly 1, and
            // both agree because only 1 or 0 is ever written.
            writeByte(if (history) 1 else 0)
            writeString(platformType)
        }
    }

    /**
     * Returning 0 marks that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds the creator through a static field named CREATOR, and naming the companion
     * this way provides that field.
     */
    companion object CREATOR : Parcelable.Creator<PushPayload> {
        override fun createFromParcel(parcel: Parcel): PushPayload {
            return PushPayload(parcel)
        }

        /**
         * The array starts with every slot null, and the caller fills it.
         */
        override fun newArray(size: Int): Array<PushPayload?> {
            return arrayOfNulls(size)
        }
    }
}
