/*
 * Holds a tag's display name, slug and numeric id, all mutable.
 */
package co.vellezo.offerwall.data

class Tag(var name: String, var slug: String, var id: Int)
