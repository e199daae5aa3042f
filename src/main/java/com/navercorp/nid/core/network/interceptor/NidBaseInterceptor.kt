package com.navercorp.nid.core.network.interceptor

import okhttp3.Interceptor

/** An interceptor of the SDK's HTTP clients. */
abstract class NidBaseInterceptor : Interceptor
