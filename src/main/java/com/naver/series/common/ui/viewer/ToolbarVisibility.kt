/*
 * Exposes one read-only flag telling whether a viewer's toolbar is shown.
 */
package com.naver.series.common.ui.viewer

interface ToolbarVisibility {
    val isToolbarVisible: Boolean
}
