/*
 * Declares RemoteServiceConfig, an interface with no members.
 */
package com.naver.series.core.network.retrofit

public interface RemoteServiceConfig
