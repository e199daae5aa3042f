/*
 * Short aliases under which model code names the core's event and participation types.
 */
package co.vellezo.g.offerwall.model.entity

typealias AOGEvent = co.vellezo.g.offerwall.core.entity.Event

typealias AOGParticipate = co.vellezo.g.offerwall.core.entity.Participate
