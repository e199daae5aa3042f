package com.naver.series.reward
