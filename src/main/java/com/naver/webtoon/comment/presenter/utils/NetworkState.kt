/*
 * Turns connectivity callbacks into a flow of connection states and hands it to Compose as State.
 * The flow first reports whether the active network has internet capability. It then follows Wi-Fi
 * and cellular networks through a registered callback until collection stops. A set of live
 * networks, shared by the callbacks, decides when a loss means Unavailable. Repeated states are
 * dropped, and the composable shows Initialized until the first state arrives.
 */
package com.naver.webtoon.comment.presenter.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.produceState
import androidx.compose.ui.platform.LocalContext

import java.util.Collections
import java.util.LinkedHashSet

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn

// 네트워크 연결 상태 감지 함수
private fun observeConnectivityAsFlow(context: Context): Flow<NetworkConnectionState> =
    callbackFlow<NetworkConnectionState> {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Callbacks run on a system thread, not the collector's, so the set is synchronized; only
        // membership and emptiness are read.
        val activeNetwork = Collections.synchronizedSet(LinkedHashSet<Network>())
        val callback =
            object : ConnectivityManager.NetworkCallback() {
                override fun onAvailable(network: Network) {
                    activeNetwork.add(network)
                    trySend(NetworkConnectionState.Available)
                }

                override fun onLost(network: Network) {
                    activeNetwork.remove(network)
                    // Only the last tracked network's loss reports Unavailable; losing Wi-Fi while
                    // cellular is still in the set keeps Available.
                    if (activeNetwork.isEmpty()) {
                        trySend(NetworkConnectionState.Unavailable)
                    }
                }
            }

        // This snapshot gives collectors a value even if no callback fires; a null network or null
        // capabilities count as Unavailable.
        val currentNetwork = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        if (currentNetwork?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true) {
            trySend(NetworkConnectionState.Available)
        } else {
            trySend(NetworkConnectionState.Unavailable)
        }

        // 네트워크 연결 상태 변화를 추적하기 위한 네트워크 요청
        val request =
            NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI) // Wi-Fi 연결 감지
                .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR) // 모바일 데이터 연결 감지
                .build()
        // A failed registration is swallowed, leaving only the snapshot state.
        runCatching {
            connectivityManager.registerNetworkCallback(request, callback)
        }

        // Suspends until collection is cancelled, then unregisters; runCatching keeps cleanup from
        // throwing if registration had failed.
        awaitClose {
            runCatching {
                connectivityManager.unregisterNetworkCallback(callback)
            }
        }
    }.distinctUntilChanged().flowOn(Dispatchers.IO)

@Composable
fun networkConnectionCollectAsState(): State<NetworkConnectionState> {
    val context = LocalContext.current

    // Collection is cancelled when this call leaves composition, which runs the awaitClose block.
    return produceState<NetworkConnectionState>(initialValue = NetworkConnectionState.Initialized) {
        observeConnectivityAsFlow(context).collect { state ->
            value = state
        }
    }
}
