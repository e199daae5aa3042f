/*
 * Names the two axes along which a viewer gesture can run.
 */
package com.cymenix.android.compose.epubreader.core.viewer

enum class GestureDirection {
    VERTICAL,
    HORIZONTAL,
}
