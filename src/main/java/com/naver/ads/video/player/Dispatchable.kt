package com.naver.ads.video.player

/**
 * An interface that allows dispatching player event.
 */
public interface Dispatchable {
    /**
     * Sets the parent [UiElementViewGroup] of this element.
     */
    public fun setParentUiElementViewGroup(parentUiElementViewGroup: UiElementViewGroup<*>?)
}
