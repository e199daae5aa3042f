package co.vellezo.g.offerwall.model.enums

import co.vellezo.g.offerwall.model.entity.AOGPubAd
import com.google.gson.annotations.SerializedName
import java.util.Comparator
import java.util.Date

enum class AOGSortType(val comparator: Comparator<AOGPubAd>) {
    @SerializedName("0")
    RECOMMEND(Comparator { a, b -> b.campaignPriority.compareTo(a.campaignPriority) }),

    @SerializedName("1")
    RECENT_PARTICIPATED(
        Comparator { a, b ->
            val dateB = b.participateInfo?.participatedAt ?: Date(Long.MAX_VALUE)
            val dateA = a.participateInfo?.participatedAt ?: Date(Long.MAX_VALUE)

            // Later dates sort first. An ad whose participation date is missing is treated as
            // the latest.
            dateB.compareTo(dateA)
        },
    ),
}
