package com.braroto.oss.barista.tabs

/**
 * One tab of ANTabBar: the label shown and a tag (e.g. the tab slug) set on its view. Items with
 * the same name and tag are equal, so a rebuilt item finds its tab again.
 */
data class ANTabBarItem(val name: String, val tag: String)
