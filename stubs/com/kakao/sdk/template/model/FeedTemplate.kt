// Stand-in for the Kakao share SDK's message template (com.kakao.sdk:v2-template), which the
// registry does not serve: a feed message (content and buttons, each with its link), as JSON for
// the share stand-ins. Only the members the app calls.
package com.kakao.sdk.template.model

import org.json.JSONArray
import org.json.JSONObject

data class Link(val webUrl: String? = null, val mobileWebUrl: String? = null) {
    fun toJson(): JSONObject = JSONObject().put("web_url", webUrl).put("mobile_web_url", mobileWebUrl)
}

data class Content(val title: String, val imageUrl: String, val link: Link, val description: String? = null) {
    fun toJson(): JSONObject = JSONObject().put("title", title).put("image_url", imageUrl)
        .put("link", link.toJson()).put("description", description)
}

data class Button(val title: String, val link: Link) {
    fun toJson(): JSONObject = JSONObject().put("title", title).put("link", link.toJson())
}

data class FeedTemplate(val content: Content, val buttons: List<Button>? = null) {
    fun toJson(): JSONObject = JSONObject().put("object_type", "feed").put("content", content.toJson())
        .put("buttons", JSONArray(buttons.orEmpty().map { it.toJson() }))
}
