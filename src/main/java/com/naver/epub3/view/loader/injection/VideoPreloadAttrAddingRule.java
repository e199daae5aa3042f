/*
 * Preload rule for video tags: it matches "<video" and supplies "<video " followed by the shared
 * preload attribute.
 */
package com.naver.epub3.view.loader.injection;

public class VideoPreloadAttrAddingRule extends PreloadAttrAddingRule {

    @Override
    protected String getTagSelector() {
        return "<video";
    }

    @Override
    protected String getTagWithAttr() {
        return "<video " + PreloadAttrAddingRule.PRELOAD_ATTRIBUTE;
    }
}
