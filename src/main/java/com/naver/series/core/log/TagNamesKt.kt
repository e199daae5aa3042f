package com.naver.series.core.log
