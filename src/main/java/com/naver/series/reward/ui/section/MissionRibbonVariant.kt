/*
 * Ribbon color choices; MissionRibbonLabel maps Green and Red to theme colors.
 */
package com.naver.series.reward.ui.section

enum class MissionRibbonVariant { Green, Red }
