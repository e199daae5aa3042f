/*
 * Turns JSON messages from a web message port into typed requests, hands them to the image, text
 * or feature handler, and posts the results back over the same port. connect opens the port and
 * starts one collector of receiveFlow. Each message's action field picks a serializer, and the
 * decoded object goes to its handler. The result, or an error result if decoding fails, is emitted
 * into messageFlow. Results reach JavaScript only while something collects resultFlow, whose
 * onEach posts each one over the port.
 */
package com.naver.webtoon.webview.bridge

import com.naver.webtoon.webview.bridge.data.Feature
import com.naver.webtoon.webview.bridge.data.Image
import com.naver.webtoon.webview.bridge.data.Text
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.serialization.KSerializer
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

class WebMessagePortHandler(
    private val webMessagePortConnection: WebMessagePortConnection,
    private val imageHandler: JavascriptHandler<Image>,
    private val textHandler: JavascriptHandler<Text>,
    private val featureHandler: JavascriptHandler<Feature>,
) {
    // Subscribe JavaScript -> Android
    private val receiveFlow: Flow<String?> = callbackFlow {
        // trySend does not suspend, so a message is dropped if the channel buffer is full.
        webMessagePortConnection.receiveMessage { trySend(it) }
        // Keeps the flow open until the collecting job is cancelled, with no cleanup on close.
        awaitClose()
    }

    /**
     * receiveFlow is cold, so every collection registers a new receiveMessage callback. Cancelling
     * the previous job first stops each message from being handled twice.
     */
    private var job: Job? = null

    // Publish Android -> JavaScript
    private val messageFlow = MutableSharedFlow<JavascriptResult>()

    private val messageJson = Json {
        // Lets incoming messages carry fields that the target data class does not declare.
        ignoreUnknownKeys = true
        allowStructuredMapKeys = true
        encodeDefaults = false
    }

    fun connect(
        coroutineScope: CoroutineScope,
        onConnectFailed: (Throwable) -> Unit = {},
        onReceiveFailed: (Throwable) -> Unit = {},
    ) {
        // If openPort throws, onConnectFailed gets the exception and the old job keeps running.
        runCatching {
            webMessagePortConnection.openPort("CAPTURE_PORT_V1")
            job?.cancel()
            job = receive(coroutineScope, onReceiveFailed)
        }.onFailure {
            onConnectFailed(it)
        }
    }

    private fun receive(
        coroutineScope: CoroutineScope,
        onReceiveFailed: (Throwable) -> Unit,
    ) = receiveFlow.onEach { message ->
        runCatching {
            // The message is parsed twice: once into a JsonObject to read the action, then again
            // by decodeFromString.
            withContext(Dispatchers.Default) {
                // Pick the serializer from the 'action' field, then decode the whole message
                val serializer = serializerFor(requireNotNull(message) { "message == null" })
                messageJson.decodeFromString(serializer, message)
            }
        }.onSuccess { data ->
            val result = when (data) {
                is Image -> imageHandler.handle(data)
                is Text -> textHandler.handle(data)
                is Feature -> featureHandler.handle(data)
                is JavascriptResult -> data
                else -> throw IllegalStateException("Invalid type")
            }
            // Exceptions from the handlers or the else branch are thrown outside runCatching. They
            // end the flow and go to onReceiveFailed.
            messageFlow.emit(result)
        }.onFailure { exception ->
            val result = when (exception) {
                is UnsupportedActionException ->
                    JavascriptResult.UnsupportedActionError(exception.id ?: "", exception.action)

                else -> JavascriptResult.SyntaxError(exception.message)
            }
            // A missing id becomes an empty string, and every other failure becomes SyntaxError
            // with the exception's message.
            messageFlow.emit(result)
        }
    }.catch {
        onReceiveFailed(it)
    }.launchIn(coroutineScope)

    private fun serializerFor(message: String): KSerializer<out JavascriptData> {
        // A top-level value that is not an object throws here. For example,
        // {"id":"1","action":"x"} leads to UnsupportedActionException("1","x").
        val jsonObject = Json.parseToJsonElement(message).jsonObject
        val id = jsonObject["id"]?.jsonPrimitive?.contentOrNull
        val action = jsonObject["action"]?.jsonPrimitive?.contentOrNull

        return when (action) {
            ImageActions.SAVE_URL.value,
            ImageActions.SAVE_BASE64.value,
            ImageActions.SHARE_URL.value,
            ImageActions.SHARE_BASE64.value,
                -> Image.serializer()

            TextActions.SHARE_TEXT.value,
            TextActions.COPY_TEXT.value,
                -> Text.serializer()

            FeatureActions.GET_FEATURES.value
                -> Feature.serializer()

            // Reached when action is absent or JSON null.
            null -> throw SyntaxException(message = "Cannot parse action field.")
            else -> throw UnsupportedActionException(id, action)
        }
    }

    /**
     * The onEach is applied per collector, so two collectors post each result twice.
     */
    fun resultFlow(): Flow<JavascriptResult> = messageFlow.asSharedFlow()
        .onEach { sendResultMessage(it.resultMessage) }

    fun sendResultMessage(message: JavascriptResultMessage) {
        // Encoding with the concrete subtype's serializer writes only that subtype's fields.
        val json = when (message) {
            is JavascriptResultMessage.Error ->
                messageJson.encodeToString<JavascriptResultMessage.Error>(message)

            is JavascriptResultMessage.Success ->
                messageJson.encodeToString<JavascriptResultMessage.Success>(message)

            is JavascriptResultMessage.SyntaxError ->
                messageJson.encodeToString<JavascriptResultMessage.SyntaxError>(message)
        }

        webMessagePortConnection.postText(json)
    }

    companion object
}
