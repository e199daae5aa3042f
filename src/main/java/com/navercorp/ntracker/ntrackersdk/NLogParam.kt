/*
 * One named log parameter, made of a string key and a nullable value.
 */
package com.navercorp.ntracker.ntrackersdk

interface NLogParam {
    val key: String
    val value: Any?
}
