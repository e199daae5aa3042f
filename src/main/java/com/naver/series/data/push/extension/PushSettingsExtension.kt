package com.naver.series.data.push.extension
