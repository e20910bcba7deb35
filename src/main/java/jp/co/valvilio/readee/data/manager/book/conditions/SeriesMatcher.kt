/*
 * Compares the book's series name with the condition value by equality; isNotIncluded true inverts
 * the test, while null and false behave alike.
 */
package jp.co.valvilio.readee.data.manager.book.conditions

import jp.co.valvilio.readee.data.model.Book
import jp.co.valvilio.readee.data.model.BookShelfCondition

/** シリーズ */
class SeriesMatcher : Matcher {
    override fun isMatch(context: Context, book: Book, condition: BookShelfCondition): Boolean {
        return when (condition.isNotIncluded) {
            null -> {
                // A null condition value matches no book here.
                condition.value?.let {
                    it == book.seriesName
                } ?: kotlin.run { false }
            }
            true -> {
                // When excluding, a book without a series name, or a condition without a value, is
                // kept; series "X" with value "X" gives false.
                book.seriesName?.let {
                    condition.value?.let { cValue ->
                        cValue != it
                    } ?: kotlin.run { true } // NULLの場合条件を外す
                } ?: kotlin.run {
                    true
                }
            }
            else -> {
                condition.value?.let {
                    it == book.seriesName
                } ?: kotlin.run { false }
            }
        }
    }
}
