/*
 * Turns caller-supplied builder lambdas into scrap commands and context-menu settings, and
 * forwards them to the bridge and renderer repositories. commandScrap builds one command, answers
 * an empty ADD or REMOVE at once, and otherwise sends it to the bridge call that matches SET, ADD
 * or REMOVE. That call's callback sends the result to the caller's onSuccess or onFail.
 * setContextMenuConfiguration posts the enable flag to the bridge and then gives the whole
 * configuration to the renderer repository.
 */
package com.cymenix.android.epubreader.internal.delegate

import com.cymenix.android.epubreader.external.delegate.EPubReaderScrapDelegate
import com.cymenix.android.epubreader.external.model.builder.EPubReaderCommandScrapBuilder
import com.cymenix.android.epubreader.external.model.builder.EPubReaderContextMenuConfigurationBuilder
import com.cymenix.android.epubreader.internal.core.log.Nelo2Logger
import com.cymenix.android.epubreader.internal.data.model.BridgeResult.Fail
import com.cymenix.android.epubreader.internal.data.model.BridgeResult.Success
import com.cymenix.android.epubreader.internal.data.model.vo.BridgeUpdateScrapDataVO
import com.cymenix.android.epubreader.internal.data.repository.BridgeRepository
import com.cymenix.android.epubreader.internal.data.repository.RendererRepository
import com.cymenix.android.epubreader.internal.delegate.model.EPubReaderCommandScrap.Command.ADD
import com.cymenix.android.epubreader.internal.delegate.model.EPubReaderCommandScrap.Command.REMOVE
import com.cymenix.android.epubreader.internal.delegate.model.EPubReaderCommandScrap.Command.SET
import com.cymenix.android.epubreader.internal.delegate.model.toDTO
import com.cymenix.android.epubreader.internal.delegate.model.toExternalModel

internal class EPubReaderScrapDelegateImpl(
    nelo2Logger: Nelo2Logger,
    private val bridgeRepository: BridgeRepository,
    private val rendererRepository: RendererRepository,
) : EPubReaderScrapDelegate {
    private val logger: Nelo2Logger = nelo2Logger

    override fun commandScrap(
        lambda: EPubReaderCommandScrapBuilder.() -> Unit,
    ) {
        val scrap = EPubReaderCommandScrapBuilder().apply(lambda).build()

        // An empty ADD or REMOVE never reaches the bridge and reports success with an empty list.
        // An empty SET is still posted, so it goes through the bridge like any other.
        if (scrap.scraps.isEmpty() && listOf(ADD, REMOVE).contains(scrap.command)) {
            scrap.onSuccess?.invoke(emptyList())
            return
        }

        when (scrap.command) {
            SET -> {
                bridgeRepository.postSetScraps(scrap.scraps.map { it.toDTO() }) {
                    if (it is Success<*>) {
                        // SET reports back the caller's own input scraps, not data taken from the
                        // bridge result.
                        scrap.onSuccess?.invoke(scrap.scraps)
                    } else if (it is Fail) {
                        // The logger and onFail both use the exception message, each with its own
                        // fallback text when the message is null.
                        logger.e(it.exception.message ?: "setScrap Unknown Error")
                        scrap.onFail?.invoke(it.exception.message ?: "setScrap Fail")
                    }
                }
            }

            ADD -> {
                bridgeRepository.postAddScraps(scrap.scraps.map { it.toDTO() }) {
                    if (it is Success<*>) {
                        // The success value is read as a list of BridgeUpdateScrapDataVO, and each
                        // item goes through toExternalModel. So onSuccess gets the scraps the
                        // bridge returned, not the input list.
                        val updated = it.value as List<BridgeUpdateScrapDataVO>
                        scrap.onSuccess?.invoke(updated.map { vo -> vo.toExternalModel() })
                    } else if (it is Fail) {
                        logger.e(it.exception.message ?: "addScrap Unknown Error")
                        scrap.onFail?.invoke(it.exception.message ?: "addScrap Fail")
                    }
                }
            }

            REMOVE -> {
                bridgeRepository.postRemoveScraps(scrap.scraps.map { it.toDTO() }) {
                    if (it is Success<*>) {
                        // As with ADD, the caller gets the bridge's returned scrap data converted
                        // to external models, not the scraps it asked to remove.
                        val updated = it.value as List<BridgeUpdateScrapDataVO>
                        scrap.onSuccess?.invoke(updated.map { vo -> vo.toExternalModel() })
                    } else if (it is Fail) {
                        logger.e(it.exception.message ?: "removeScrap Unknown Error")
                        scrap.onFail?.invoke(it.exception.message ?: "removeScrap Fail")
                    }
                }
            }
        }
    }

    override fun setContextMenuConfiguration(
        lambda: EPubReaderContextMenuConfigurationBuilder.() -> Unit,
    ) {
        val contextMenuConfiguration = EPubReaderContextMenuConfigurationBuilder()
            .apply(lambda)
            .build()
        // The result of enabling selection is ignored.
        bridgeRepository.postSelectionEnabled(contextMenuConfiguration.enable) {
        }
        // This step does not depend on the bridge callback above, which is empty, so the renderer
        // gets the configuration whatever the bridge reports.
        rendererRepository.setContextMenuConfiguration(contextMenuConfiguration)
    }
}
