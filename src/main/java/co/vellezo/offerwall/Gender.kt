package co.vellezo.offerwall

/**
 * value is what ad filters list in detarget_genders.
 */
enum class Gender(val value: String) {
    UNKNOWN("u"),
    MALE("m"),
    FEMALE("f");

    companion object {
        /**
         * By constant name, as saved in the instance state; unknown names give UNKNOWN.
         */
        fun from(name: String?): Gender = entries.firstOrNull { it.name == name } ?: UNKNOWN
    }
}
