/*
 * Decides whether a book's memo fits a shelf condition: the condition value, parsed as a Boolean,
 * asks for books with or without a memo, and isNotIncluded set to true reverses the answer.
 */
package jp.co.valvilio.readee.data.manager.book.conditions

import jp.co.valvilio.readee.data.model.Book
import jp.co.valvilio.readee.data.model.BookShelfCondition

/**
 * メモあり
 */
class MemoMatcher : Matcher {
    override fun isMatch(context: Context, book: Book, condition: BookShelfCondition): Boolean {
        // The null and false branches behave alike, and only true flips the result; for example
        // value "true" with memo "x" gives true here but false when excluding.
        return when (condition.isNotIncluded) {
            null -> {
                when {
                    // toBoolean is true only for "true" in any letter case, so any other text asks
                    // for books whose memo is null or empty; value must not be null.
                    condition.value!!.toBoolean() -> !book.memo.isNullOrEmpty()
                    else -> book.memo.isNullOrEmpty()
                }
            }
            true -> {
                when {
                    condition.value!!.toBoolean() -> book.memo.isNullOrEmpty()
                    else -> !book.memo.isNullOrEmpty()
                }
            }
            else -> {
                when {
                    condition.value!!.toBoolean() -> !book.memo.isNullOrEmpty()
                    else -> book.memo.isNullOrEmpty()
                }
            }
        }
    }
}
