/*
 * Turns UI and lifecycle callbacks into named log events and hands them to the repository queue.
 * Each event name is built from page, area, element and action. Its properties are merged with the
 * current tab and category from the shared log context and then JSON-encoded. Page views update
 * that context before logging, so later events inherit the page. Impressions are deduplicated by a
 * hash of name and properties kept in a footprint set, which callers can export, restore or clear.
 */
package com.naver.series.analytics.internal.core

import com.naver.series.analytics.external.core.ClientLogger
import com.naver.series.analytics.external.data.model.ActionType
import com.naver.series.analytics.external.data.model.Page
import com.naver.series.analytics.internal.data.repository.LoggerRepository
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import timber.log.Timber
import javax.inject.Inject

internal class ClientLoggerImpl @Inject constructor(
    private val logContext: ApplicationScopeLogContext,
    private val loggerRepository: com.naver.series.analytics.internal.data.repository.LoggerRepository,
    private val scope: CoroutineScope,
): ClientLogger {

    /**
     * Footprint UUID strings of impressions already sent; the set only grows until clearFootprints
     * is called.
     */
    private val footprints = ConcurrentHashMap.newKeySet<String>()

    private fun withContextProperties(
        properties: Map<String, String>?,
        logContext: ApplicationScopeLogContext,
    ): Map<String, String>? {

        val page = logContext.getPage()
        val tabName = when(page){
            is Page.HierarchicalPage-> page.tabName
            else-> null
        }

        // Map plus overwrites an existing key, so context values replace a caller-supplied
        // tab_name or category_type. For example, {id=7} with tab new and category webtoon gives
        // {id=7, tab_name=new, category_type=webtoon}. With neither present, the input, possibly
        // null, comes back unchanged.
        val propertiesWithTabName = tabName?.let { properties.orEmpty() + ("tab_name" to it ) } ?: properties
        val propertiesWithCategoryType = logContext.getCategoryType()?.let { propertiesWithTabName.orEmpty() + ("category_type" to it) } ?: propertiesWithTabName

        return propertiesWithCategoryType
    }


    private fun buildLogName(
        pageName: String?,
        areaName: String?,
        elementName: String?,
        actionType: ActionType
    ): String {
        // Null parts are skipped, so page home, area top and element banner give
        // home.top.banner.IMPRESSION, while onLaunch yields just LAUNCH.
        val logs = listOfNotNull(
            pageName,
            areaName,
            elementName,
            actionType.name
        )
        return logs.joinToString(".")
    }

    private fun serializeProperties(properties: Map<String, String>?): String? {

        // A null result means no properties and no context values, so the event is sent with null
        // properties rather than an empty JSON object.
        val properties = withContextProperties(properties, logContext) ?: return null
        return Json.encodeToString(
            serializer = MapSerializer(String.serializer(), String.serializer().nullable),
            value = properties
        )
    }

    private fun logEvent(
        actionType: ActionType,
        pageName: String? = null,
        areaName: String? = null,
        elementName: String? = null,
        properties: Map<String, String>? = null
    ) {
        sendLog(
            buildLogName(pageName, areaName, elementName, actionType),
            serializeProperties(properties)
        )
    }

    private fun sendLog(logName: String, logProperties: String?) {
        // Enqueueing runs asynchronously in the injected scope, so the caller returns before the
        // log is stored; the debug line is written only after enqueueLog returns.
        scope.launch {
            loggerRepository.enqueueLog(logName, logProperties)

            Timber.tag("ClientLogger").d("log: [$logName] $logProperties")
        }
    }

    private fun logImpressionOnce(
        actionType: ActionType,
        pageName: String?,
        areaName: String?,
        elementName: String?,
        properties: Map<String, String>?,
    ) {
        val logName = buildLogName(pageName, areaName, elementName, actionType)
        val logProperties = serializeProperties(properties)
        // A name-based UUID is deterministic, so the same name and properties give the same
        // footprint, even across restores via setFootprints. A null properties string is
        // concatenated as the text null.
        val footprint = UUID.nameUUIDFromBytes((logName + logProperties).toByteArray()).toString()

        if (footprints.contains(footprint)) {
            return
        }

        sendLog(logName, logProperties)
        // The footprint is recorded once sendLog has launched the enqueue, not once the enqueue
        // completes.
        footprints.add(footprint)
    }

    override fun clearFootprints() {
        // Clearing lets impressions seen before be logged again.
        footprints.clear()
    }

    override suspend fun flushLogs(){
        // Sends pending logs on demand, separate from the debounced flush started by
        // ClientLogObserverInitializer.
        loggerRepository.sendPendingLogs()
    }

    override fun getFootprints(): Array<String> {
        return footprints.toTypedArray()
    }

    override fun onBackground() {
        logEvent(actionType = ActionType.BACKGROUND)
    }

    override fun onClick(
        pageName: String?,
        areaName: String,
        elementName: String,
        properties: Map<String, String>?
    ) {
        // An explicit pageName takes priority; otherwise the current page from the log context is
        // used, and if none is set the name starts at the area.
        logEvent(
            actionType = ActionType.CLICK,
            pageName = pageName ?: logContext.getPage()?.pageName,
            areaName = areaName,
            elementName =  elementName,
            properties = properties
        )
    }

    override fun onForeground() {
        logEvent(actionType = ActionType.FOREGROUND)
    }

    override fun onImpression(
        pageName: String?,
        areaName: String,
        elementName: String,
        properties: Map<String, String>?
    ) {
        logImpressionOnce(
            actionType = ActionType.IMPRESSION,
            pageName = pageName ?: logContext.getPage()?.pageName,
            areaName = areaName,
            elementName = elementName,
            properties = properties
        )
    }

    override fun onLaunch() {
        logEvent(actionType = ActionType.LAUNCH)
    }

    override fun onPageTabView(pageName: String, tabName: String?, properties: Map<String, String>?) {
        // The context is updated before logging, so this PAGEVIEW already carries the new
        // tab_name; a tab given only in properties also makes the page hierarchical.
        setPageName(pageName, tabName = tabName ?: properties?.get("tab_name"))
        logEvent(
            actionType = ActionType.PAGEVIEW,
            pageName = pageName,
            properties = properties
        )
    }

    override fun onPageView(pageName: String, properties: Map<String, String>?) {
        // A plain page view still picks up a tab_name entry from properties through onPageTabView.
        onPageTabView(pageName, tabName = null, properties)
    }

    override fun onSessionStart(properties: Map<String, String>) {
        logEvent(actionType = ActionType.SESSION_START, properties = properties)
    }

    override fun onSpeech(pageName: String?, properties: Map<String, String>?) {
        logEvent(actionType = ActionType.SPEECH, pageName = pageName ?: logContext.getPage()?.pageName, properties = properties)
    }

    override fun setCategoryType(categoryType: String?) {
        logContext.setCategoryType(categoryType)
    }

    override fun setFootprints(uuidStrings: Array<String>) {
        // Adds to the current set instead of replacing it.
        footprints.addAll(uuidStrings)
    }

    override fun setPageName(pageName: String, tabName: String?) {
        logContext.setPageName(pageName, tabName)
    }

}
