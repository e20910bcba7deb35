/*
 * Compares a book's rating, converted with toInt, against the integer condition value, and treats
 * a missing rating as 0. The value must be numeric text, since toInt throws on anything else;
 * isNotIncluded true inverts the test, while null and false behave alike.
 */
package jp.co.valvilio.readee.data.manager.book.conditions

import jp.co.valvilio.readee.data.model.Book
import jp.co.valvilio.readee.data.model.BookShelfCondition

/**　評価 */
class RatingMatcher : Matcher {
    override fun isMatch(context: Context, book: Book, condition: BookShelfCondition): Boolean {
        return when (condition.isNotIncluded) {
            null -> {
                val conditionRating = condition.value!!.toInt()
                // Value "0" selects unrated books; value "3" with no rating gives false, and a
                // rating whose toInt is 3 gives true.
                return if (conditionRating == 0 && book.rating == null) {
                    true
                } else book.rating != null && book.rating?.toInt() == conditionRating
            }
            true -> {
                val conditionRating = condition.value!!.toInt()
                // This mirrors the including case: an unrated book is dropped only when the value
                // is 0.
                return if (book.rating == null) {
                    conditionRating != 0
                } else book.rating?.toInt() != conditionRating
            }
            else -> {
                val conditionRating = condition.value!!.toInt()
                return if (conditionRating == 0 && book.rating == null) {
                    true
                } else book.rating != null && book.rating?.toInt() == conditionRating
            }
        }
    }
}
