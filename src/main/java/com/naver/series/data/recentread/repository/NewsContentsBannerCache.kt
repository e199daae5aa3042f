package com.naver.series.data.recentread.repository
