package com.navercorp.nid.login

/**
 * Marker interface with no members; implementing it adds no behaviour.
 */
interface NidLoginActions
