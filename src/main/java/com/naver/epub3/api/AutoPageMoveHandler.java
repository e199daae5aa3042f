/*
 * Provides a PageMoveHandler that does nothing: every move and setting method returns 0, every
 * query returns false, and every callback and setter ignores its arguments. It keeps no fields, so
 * calls have no effect on later calls.
 */
package com.naver.epub3.api;

import com.naver.epub.api.handler.PageMoveHandler;
import com.naver.epub.render.elements.CustomPoint;
import com.naver.epub.transition.surfaceview.Transition;
import com.naver.epub3.api.handler.PageLoadingListener;

public class AutoPageMoveHandler implements PageMoveHandler{
    @Override
    public void onCancel(){

    }

    @Override
    public int moveNext(boolean animated){
        return 0;
    }

    @Override
    public int movePrevious(boolean animated){
        return 0;
    }

    @Override
    public int nextPage(){
        return 0;
    }

    @Override
    public int previousPage(){
        return 0;
    }

    @Override
    public void reset(){

    }

    /**
     * Refuses every start point, so onTransitionBegin and onTransitionMove have nothing to track.
     */
    @Override
    public boolean canStartTransition(CustomPoint srcPoint){
        return false;
    }

    @Override
    public void onTransitionBegin(CustomPoint srcPoint){

    }

    @Override
    public void onTransitionMove(CustomPoint srcPoint, int diffX, int diffY){

    }

    @Override
    public int applyPageSetting(int settings){
        return 0;
    }

    @Override
    public int moveToAnchor(String url){
        return 0;
    }

    /**
     * Both isLastPage and isFirstPage report false, so neither end of the book is ever signalled.
     */
    @Override
    public boolean isLastPage(){
        return false;
    }

    @Override
    public boolean isFirstPage(){
        return false;
    }

    @Override
    public void onPageChangedDefault(int totalPage, int totalSize, int pageIndex){

    }

    @Override
    public void onPageChanged(int pageIndex, int subPageIndex, int totalPageSize, boolean resetSubPageIndex){

    }

    @Override
    public void onPageLoading(PageLoadingListener listener){

    }

    /**
     * setMoving stores nothing, so isMoving stays false even after setMoving(true).
     */
    @Override
    public boolean isMoving(){
        return false;
    }

    @Override
    public void setMoving(boolean moving){

    }

    /**
     * The transition is discarded; no field holds it.
     */
    @Override
    public void setTransition(Transition transition){

    }

    @Override
    public void flushPendingMove(boolean immediate){

    }

}
