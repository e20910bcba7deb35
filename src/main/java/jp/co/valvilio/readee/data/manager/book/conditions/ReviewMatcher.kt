/*
 * Decides whether having a review fits the condition: the value, parsed as a Boolean, asks for
 * books with or without a review, and isNotIncluded true reverses the answer.
 */
package jp.co.valvilio.readee.data.manager.book.conditions

import jp.co.valvilio.readee.data.model.Book
import jp.co.valvilio.readee.data.model.BookShelfCondition

/** 感想あり */
class ReviewMatcher : Matcher {
    override fun isMatch(context: Context, book: Book, condition: BookShelfCondition): Boolean {
        // null and false share the same logic; value "false" with an empty review gives true there
        // and false when excluding.
        return when (condition.isNotIncluded) {
            null -> {
                when {
                    condition.value!!.toBoolean() -> !book.review.isNullOrEmpty()
                    else -> book.review.isNullOrEmpty()
                }
            }
            true -> {
                when {
                    condition.value!!.toBoolean() -> book.review.isNullOrEmpty()
                    else -> !book.review.isNullOrEmpty()
                }
            }
            else -> {
                when {
                    condition.value!!.toBoolean() -> !book.review.isNullOrEmpty()
                    else -> book.review.isNullOrEmpty()
                }
            }
        }
    }
}
