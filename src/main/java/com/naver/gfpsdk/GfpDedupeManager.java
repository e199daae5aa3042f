/*
 * Collects the duplication keys and advertiser domains returned by earlier ad calls and hands them
 * to the next loader, so each request carries what earlier responses returned. A ManagedChunk
 * keeps running sets plus one container per response, and queues loaders that wait their turn.
 * AdCallListener reports each call's outcome. On every outcome loadNext takes the next loader and
 * rewrites its AdParam with the collected values before loading.
 */
package com.naver.gfpsdk;

import androidx.annotation.VisibleForTesting;

import com.naver.ads.NasLogger;
import com.naver.ads.util.CollectionUtils;
import com.naver.ads.util.StringUtils;
import com.naver.gfpsdk.internal.services.adcall.AdCallResponse;

import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.Set;

/**
 * The GfpDedupeManager class holds infos and processes related with ad call options.
 */
public class GfpDedupeManager {

    private static final String LOG_TAG = GfpDedupeManager.class.getSimpleName();

    static String getLogTag() {
        return LOG_TAG;
    }

    /**
     * Result of one ad call; every outcome is a signal to move on to the next pending loader.
     */
    interface AdCallListener {

        void onAdCallFailed();

        void onAdCallCancelled();

        void onAdCallSucceeded(AdCallResponse adCallResponse);

    }

    /**
     * Holds the filtered domain set from one ad call response.
     */
    @VisibleForTesting
    static class AdvertiserDomainsContainer {

        private final Set domains;

        private AdvertiserDomainsContainer(Set domains) {
            this.domains = domains;
        }

        private Set getDomains() {
            return domains;
        }

    }

    @VisibleForTesting
    static class AdDuplicationKeysContainer {

        private final Set keys;

        AdDuplicationKeysContainer(Set keys) {
            this.keys = keys;
        }

        private Set getKeys() {
            return keys;
        }

    }

    @VisibleForTesting
    static class ManagedChunk {

        // Keys
        Object lock;
        /**
         * Union of every non-blank key added so far; the container queue keeps each response's set
         * separately.
         */
        private Set duplicationKeys = new HashSet<>();
        /**
         * Loaders waiting for their turn; listeners poll it while holding lock.
         */
        Queue pendingLoaders;
        private Queue duplicationKeyContainers = new LinkedList<>();

        // Domains
        private Set advertiserDomains = new HashSet<>();
        private Queue advertiserDomainsContainers = new LinkedList<>();

        /**
         * True while a loader started by loadNext is running, false once loadNext gets no loader.
         */
        boolean busy;

        /**
         * Null or empty lists and blank strings are skipped, and duplicates merge in the set; a
         * container is queued only if a key is left, e.g. ["a", " ", "a"] queues one container
         * holding {"a"}.
         */
        final void addDuplicationKeys(List keys) {
            Set keySet = new HashSet<>();
            if (CollectionUtils.isNotEmpty(keys)) {
                for (String key : (List<String>) keys) {
                    if (StringUtils.isNotBlank(key)) {
                        keySet.add(key);
                    }
                }
            }
            duplicationKeys.addAll(keySet);
            if (CollectionUtils.isNotEmpty(keySet)) {
                duplicationKeyContainers.add(new AdDuplicationKeysContainer(keySet));
            }
        }

        /**
         * Filters advertiser domains the same way addDuplicationKeys filters keys.
         */
        final void addAdvertiserDomains(List domains) {
            Set domainSet = new HashSet<>();
            if (CollectionUtils.isNotEmpty(domains)) {
                for (String domain : (List<String>) domains) {
                    if (StringUtils.isNotBlank(domain)) {
                        domainSet.add(domain);
                    }
                }
            }
            advertiserDomains.addAll(domainSet);
            if (CollectionUtils.isNotEmpty(domainSet)) {
                advertiserDomainsContainers.add(new AdvertiserDomainsContainer(domainSet));
            }
        }

        /**
         * Builds a new set from every queued container plus duplicationKeys, so callers can change
         * the result without touching the chunk's state.
         */
        private Set collectDuplicationKeys() {
            Set sharedKeySet = new HashSet<>();
            for (Iterator iterator = duplicationKeyContainers.iterator(); iterator.hasNext(); ) {
                AdDuplicationKeysContainer adDuplicationKeysContainer = (AdDuplicationKeysContainer) iterator.next();
                sharedKeySet.addAll(adDuplicationKeysContainer.getKeys());
            }
            sharedKeySet.addAll(duplicationKeys);
            return sharedKeySet;
        }

        private Set collectAdvertiserDomains() {
            Set sharedDomainSet = new HashSet<>();
            for (Iterator iterator = advertiserDomainsContainers.iterator(); iterator.hasNext(); ) {
                AdvertiserDomainsContainer advertiserDomainsContainer = (AdvertiserDomainsContainer) iterator.next();
                sharedDomainSet.addAll(advertiserDomainsContainer.getDomains());
            }
            sharedDomainSet.addAll(advertiserDomains);
            return sharedDomainSet;
        }

        /**
         * A null loader means the queue is empty, and the chunk stays idle.
         */
        void loadNext(GfpAdLoader loader) {
            // Reset first so that a null loader leaves busy false.
            busy = false;
            if (loader != null) {
                busy = true;
                AdParam adParam = loader.getAdParam();
                // clear then addAll changes the AdParam's own collections, so values from the
                // caller are replaced by the chunk's collected ones, not merged with them.
                adParam.getAdDuplicationKeys().clear();
                adParam.getAdDuplicationKeys().addAll(collectDuplicationKeys());
                adParam.getAdvertiserDomains().clear();
                adParam.getAdvertiserDomains().addAll(collectAdvertiserDomains());
                loader.loadAdWithParam(adParam);
            } else {
                NasLogger.w(LOG_TAG, "AdLoader to load is null");
            }
        }
    }

}
