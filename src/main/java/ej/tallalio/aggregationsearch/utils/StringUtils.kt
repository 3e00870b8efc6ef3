/*
 * One check for device ids.
 */
package ej.tallalio.aggregationsearch.utils

object StringUtils {
    /**
     * A device id is valid when it holds something besides zeros and dashes; a device that hides
     * its id answers with one made of those only.
     */
    fun isValidateId(id: String?): Boolean {
        if (id == null) return false
        // An empty string has no such character, so it is invalid; for example, 0000-0000 is
        // invalid and 0a0 is valid.
        return id.any { it != '0' && it != '-' }
    }
}
