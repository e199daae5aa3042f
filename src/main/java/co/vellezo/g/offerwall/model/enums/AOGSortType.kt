package co.vellezo.g.offerwall.model.enums

import co.vellezo.g.offerwall.model.entity.AOGPubAd
import com.google.gson.annotations.SerializedName
import java.util.Comparator
import java.util.Date

enum class AOGSortType(val comparator: Comparator<AOGPubAd>) {
    @SerializedName("0")
    RECOMMEND(Comparator { a, b -> b.campaignPriority.compareTo(a.priority) }),

    @SerializedName("1")
    RECENT_PARTICIPATED(
        Comparator { a, b ->
            val dateB = b.participateInfo?.participatedAt ?: return@Comparator 0
            val dateA = a.participateInfo?.participatedAt ?: Date()

            // Later dates sort first. An ad whose own participation date is missing is treated as
            // participated now.
            dateB.compareTo(dateA)
        },
    ),
}
