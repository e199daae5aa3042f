/*
 * Always reports the MEMO item type to the menu builder.
 */
package com.naver.series.viewer.ui.novel

import viewermodel.MenuItemType

object MemoType : () -> MenuItemType {
    override fun invoke(): MenuItemType {
        return MenuItemType.MEMO
    }
}
