/*
 * Keeps one request ID for the object's whole life, along with an action ID and tab and tag slugs.
 * Each startAction call replaces those three values and reset clears them. toMap exports all four,
 * with null for any value that is unset.
 */
package co.vellezo.offerwall

import java.util.UUID

class VellezoSession {
    private var actionId: String? = null
    private var tagSlug: String? = null
    private var tabSlug: String? = null
    val requestId: String

    fun reset() {
        actionId = null
        tabSlug = null
        tagSlug = null
    }

    /**
     * Joins "t", the current Unix time in whole seconds, a dash and a random UUID; a call at
     * 1234567 ms gives "t1234-" followed by the UUID.
     */
    fun generateId(): String {
        return "t" + System.currentTimeMillis() / 1000 + "-" + UUID.randomUUID()
    }

    fun startAction(tabSlug: String?, tagSlug: String?) {
        actionId = generateId()
        this.tabSlug = tabSlug
        this.tagSlug = tagSlug
    }

    fun toMap() = hashMapOf(
        KEY_REQUEST_ID to requestId,
        KEY_ACTION_ID to actionId,
        KEY_TAB_SLUG to tabSlug,
        KEY_TAG_SLUG to tagSlug
    )

    companion object {
        private const val KEY_REQUEST_ID = "request_id"
        private const val KEY_ACTION_ID = "action_id"
        private const val KEY_TAG_SLUG = "tag_slug"
        private const val KEY_TAB_SLUG = "tab_slug"
    }

    init {
        // Assigned once here, and reset never changes it.
        requestId = generateId()
    }

    override fun toString(): String {
        return "\nrequestId: $requestId\nactionId: $actionId\ntabSlug: $tabSlug\ntagSlug: $tagSlug"
    }
}
