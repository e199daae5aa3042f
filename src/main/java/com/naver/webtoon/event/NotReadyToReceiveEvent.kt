package com.naver.webtoon.event

/**
 * 이벤트 수신기가 아직 준비되지 않았을 때의 오류
 */
class NotReadyToReceiveEvent : Exception("The event receiver is not ready.")
