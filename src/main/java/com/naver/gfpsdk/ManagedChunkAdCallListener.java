/*
 * Moves a chunk through its queue of loaders: when an ad call fails, is cancelled or succeeds, it
 * polls the next pending loader and starts it while holding the chunk's lock. On success it first
 * records the response's duplication keys and advertiser domains, so the next request carries
 * them. managedChunk must be set before any callback arrives.
 */
package com.naver.gfpsdk;

import com.naver.gfpsdk.internal.services.adcall.AdCallResponse;

class ManagedChunkAdCallListener implements GfpDedupeManager.AdCallListener {

    GfpDedupeManager.ManagedChunk managedChunk;

    @Override
    public void onAdCallFailed() {
        synchronized (managedChunk.lock) {
            // poll returns null on an empty queue, and loadNext then leaves the chunk idle.
            managedChunk.loadNext((GfpAdLoader) managedChunk.pendingLoaders.poll());
        }
    }

    @Override
    public void onAdCallCancelled() {
        synchronized (managedChunk.lock) {
            managedChunk.loadNext((GfpAdLoader) managedChunk.pendingLoaders.poll());
        }
    }

    @Override
    public void onAdCallSucceeded(AdCallResponse adCallResponse) {
        synchronized (managedChunk.lock) {
            managedChunk.addDuplicationKeys(adCallResponse.getAdDuplicationKeys());
            managedChunk.addAdvertiserDomains(adCallResponse.getAdvertiserDomains());
            managedChunk.loadNext((GfpAdLoader) managedChunk.pendingLoaders.poll());
        }
    }
}
