/*
 * Contract for sending one request and getting back its response.
 */
package com.navercorp.ntracker.ntrackersdk.network

interface NTrackerNetworkClient {
    fun send(networkRequest: NTrackerNetworkRequest): NTrackerNetworkResponse
}
