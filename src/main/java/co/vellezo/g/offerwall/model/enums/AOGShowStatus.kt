/*
 * Aliases the core show-status enum into the model's enums package.
 */
package co.vellezo.g.offerwall.model.enums

typealias AOGShowStatus = co.vellezo.g.offerwall.core.data.dto.ShowStatus
