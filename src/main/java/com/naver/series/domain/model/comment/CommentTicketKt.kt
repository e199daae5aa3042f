package com.naver.series.domain.model.comment
