package com.naver.series
