package app.cards

import com.braze.models.cards.Card
import com.braze.storage.ICardStorageProvider
import com.braze.support.BrazeLogger
import com.braze.support.BrazeLogger.m
import kotlinx.coroutines.CoroutineScope

/**
 * Logs card impressions.
 *
 * Handles both regular and control card impressions, dispatching the appropriate events and
 * marking cards as viewed in storage.
 */
class CardImpressionLogger(
    private val card: Card,
    private val cardLookup: CardLookup,
    private val storageProvider: ICardStorageProvider,
    private val eventSink: CardEventSink,
) {
    /**
     * Chooses the regular or control impression event by the result of card.s(), then marks the
     * card as viewed; any exception thrown along the way is caught here and logged at warning
     * priority, so callers never see a failure.
     */
    suspend fun logImpression(scope: CoroutineScope) {
        try {
            if (!card.s()) {
                scope.m(BrazeLogger.Priority.V) { describeImpression(card) }
                // A null result from the lookup skips logging without error, but the card is still
                // marked as viewed below.
                cardLookup.createImpressionEvent(card.M())?.let { eventSink.logEvent(it) }
            } else {
                scope.m(BrazeLogger.Priority.V) { describeControlImpression(card) }
                cardLookup.createControlImpressionEvent(card.M())?.let { eventSink.logEvent(it) }
            }
            // Runs after either branch, even when no event was created; it is skipped only when an
            // earlier step throws.
            storageProvider.markCardAsViewed(card.M())
        } catch (e: Exception) {
            scope.m(BrazeLogger.Priority.W, e) { describeImpressionFailure(card) }
        }
    }

    /**
     * Message builders for the three log calls in logImpression, each embedding card.M().
     */
    companion object {
        fun describeImpression(card: Card) = "Logging impression event for card with id: ${card.M()}"

        fun describeControlImpression(card: Card) =
            "Logging control impression event for card with id: ${card.M()}"

        fun describeImpressionFailure(card: Card) = "Failed to log card impression for card id: ${card.M()}"
    }
}
