package com.naver.series.viewer.ui.novel

import menu.MenuItemType

/** Type of the context menu delete item. */
internal object DeleteActionProvider : () -> MenuItemType {

    override operator fun invoke(): MenuItemType {
        // Returns the same constant on every call from one shared instance.
        return MenuItemType.DELETE
    }
}
