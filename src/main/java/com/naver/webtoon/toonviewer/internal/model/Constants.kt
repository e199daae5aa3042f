package com.naver.webtoon.toonviewer.internal.model
