/*
 * Contract for sources that push collected events into an EventHub.
 */
package com.naver.ads.inspector

interface EventCrawler {

    fun crawl(hub: EventHub)
}
