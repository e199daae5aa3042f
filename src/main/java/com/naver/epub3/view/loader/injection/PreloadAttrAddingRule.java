package com.naver.epub3.view.loader.injection;

/**
 * Adds the preload attribute to every opening tag of one kind (subclasses name the tag), so media
 * start loading with the page.
 */
public abstract class PreloadAttrAddingRule implements HtmlAddingRule {
    public static final String PRELOAD_ATTRIBUTE = "preload=\"auto\"";

    protected abstract String getTagSelector();

    protected abstract String getTagWithAttr();

    @Override
    public String from() {
        return getTagSelector();
    }

    @Override
    public String to() {
        return getTagWithAttr();
    }
}
