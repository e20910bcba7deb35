/*
 * Wraps the columns of one parsed row with typed getters that treat a missing index or a blank
 * cell as absent. Cells can themselves hold comma-separated lists, which are parsed again with a
 * fresh line parser.
 */
package jp.co.valvilio.readee.data.csv

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import jp.co.valvilio.readee.data.exception.CSVParseException

class CSVRow(val linePos: Int, val valueArray: List<String?>) {

    private fun isNotEmpty(data: String?): Boolean {
        if (data != null) {
            // true when anything other than control characters or spaces remains
            return data.trim { it <= ' ' }.length > 0
        } else {
            return false
        }
    }

    /**
     * Indexes past the end give null instead of throwing, so short rows read as blank trailing
     * cells.
     */
    private fun valueForIndex(idx: Int): String? {
        if (idx >= valueArray.size) {
            return null
        }
        return valueArray[idx]
    }

    fun stringForIndex(idx: Int): String? {
        val value = valueForIndex(idx)
        return if (isNotEmpty(value)) {
            value
        } else {
            null
        }
    }

    fun integerForIndex(idx: Int): Int? {
        val value = valueForIndex(idx)
        return if (isNotEmpty(value)) {
            // Blank cells give 0 rather than null, while non-numeric text throws
            // NumberFormatException.
            Integer.valueOf(value!!)
        } else {
            0
        }
    }

    fun doubleForIndex(idx: Int): Double {
        try {
            val value = valueForIndex(idx)
            if (isNotEmpty(value)) {
                return java.lang.Double.valueOf(value!!)
            }
        } catch (e: Exception) {
            // unparsable values fall back to 0.0
        }

        return 0.0
    }

    @Throws(ParseException::class)
    fun dateForIndex(idx: Int): Date? {
        // Parses with the shared year/month/day format separated by slashes, and any other text
        // throws ParseException.
        val value = stringForIndex(idx)
        return if (isNotEmpty(value)) {
            dateFormat.parse(value)
        } else {
            null
        }
    }

    @Throws(CSVParseException::class)
    fun arrayForIndex(idx: Int, withOutNull: Boolean): List<String?> {
        val value = stringForIndex(idx)
        return arrayWithString(value, withOutNull)
    }

    @Throws(CSVParseException::class)
    fun arrayWithString(content: String?, withOutNull: Boolean): List<String?> {

        if (content == null) {
            return ArrayList()
        }

        // Only one parseLine call is made, so an unclosed quote leaves its cell out of the result:
        // a,"b gives just a.
        val parser = CSVLineParser()

        try {
            parser.parseLine(0, content)
        } catch (e: Exception) {
            // whatever was parsed before the error is used
        }

        var list: List<String?>
        // For example "a,,b" gives a, null, b, and with withOutNull the null and any blank cells
        // are dropped, leaving a and b.
        if (withOutNull) {
            list = parser.colArray.filter{ item -> item != null && item.trim().length > 0}
        } else {
            list = parser.colArray
        }

        return list

    }


    fun colCount(): Int {
        return if (valueArray.isEmpty()) 0 else valueArray.size
    }

    companion object {
        private val dateFormat = SimpleDateFormat("yyyy/MM/dd", Locale.US)
    }

}
