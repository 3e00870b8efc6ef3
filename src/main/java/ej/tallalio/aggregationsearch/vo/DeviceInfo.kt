/*
 * Holds device fields fixed at construction and three mutable ids that start as empty strings.
 */
package ej.tallalio.aggregationsearch.vo

/** What the app reports about the device; the ids come later from the identity SDK. */
class DeviceInfo(
    val androidId: String,
    val brand: String,
    val model: String,
    val osVersion: String
) {
    var oaid: String = ""
    var vaid: String = ""
    var aaid: String = ""
}
