/*
 * Defines the parcelable argument variants a bridge screen can receive. One variant is built from
 * a Uri and derives its path, ndsCode and filtered query map from it. The other variants carry a
 * service type or a content number. Every variant except the Uri one fixes ndsCode to null.
 */
package com.naver.series.feature.bridge

import android.net.Uri
import android.os.Parcelable
import com.naver.series.domain.model.common.ServiceType
import kotlinx.parcelize.Parcelize

sealed interface BridgeArguments : Parcelable {

    val ndsCode: String?

    @Parcelize
    data class UriBridgeArguments(
        val uri: Uri
    ) : BridgeArguments {
        // The leading slash is stripped, so "/ranking" becomes "ranking"; a Uri with no path
        // throws IllegalStateException at construction.
        val path: String = checkNotNull(uri.path?.removePrefix("/")) { "Uri path is null" }

        override val ndsCode: String? = uri.getQueryParameter("ndsCode")
        // Keeps each query key except ndsCode and drops empty or valueless ones, e.g.
        // ?a=1&b=&ndsCode=x gives {a=1}.
        val queryParams: Map<String, String> = uri.queryParameterNames
            .filterNot { it == "ndsCode" }
            .associateWith { key ->
                uri.getQueryParameter(key).orEmpty()
            }.filterValues {
                it.isNotEmpty()
            }

        companion object
    }

    @Parcelize
    data class CurationBridgeArguments(
        val serviceType: ServiceType
    ) : BridgeArguments {
        override val ndsCode: Nothing? = null
    }

    @Parcelize
    data class UserToItemBridgeArguments(
        val serviceType: ServiceType?
    ) : BridgeArguments {
        override val ndsCode: Nothing? = null
    }

    @Parcelize
    class NonSerialBridgeArguments : BridgeArguments {
        override val ndsCode: Nothing? = null
        val serviceType: ServiceType = ServiceType.COMIC
    }

    @Parcelize
    data class ItemToItemBridgeArguments(
        val contentsNo: Int
    ) : BridgeArguments {
        override val ndsCode: Nothing? = null
    }

    @Parcelize
    data object Unknown : BridgeArguments {
        override val ndsCode: Nothing? = null
    }
}
