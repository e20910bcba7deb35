/*
 * Matches the year, and optionally the month, of a book's registration date against the
 * condition's value and subValue, both parsed with toInt.
 */
package jp.co.valvilio.readee.data.manager.book.conditions

import java.util.Calendar

import jp.co.valvilio.readee.data.model.Book
import jp.co.valvilio.readee.data.model.BookShelfCondition

/** 登録年（月） */
class RegisterYearMatcher : Matcher {
    override fun isMatch(context: Context, book: Book, condition: BookShelfCondition): Boolean {
        // A missing year value rejects the book, even for an excluding condition.
        val value = condition.value ?: return false

        return book.registerDate?.let { registerDate ->
            val calendar = Calendar.getInstance().apply { time = registerDate }
            val year = calendar.get(Calendar.YEAR)
            // Calendar.MONTH counts from 0, so adding 1 lets subValue use 1 to 12; a March date
            // gives 3.
            val month = calendar.get(Calendar.MONTH) + 1
            val subValue = condition.subValue

            if (condition.isNotIncluded == true) {
                // With an empty subValue only the year counts; otherwise value "2020" with
                // subValue "3" excludes only March 2020.
                if (subValue == null || subValue.isEmpty()) {
                    year != value.toInt()
                } else !((year == value.toInt()) && (month == subValue.toInt()))
            } else {
                if (subValue == null || subValue.isEmpty()) {
                    year == value.toInt()
                } else (year == value.toInt()) && (month == subValue.toInt())
            }

        } ?: kotlin.run {
            // A book with no registration date is kept only by an excluding condition.
            if (condition.isNotIncluded == true) {
                true
            } else false
        }
    }
}
