/*
 * Lists the screen appearance choices: default, dark or light.
 */
package com.naver.series.domain.model.setting

enum class ScreenStyle {
    DEFAULT, DARK, LIGHT
}
