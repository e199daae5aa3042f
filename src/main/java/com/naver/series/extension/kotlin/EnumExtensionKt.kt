package com.naver.series.extension.kotlin
