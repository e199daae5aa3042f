package co.vellezo.offerwall.utils

import co.vellezo.offerwall.data.RewardType
import org.json.JSONArray
import org.json.JSONException

internal object RewardTypeManager {
    private var rewardTypes: List<RewardType> = emptyList()
    private var rawJson: String = ""

    /**
     * 지원하는 reward type 의 id 를 이용해서 reward type 을 검색합니다.
     * 지원하지 않는 reward type id 이면 `null` 을 반환합니다.
     *
     * @param id 찾고자 하는 reward type 의 id
     * @return reward type id 에 해당하는 reward type 또는 `null`
     */
    fun findById(id: Int): RewardType? = rewardTypes.firstOrNull { it.id == id }

    /**
     * 가장 우선하는 reward type 을 반환합니다.
     *
     * @return 가장 우선하는 reward type
     */
    fun getTopPriorityRewardType(): RewardType? {
        // Ties keep list order because the sort is stable, and an empty list gives null.
        return rewardTypes.sortedByDescending { it.priority }.firstOrNull()
    }

    @Throws(JSONException::class)
    internal fun updateFromJson(value: String) {
        // Returns early when the string equals the last one seen, so repeated calls with unchanged
        // JSON skip parsing and keep the current list.
        if (rawJson == value) return

        rawJson = value

        // JSONArray throws JSONException on malformed input, which reaches the caller as declared.
        val jsonArray = JSONArray(value)
        val tempTypes = mutableListOf<RewardType>()

        for (i in 0 until jsonArray.length()) {
            val string = jsonArray.getString(i)
            // Entries that RewardType.fromJson returns null for are dropped, so the count can be
            // lower than the array length.
            RewardType.fromJson(string)?.let {
                tempTypes.add(it)
            }
        }

        setRewardTypes(tempTypes)
    }

    fun setRewardTypes(value: List<RewardType>) {
        this.rewardTypes = value
        VellezoLogger.logInfo("Reward Type Cnt : ${value.size}")
    }
}
