package com.naver.webtoon.toonviewer.internal.transition
