package com.naver.series.core.viewer.novel.tts
