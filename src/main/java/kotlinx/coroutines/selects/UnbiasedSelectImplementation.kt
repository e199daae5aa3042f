/*
 * Defers clause registration: both invoke overloads only append a ClauseData to a list. doSelect
 * then shuffles that list and registers every clause before running the base select, so a clause's
 * position in the block gives it no priority.
 */
package kotlinx.coroutines.selects

import kotlin.PublishedApi

@PublishedApi
internal open class UnbiasedSelectImplementation<R> protected constructor() : SelectImplementation<R>(null) {
    private var f0: MutableList<ClauseData> = mutableListOf()

    override fun SelectClause0.invoke(block: suspend () -> R) {
        f0.add(
            ClauseData(
                clauseObject,
                regFunc,
                processResFunc,
                PARAM_CLAUSE_0,
                block,
                onCancellationConstructor
            )
        )
    }

    override fun <Q> SelectClause1<Q>.invoke(block: suspend (Q) -> R) {
        f0.add(
            ClauseData(
                clauseObject,
                regFunc,
                processResFunc,
                null,
                block,
                onCancellationConstructor
            )
        )
    }

    /**
     * The finally block clears the list even if a registration throws, so the collected clause
     * data is never carried over.
     */
    private fun D() = try {
        f0.shuffle()
        for (clause in f0) {
            clause.register()
        }
    } finally {
        f0.clear()
    }

    override suspend fun doSelect(): R {
        D()
        return super.doSelect()
    }
}
