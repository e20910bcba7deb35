/*
 * Compares the book's seriesNameNew with the condition value by equality; isNotIncluded true
 * inverts the test, while null and false behave alike. Each branch returns straight from isMatch
 * instead of yielding a value to the when.
 */
package jp.co.valvilio.readee.data.manager.book.conditions

import jp.co.valvilio.readee.data.model.Book
import jp.co.valvilio.readee.data.model.BookShelfCondition

/** 新シリーズ */
class SeriesNameNewMatcher : Matcher {
    override fun isMatch(context: Context, book: Book, condition: BookShelfCondition): Boolean {
        return when (condition.isNotIncluded) {
            null -> {
                // let is inline, so this return leaves isMatch itself; a null value returns false.
                condition.value?.let {
                    return it == book.seriesNameNew
                } ?: kotlin.run {
                    return false
                }
            }
            true -> {
                // When excluding, a book without seriesNameNew, or a condition without a value, is
                // kept; only an equal name yields false.
                return book.seriesNameNew?.let {
                    condition.value?.let { cValue ->
                        cValue != it
                    } ?: kotlin.run {
                        true
                    } // NULLの場合条件を外す
                } ?: kotlin.run {
                    true
                }
            }
            else -> {
                // This mirrors the null branch: a null value never matches.
                return condition.value?.let {
                    it == book.seriesNameNew
                } ?: kotlin.run {
                    false
                }
            }
        }
    }
}
