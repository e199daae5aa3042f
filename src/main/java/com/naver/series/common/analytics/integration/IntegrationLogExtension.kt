/*
 * Adds server-supplied IntegrationLog properties to client log calls. For clicks and impressions,
 * the log matching the action type and element name supplies base properties, and the caller's
 * properties are layered on top. Page views take only the PAGEVIEW entry with a null element name
 * and add nothing of their own.
 */
package com.naver.series.common.analytics.integration

import com.naver.series.analytics.external.core.ClientLogger
import com.naver.series.analytics.external.data.model.ActionType
import com.naver.series.domain.model.analytics.IntegrationLog

/**
 * Returns the first match or null; a null elementName matches only logs whose elementName is also
 * null.
 */
internal fun List<IntegrationLog>.findByActionTypeAndElementName(
    actionType: String,
    elementName: String?,
) = find { it.actionType == actionType && it.elementName == elementName }

internal fun mergeProperties(
    actionType: ActionType,
    elementName: String?,
    integrationLogList: List<IntegrationLog>?,
    properties: Map<String, String>?,
): Map<String, String>? {
    val baseProperties = integrationLogList
        ?.findByActionTypeAndElementName(actionType.name, elementName)
        ?.properties
    // When keys collide, the right-hand map wins, so caller values override server values: base
    // {a=1,b=2} plus {b=9} gives {a=1,b=9}. The result is null only when both sides are null.
    return when {
        properties == null -> baseProperties
        baseProperties == null -> properties

        else -> baseProperties + properties
    }
}

fun ClientLogger.onClick(
    pageName: String? = null,
    areaName: String,
    elementName: String,
    integrationLogList: List<IntegrationLog>? = null,
    properties: Map<String, String>? = null,
) {
    this.onClick(
        pageName = pageName,
        areaName = areaName,
        elementName = elementName,
        properties = mergeProperties(
            actionType = ActionType.CLICK,
            elementName = elementName,
            integrationLogList = integrationLogList,
            properties = properties,
        ),
    )
}


/**
 * Unlike onClick, integrationLogList has no default, so callers must pass it, even as null.
 */
fun ClientLogger.onImpression(
    pageName: String? = null,
    areaName: String,
    elementName: String,
    integrationLogList: List<IntegrationLog>?,
    properties: Map<String, String>? = null,
) {
    this.onImpression(
        pageName = pageName,
        areaName = areaName,
        elementName = elementName,
        properties = mergeProperties(
            actionType = ActionType.IMPRESSION,
            elementName = elementName,
            integrationLogList = integrationLogList,
            properties = properties,
        ),
    )
}

fun ClientLogger.onPageView(
    pageName: String,
    tabName: String? = null,
    integrationLogList: List<IntegrationLog>?,
) {
    // The element name is always null here, and no caller properties exist to merge, so the
    // matched log's properties are passed unchanged, or null when none match.
    this.onPageTabView(
        pageName = pageName,
        tabName = tabName,
        properties = integrationLogList
            ?.findByActionTypeAndElementName(actionType = "PAGEVIEW", elementName = null)
            ?.properties
    )
}
