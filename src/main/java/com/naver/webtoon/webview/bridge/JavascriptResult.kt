/*
 * Models the outcome of each bridge action as a sealed hierarchy whose constructors build the
 * JavascriptResultMessage sent back to the page. Each subclass passes its id and action into
 * either a Success or an Error message. Android-side data such as a Uri, Intent, ClipData or
 * Throwable stays only on the object and is not copied into that message. Callers match on the
 * subtype and read resultMessage for the reply.
 */
package com.naver.webtoon.webview.bridge

import android.content.ClipData
import android.content.Intent
import android.net.Uri
import kotlinx.serialization.json.JsonObject

/**
 * resultMessage is fixed at construction, so it always matches the fields the subclass was built
 * from.
 */
sealed class JavascriptResult(val resultMessage: JavascriptResultMessage) {

    /**
     * The error message for this case always carries cause UNSUPPORTED, echoing the given id and
     * action.
     */
    data class UnsupportedActionError(
        val id: String,
        val action: String,
    ) : JavascriptResult(
        resultMessage = JavascriptResultMessage.Error(
            id = id,
            action = action,
            error = ErrorDescription(
                cause = "UNSUPPORTED"
            )
        )
    )

    /**
     * Has no id or action to echo, only the parse message, which may be null.
     */
    data class SyntaxError(
        val message: String?
    ) : JavascriptResult(
        resultMessage = JavascriptResultMessage.SyntaxError(
            message = message
        )
    )

    sealed class Feature(
        resultMessage: JavascriptResultMessage
    ) : JavascriptResult(resultMessage) {

        /**
         * Of the Success types in this hierarchy, only this one passes a payload, the features
         * JSON, to the page.
         */
        data class Success(
            val id: String,
            val action: String,
            val features: JsonObject
        ) : Feature(
            resultMessage = JavascriptResultMessage.Success(
                id = id,
                action = action,
                payload = features
            )
        )
    }

    sealed class Download(
        resultMessage: JavascriptResultMessage
    ) : JavascriptResult(resultMessage) {
        /**
         * The Uri is not put in the message, so the page learns only that the action succeeded.
         */
        data class Success(
            val id: String,
            val action: String,
            val uri: Uri
        ) : Download(
            resultMessage = JavascriptResultMessage.Success(
                id = id,
                action = action
            )
        )

        /**
         * Both fields default to null, so a bare failure yields an Error with a null error field,
         * and the throwable never reaches the page.
         */
        data class Failure(
            val id: String,
            val action: String,
            val errorDescription: ErrorDescription? = null,
            val throwable: Throwable? = null
        ) : Download(
            resultMessage = JavascriptResultMessage.Error(
                id = id,
                action = action,
                error = errorDescription
            )
        )
    }

    sealed class Share(
        resultMessage: JavascriptResultMessage
    ) : JavascriptResult(resultMessage) {
        data class Success(
            val id: String,
            val action: String,
            val intent: Intent,
        ) : Share(
            resultMessage = JavascriptResultMessage.Success(
                id = id,
                action = action
            )
        )

        data class Failure(
            val id: String,
            val action: String,
            val errorDescription: ErrorDescription?,
            val throwable: Throwable?,
        ) : Share(
            resultMessage = JavascriptResultMessage.Error(
                id = id,
                action = action,
                error = errorDescription
            )
        )
    }

    sealed class Copy(
        resultMessage: JavascriptResultMessage
    ) : JavascriptResult(resultMessage) {
        data class Success(
            val id: String,
            val action: String,
            val clipData: ClipData,
        ) : Copy(
            resultMessage = JavascriptResultMessage.Success(
                id = id,
                action = action
            )
        )

        data class Failure(
            val id: String,
            val action: String,
            val errorDescription: ErrorDescription?,
            val throwable: Throwable?,
        ) : Copy(
            resultMessage = JavascriptResultMessage.Error(
                id = id,
                action = action,
                error = errorDescription
            )
        )
    }
}
