package com.naver.epub.api.handler;

import com.naver.epub.render.elements.CustomPoint;
import com.naver.epub.transition.surfaceview.Transition;

/**
 * page의 전환효과에 대한 동작 정의.
 *
 * 페이지 전환 효과
 */
public interface PageTransitionHandler {

  /** page 전환 효과의 시작 */
  public void onTransitionBegin(CustomPoint startPoint);

  /** page 전환 효과의 move */
  public void onTransitionMove(CustomPoint endPoint, int eventAction, int direction);

  /**
   * In PageMoveHandlerImpl, true drops the page change stored during a transition instead of
   * reporting it.
   */
  public void flushPendingMove(boolean flag);

  /**
   * PageMoveHandlerImpl returns false whenever no transition is set.
   */
  public boolean canStartTransition(CustomPoint point);

  public void onCancel();

  public void setTransition(Transition transition);

}
