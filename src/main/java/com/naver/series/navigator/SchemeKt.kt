package com.naver.series.navigator
