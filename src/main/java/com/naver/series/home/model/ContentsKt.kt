package com.naver.series.home.model
