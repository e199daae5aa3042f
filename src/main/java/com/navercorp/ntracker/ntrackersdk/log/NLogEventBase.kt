package com.navercorp.ntracker.ntrackersdk.log

/**
 * Declares no members, so a subclass inherits only the type.
 */
abstract class NLogEventBase
