/*
 * Pairs each sort option with a comparator over AOGPubAd. Gson reads the names "1" and "2", while
 * fromValue matches the int values 0 and 1.
 */
package co.vellezo.g.offerwall.core.data.dto

import co.vellezo.g.offerwall.model.entity.AOGPubAd

import com.google.gson.annotations.SerializedName

import java.util.Comparator
import java.util.Date

enum class SortType(val value: Int, val comparator: Comparator<AOGPubAd>) {
    @SerializedName("1")
    RECOMMEND(
        0,
        Comparator { a, b -> b.campaignPriority.compareTo(a.campaignPriority) }
    ),
    @SerializedName("2")
    RECENT_PARTICIPATED(
        1,
        Comparator { a, b ->
            (b.participateInfo?.participatedAt ?: Date(Long.MAX_VALUE))
                .compareTo(a.participateInfo?.participatedAt ?: Date(Long.MAX_VALUE))
        }
    );

    companion object {
        /**
         * Unmatched values fall back to RECOMMEND.
         */
        fun fromValue(value: Int) = values().firstOrNull { it.value == value } ?: RECOMMEND
    }
}
