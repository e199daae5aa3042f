/*
 * Declares an empty abstract base type with no members or behavior.
 */
package co.vellezo.offerwall.ui;

abstract public class AbstractUiComponent {
}
