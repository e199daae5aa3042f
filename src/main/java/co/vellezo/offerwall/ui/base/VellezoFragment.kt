/*
 * Internal abstract subclass of BaseFragment that adds no members of its own.
 */
package co.vellezo.offerwall.ui.base

internal abstract class VellezoFragment : BaseFragment()
