package com.naver.epub3.view.waiting;

import com.naver.epub3.api.ResourceCleaner;

/**
 * Interface for showing loader
 */
public interface WaitingDecorator extends PageMoveWaitingDecorator, PageTransitionWaitingDecorator,
        ResourceCleaner {
}
