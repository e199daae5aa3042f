/*
 * Carries the fields of a push notification, read from JSON by Gson under the SerializedName keys
 * and passed between Android components as a Parcelable. writeToParcel writes every field in
 * declaration order, and PayloadCreator reads them back in exactly that order, so the two must
 * change together. Nullable enums and Longs are preceded by an int flag, 0 for null and 1 for
 * present, and booleans travel as ints.
 */
package com.naver.series.data.model.push

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.naver.series.domain.model.contents.TargetType

import com.google.gson.annotations.SerializedName
import com.naver.series.domain.model.ServiceType

/**
 * Keep stops code shrinking from removing or renaming members, so Gson reflection still finds
 * these fields.
 */
@Keep
data class PushPayload(
        @SerializedName("serviceType")
        val serviceType: ServiceType?,
        @SerializedName("bigPictureUrl")
        val bigPictureUrl: String?,
        @SerializedName(value = "targetType")
        val targetType: TargetType?,
        @SerializedName("iconUrl")
        val iconUrl: String?,
        @SerializedName(value = "title")
        val title: String,
        @SerializedName(value = "message")
        val message: String,
        @SerializedName("targetKey")
        val targetKey: String?,
        @SerializedName(value = "advertise")
        val advertise: Boolean,
        @SerializedName("footerType")
        val footerType: String?,
        @SerializedName("userId")
        val userId: String?,
        @SerializedName(value = "trackingSequence")
        val trackingSequence: Long?,
        @SerializedName("transmitSequence")
        val transmitSequence: Long?,
        @SerializedName("deviceId")
        val deviceId: String?,
        @SerializedName(value = "history")
        val history: Boolean,
        @SerializedName(value = "platformType")
        val platformType: String?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The enum is stored by its name, and the reader rebuilds it with valueOf, which throws if
        // the name is not a constant of ServiceType.
        serviceType.apply {
            if (this == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeString(this.name)
            }
        }
        // writeString accepts null and readString returns it, so nullable strings need no flag.
        parcel.writeString(bigPictureUrl)
        targetType.apply {
            if (this == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeString(this.name)
            }
        }
        parcel.writeString(iconUrl)
        // title and message are non-null, and the reader asserts this with !!.
        parcel.writeString(title)
        parcel.writeString(message)
        parcel.writeString(targetKey)
        // The reader treats any nonzero int as true.
        parcel.writeInt(if (advertise) 1 else 0)
        parcel.writeString(footerType)
        parcel.writeString(userId)
        // For example, a trackingSequence of 42 writes 1 then 42L, while null writes only 0, so
        // the reader skips readLong.
        parcel.apply {
            if (this@PushPayload.trackingSequence == null) writeInt(0)
            else {
                writeInt(1)
                writeLong(this@PushPayload.trackingSequence)
            }
        }
        parcel.apply {
            if (this@PushPayload.transmitSequence == null) writeInt(0)
            else {
                writeInt(1)
                writeLong(this@PushPayload.transmitSequence)
            }
        }
        parcel.writeString(deviceId)
        parcel.writeInt(if (history) 1 else 0)
        parcel.writeString(platformType)
    }

    /**
     * 0 means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int = 0

    companion object {
        /**
         * JvmField exposes CREATOR as a static Java field, which is where Parcelable unmarshalling
         * looks for it.
         */
        @JvmField val CREATOR: Parcelable.Creator<PushPayload> = PayloadCreator()
    }

    class PayloadCreator : Parcelable.Creator<PushPayload> {
        /**
         * Each read consumes the parcel sequentially, so the argument order here mirrors
         * writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel): PushPayload {
            return PushPayload(
                    serviceType = if (parcel.readInt() == 0) null else ServiceType.valueOf(parcel.readString()!!),
                    bigPictureUrl = parcel.readString(),
                    targetType = if (parcel.readInt() == 0) null else TargetType.valueOf(parcel.readString()!!),
                    iconUrl = parcel.readString(),
                    title = parcel.readString()!!,
                    message = parcel.readString()!!,
                    targetKey = parcel.readString(),
                    advertise = parcel.readInt() != 0,
                    footerType = parcel.readString(),
                    userId = parcel.readString(),
                    trackingSequence = if (parcel.readInt() == 0) null else parcel.readLong(),
                    transmitSequence = if (parcel.readInt() == 0) null else parcel.readLong(),
                    deviceId = parcel.readString(),
                    history = parcel.readInt() != 0,
                    platformType = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PushPayload?> = arrayOfNulls(size)
    }
}
