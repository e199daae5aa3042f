/*
 * Cache manager subtype whose constructor passes a null context to the base constructor.
 */
package com.naver.epub.lifecycle;

public class EPubSDCardCacheFileLifeCycleManager extends EPubCacheFileLifeCycleManager {
    protected EPubSDCardCacheFileLifeCycleManager() {
        super(null);
    }
}
