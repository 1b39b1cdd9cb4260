/*
 * Checks a phone number against one pattern after trimming spaces; null never matches.
 */
package unnamed

object PhoneValidator {
    private val MOBILE = Regex("^1[3-9]\\d{9}$")

    /** A mainland China mobile number: 11 digits starting with 13-19. */
    fun isValid(phone: String?): Boolean = phone != null && MOBILE.matches(phone.trim())
}
