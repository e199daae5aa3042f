package com.naver.webtoon.comment.presenter
