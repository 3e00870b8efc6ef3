/*
 * Mutable record of a product's sort value, default icon and nullable text fields.
 */
package ej.tallalio.common.base

data class Product(
    var sort: Int,
    var defaultIcon: Int,
    var webIcon: String?,
    var appName: String?,
    var introduction: String?,
    var content: String?,
    var packageName: String?
)
