/*
 * Answers the web bridge's feature query: when the request's action resolves to GET_FEATURES, it
 * replies with a success result whose JSON holds a "data" array of every image, text and feature
 * action value. Any other action gets an unsupported-action error.
 */
package com.naver.webtoon.webview.bridge.handler

import com.naver.webtoon.webview.bridge.FeatureActions
import com.naver.webtoon.webview.bridge.ImageActions
import com.naver.webtoon.webview.bridge.JavascriptActions
import com.naver.webtoon.webview.bridge.JavascriptHandler
import com.naver.webtoon.webview.bridge.JavascriptResult
import com.naver.webtoon.webview.bridge.TextActions
import com.naver.webtoon.webview.bridge.data.Feature
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.putJsonArray

class FeatureHandler : JavascriptHandler<Feature> {
    private fun getFeatures(feature: Feature): JavascriptResult {
        // The array lists image actions, then text actions, then feature actions, each group in
        // the order its values() returns.
        val actions = mutableListOf<JavascriptActions>().apply {
            addAll(ImageActions.values())
            addAll(TextActions.values())
            addAll(FeatureActions.values())
        }.map { it.value }

        return JavascriptResult.Feature.Success(
            feature.id,
            feature.action,
            buildJsonObject { putJsonArray("data") { actions.map { add(it) } } }
        )
    }

    override suspend fun handle(json: Feature): JavascriptResult {
        return when (FeatureActions.fromValue(json.action)) {
            FeatureActions.GET_FEATURES -> getFeatures(json)
            else -> JavascriptResult.UnsupportedActionError(json.id, json.action)
        }
    }
}
