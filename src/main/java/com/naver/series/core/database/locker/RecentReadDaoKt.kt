package com.naver.series.core.database.locker
