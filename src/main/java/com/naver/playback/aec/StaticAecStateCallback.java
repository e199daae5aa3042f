/*
 * Routes PCM events from several controllers so that only the most recently configured one reaches
 * its AecStateCallback. Ownership lives in a static stack that every instance shares under one
 * lock.
 */
package com.naver.playback.aec;

import java.nio.ByteBuffer;
import java.util.Stack;

public class StaticAecStateCallback implements AecRendererController.RendererStateCallback {
    private static final Object lock = new Object();
    private static Stack<String> ownerStack = new Stack<>();

    private final AecStateCallback callback;

    public StaticAecStateCallback(AecStateCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onConfigure(String instanceId, int sampleRateHz, int channelCount, int encoding) {
        synchronized (lock) {
            boolean isAnyOwner = ownerStack.size() > 0;
            // The stack is cleared before each push, so it holds at most one id. If an owner
            // already exists, this instance's own callback gets onRelease before onInit.
            if (isAnyOwner) {
                ownerStack.clear();
                if (callback != null) {
                    callback.onRelease();
                }
            }
            ownerStack.push(instanceId);
            if (callback != null) {
                callback.onInit(sampleRateHz, channelCount, encoding);
            }
        }
    }

    @Override
    public final void onQueueInput(String instanceId, ByteBuffer buffer) {
        synchronized (lock) {
            boolean isOwner = !ownerStack.isEmpty() && instanceId.equals(ownerStack.peek());
            if (isOwner && callback != null) {
                callback.onRendering(buffer);
            }
        }
    }

    @Override
    public final void onRelease(String instanceId) {
        synchronized (lock) {
            boolean isOwner = !ownerStack.isEmpty() && instanceId.equals(ownerStack.peek());
            if (isOwner && callback != null) {
                callback.onRelease();
            }
            // Removes the id even when it is not the owner, so releasing a non-owner reports
            // nothing to its callback.
            ownerStack.remove(instanceId);
        }
    }
}
