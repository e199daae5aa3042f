package com.naver.series.extension.android.ui
