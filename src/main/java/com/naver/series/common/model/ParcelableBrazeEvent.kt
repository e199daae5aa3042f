/*
 * Wraps an event name and an optional property map as a Parcelable. writeToParcel writes the name,
 * then either a 0 flag for a null map, or a 1 flag followed by the entry count and each key and
 * value pair. createFromParcel reads these back in the same order.
 */
package com.naver.series.common.model

import android.os.Parcel
import android.os.Parcelable

data class ParcelableBrazeEvent(val eventName: String, val properties: Map<String, Any?>?) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeString(eventName)
            properties?.let { properties ->
                writeInt(1)
                writeInt(properties.size)
                properties.forEach {
                    writeString(it.key)
                    // writeValue only handles value types that Parcel supports and throws at
                    // runtime for any other type.
                    writeValue(it.value)
                }
            } ?: writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ParcelableBrazeEvent> = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<ParcelableBrazeEvent> {
        override fun newArray(size: Int): Array<out ParcelableBrazeEvent?> = arrayOfNulls(size)

        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): ParcelableBrazeEvent = parcel.run {
            ParcelableBrazeEvent(
                readString()!!,
                readInt().takeIf { it != 0 }?.run {
                    val size = readInt()
                    val newProperties = mutableMapOf<String?, Any?>()
                    // readValue uses this class's loader to load any Parcelable or Serializable
                    // property values.
                    repeat(size) { newProperties.put(readString(), readValue(ParcelableBrazeEvent::class.java.classLoader)) }
                    // Keys are read as String?, so this unchecked cast does not verify them.
                    newProperties as Map<String, Any?>
                }
            )
        }
    }
}
