package com.naver.series.feature.purchase.multi.component.preview
