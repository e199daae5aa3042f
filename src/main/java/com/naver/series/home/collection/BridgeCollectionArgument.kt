/*
 * Carries the arguments for a bridge collection screen: a path, an optional ndsCode and extra
 * query key/value pairs. It can move them across a Parcel or build them from a Uri. writeToParcel
 * and BridgeCollectionArgumentCreator must agree on one order: path, ndsCode, pair count, then
 * each key followed by its value.
 */
package com.naver.series.home.collection

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

/**
 * 브릿지 컬렉션 화면 진입 시 필요한 아규먼트를 담는 데이터 클래스
 */
data class BridgeCollectionArgument(
    val bridgePath: String,
    val ndsCode: String?,
    val keyValueArgs: Map<String, String>
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here must match the read order in createFromParcel exactly, or fields are
     * read into the wrong slots.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(bridgePath)
        dest.writeString(ndsCode)
        // The count goes first so the reader knows how many key/value string pairs follow.
        dest.writeInt(keyValueArgs.size)
        keyValueArgs.forEach {
            dest.writeString(it.key)
            dest.writeString(it.value)
        }
    }

    class BridgeCollectionArgumentCreator : Parcelable.Creator<BridgeCollectionArgument> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): BridgeCollectionArgument {
            val bridgePath = parcel.readString()!!
            val ndsCode = parcel.readString()
            val keyValueArgsSize = parcel.readInt()
            // LinkedHashMap keeps the pairs in the order they were written, and it is sized up
            // front to the known count.
            val keyValueArgs = LinkedHashMap<String?, String?>(keyValueArgsSize)
            repeat(keyValueArgsSize) {
                keyValueArgs[parcel.readString()] = parcel.readString()
            }
            return BridgeCollectionArgument(bridgePath, ndsCode, keyValueArgs as Map<String, String>)
        }

        override fun newArray(size: Int): Array<BridgeCollectionArgument?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BridgeCollectionArgument> =
            BridgeCollectionArgumentCreator()

        /**
         * ndsCode를 제외하고 값이 비어있지 않은 쿼리 파라미터만 keyValueArgs에 포함
         */
        fun fromUri(bridgeUri: Uri): BridgeCollectionArgument {
            // A path of "/foo/bar" becomes "foo/bar". A Uri without a path throws instead of
            // producing an argument.
            val bridgePath =
                bridgeUri.path?.removePrefix("/") ?: throw IllegalStateException("Uri path is null")
            val ndsCode = bridgeUri.getQueryParameter("ndsCode")
            // For "?ndsCode=x&a=1&b=", ndsCode is "x" and keyValueArgs is {a=1}. "b" is dropped
            // because its empty value fails filterValues.
            val keyValueArgs = bridgeUri.queryParameterNames
                .filter { key -> key != "ndsCode" }
                .associateWith { key -> bridgeUri.getQueryParameter(key).orEmpty() }
                .filterValues { value -> value.isNotEmpty() }
            return BridgeCollectionArgument(bridgePath, ndsCode, keyValueArgs)
        }
    }
}
