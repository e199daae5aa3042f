package com.naver.webtoon.comment.manager;

public final class R {
  private R() {}
}
