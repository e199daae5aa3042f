package com.naver.epub.api;

import com.naver.epub.api.resource.EPubInternalResourcePool;

/**
 *EPubApi 위임자의 기본 클래스
 */
public abstract class EPubDelegator {
    /**
     * Both fields are set once in the constructor and never replaced. Every delegator built with
     * one pool sees the same shared resources.
     */
    private EPubViewer viewer;
    private EPubInternalResourcePool pool;

    protected EPubDelegator(EPubInternalResourcePool pool, EPubViewer viewer) {
        this.pool = pool;
        this.viewer = viewer;
    }
    /**
     * 다른 위임자에게 접근하도록 한다.
     * @return the viewer
     */
    protected EPubViewer getViewer() {
        return viewer;
    }

    /**
     * 다른 자원에 접근하도록 한다.
     * @return the pool
     */
    protected EPubInternalResourcePool getResourcePool() {
        return pool;
    }
}
