package com.naver.webtoon.webview.bridge
