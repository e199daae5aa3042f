package com.naver.series.feature.viewer.common.compose
