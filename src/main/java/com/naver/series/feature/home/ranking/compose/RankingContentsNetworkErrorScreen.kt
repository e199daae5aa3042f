package com.naver.series.feature.home.ranking.compose
