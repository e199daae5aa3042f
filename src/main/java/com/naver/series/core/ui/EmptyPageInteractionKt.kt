package com.naver.series.core.ui
