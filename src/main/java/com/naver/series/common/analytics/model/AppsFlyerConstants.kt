package com.naver.series.common.analytics.model
