package com.naver.epub3.view.waiting;

/**
 * 로더를 등록할 수 있는 인터페이스. 로딩 화면 처리를 모두 담당해야 한다.
 */
public interface WaitingDecoratorUser {
    public void setDecorator(WaitingDecorator waitingDecorator);
}
