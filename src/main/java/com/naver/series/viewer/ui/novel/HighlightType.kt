/*
 * Always reports the HIGHLIGHT item type to the menu builder.
 */
package com.naver.series.viewer.ui.novel

import viewermodel.MenuItemType

object HighlightType : () -> MenuItemType {
    override fun invoke(): MenuItemType {
        return MenuItemType.HIGHLIGHT
    }
}
