/*
 * Holds one ranking page's key, service type, ranking type and label.
 */
package com.naver.series.feature.home.ranking.bridge

data class BridgePage(val key: String, val serviceType: String, val rankingType: String, val displayText: String)
