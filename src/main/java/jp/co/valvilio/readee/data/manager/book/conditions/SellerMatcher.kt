/*
 * Compares the book's seller string with the condition value by equality; isNotIncluded true
 * inverts the test, while null and false behave alike.
 */
package jp.co.valvilio.readee.data.manager.book.conditions

import jp.co.valvilio.readee.data.model.Book
import jp.co.valvilio.readee.data.model.BookShelfCondition

/** 販売元 */
class SellerMatcher : Matcher {
    override fun isMatch(context: Context, book: Book, condition: BookShelfCondition): Boolean {
        return when (condition.isNotIncluded) {
            null -> {
                // A null condition value never matches, so every book fails in the including case.
                condition.value?.let {
                    it == book.seller
                } ?: kotlin.run {
                    false
                }
            }
            // When excluding, a book with no seller, or a condition with no value, is kept;
            // otherwise only differing sellers pass, so seller "A" with value "A" gives false.
            true -> {
                book.seller?.let {
                    condition.value?.let { cValue ->
                        cValue != it
                    } ?: kotlin.run { true } // NULLの場合条件を外す
                } ?: kotlin.run {
                    true
                }
            }
            else -> {
                condition.value?.let {
                    it == book.seller
                } ?: kotlin.run {
                    false
                }
            }
        }
    }
}
