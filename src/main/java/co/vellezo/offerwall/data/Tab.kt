package co.vellezo.offerwall.data

/**
 * A list tab. The "all" tab shows every ad; selected marks the tab the server opens first.
 */
data class Tab(
    val id: Int = 0,
    val name: String = "",
    val slug: String = "",
    val selected: Boolean = false,
    val tagList: List<Tag> = emptyList(),
)
