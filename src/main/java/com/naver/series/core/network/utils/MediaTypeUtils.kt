package com.naver.series.core.network.utils
