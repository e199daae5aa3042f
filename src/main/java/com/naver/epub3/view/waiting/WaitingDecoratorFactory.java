package com.naver.epub3.view.waiting;

/**
 * Creates a WaitingDecorator from a page-move decorator and a page-transition decorator.
 */
public interface WaitingDecoratorFactory {

    WaitingDecorator create(PageMoveWaitingDecorator pageMoveWaitingDecorator,
                            PageTransitionWaitingDecorator pageTransitionWaitingDecorator);
}
