package co.vellezo.offerwall.data

import org.json.JSONObject

data class RewardType(
    var id: Int,
    var name: String,
    var priority: Int,
    var unit: String,
) {
    fun toJsonString() =
        JSONObject()
            .put(FIELD_ID, id)
            .put(FIELD_NAME, name)
            .put(FIELD_PRIORITY, priority)
            .put(FIELD_UNIT, unit)
            .toString()

    companion object {
        /**
         * JSON keys of a RewardType.
         */
        const val FIELD_ID = "id"
        const val FIELD_NAME = "name"
        const val FIELD_PRIORITY = "priority"
        const val FIELD_UNIT = "unit"

        /**
         * Converts a JSON string to a RewardType object.
         *
         * @param jsonStr The JSON string to be converted.
         * @return The RewardType object. If the JSON object lacks any of the fields, it returns null.
         */
        fun fromJson(jsonStr: String): RewardType? {
            // JSONObject throws on malformed input, so null comes back only for well-formed JSON
            // that lacks one of the four keys.
            JSONObject(jsonStr).run {
                return if (this.has(FIELD_ID) &&
                    this.has(FIELD_NAME) &&
                    this.has(FIELD_PRIORITY) &&
                    this.has(FIELD_UNIT)
                ) {
                    // getInt also accepts numeric strings such as "3"; a value that cannot be read
                    // as an int throws instead of yielding null.
                    RewardType(
                        getInt(FIELD_ID),
                        getString(FIELD_NAME),
                        getInt(FIELD_PRIORITY),
                        getString(FIELD_UNIT)
                    )
                } else {
                    null
                }
            }
        }
    }
}
