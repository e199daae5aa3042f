package com.naver.series.common.databinding
