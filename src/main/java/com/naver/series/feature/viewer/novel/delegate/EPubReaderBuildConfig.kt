package com.naver.series.feature.viewer.novel.delegate
