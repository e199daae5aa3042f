package com.naver.series.common.ui.compose.component.header
