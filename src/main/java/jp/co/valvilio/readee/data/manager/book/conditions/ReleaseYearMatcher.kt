/*
 * Compares the year of a book's release date with the integer condition value. The year is read
 * through a Calendar in the default time zone. isNotIncluded true inverts the test, while null and
 * false behave alike.
 */
package jp.co.valvilio.readee.data.manager.book.conditions

import java.util.Calendar

import jp.co.valvilio.readee.data.model.Book
import jp.co.valvilio.readee.data.model.BookShelfCondition

/** 発売日 */
class ReleaseYearMatcher : Matcher {
    override fun isMatch(context: Context, book: Book, condition: BookShelfCondition): Boolean {
        return when (condition.isNotIncluded) {
            null -> {
                // Without a release date the book cannot match a year, so it fails.
                if (book.releaseDate == null)
                    false
                else {
                    val calendar = Calendar.getInstance()
                    calendar.time = book.releaseDate
                    val year = calendar.get(Calendar.YEAR)
                    // Value must be non-null numeric text; "2019" matches any release date in
                    // 2019.
                    year == condition.value!!.toInt()
                }
            }
            true -> {
                // An undated book is kept when a year is being excluded.
                if (book.releaseDate == null)
                    true
                else {
                    val calendar = Calendar.getInstance()
                    calendar.time = book.releaseDate
                    val year = calendar.get(Calendar.YEAR)
                    year != condition.value!!.toInt()
                }
            }
            else -> {
                if (book.releaseDate == null)
                    false
                else {
                    val calendar = Calendar.getInstance()
                    calendar.time = book.releaseDate
                    val year = calendar.get(Calendar.YEAR)
                    year == condition.value!!.toInt()
                }
            }
        }
    }
}
