package com.pritator.hlj.base.utils

/**
 * Checks on resident ID numbers (18 digits with the ISO 7064 check character, or the old 15 digits).
 */
object IdcardUtils {

    private val WEIGHTS = intArrayOf(7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2)
    private const val CHECK_CHARACTERS = "10X98765432"

    /** True for a well-formed ID number whose birth date is a real date and whose check character fits. */
    @JvmStatic
    fun validateCard(idCard: String?): Boolean {
        val card = idCard?.trim()?.uppercase() ?: return false
        return when (card.length) {
            18 -> validate18(card)
            15 -> card.all { it.isDigit() } && isDate("19" + card.substring(6, 12))
            else -> false
        }
    }

    /** "男" or "女" from the sex digit of the ID number, or null when it has none. */
    @JvmStatic
    fun getGenderByIdCard(idCard: String?): String? {
        val card = idCard?.trim() ?: return null
        val digit = when (card.length) {
            18 -> card[16]
            15 -> card[14]
            else -> return null
        }
        if (!digit.isDigit()) return null
        return if ((digit - '0') % 2 == 1) "男" else "女"
    }

    private fun validate18(card: String): Boolean {
        val body = card.substring(0, 17)
        if (!body.all { it.isDigit() }) return false
        if (!isDate(card.substring(6, 14))) return false
        var sum = 0
        for (index in 0 until 17) {
            sum += (body[index] - '0') * WEIGHTS[index]
        }
        return CHECK_CHARACTERS[sum % 11] == card[17]
    }

    private fun isDate(yyyyMMdd: String): Boolean {
        val format = java.text.SimpleDateFormat("yyyyMMdd", java.util.Locale.US)
        format.isLenient = false
        return try {
            format.parse(yyyyMMdd) != null
        } catch (e: java.text.ParseException) {
            false
        }
    }
}
