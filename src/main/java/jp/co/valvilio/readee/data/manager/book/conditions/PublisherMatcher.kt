/*
 * Compares the book's publisher name with the condition value by exact equality; isNotIncluded
 * true inverts the test, while null and false behave alike.
 */
package jp.co.valvilio.readee.data.manager.book.conditions

import jp.co.valvilio.readee.data.model.Book
import jp.co.valvilio.readee.data.model.BookShelfCondition

/** 出版社 */
class PublisherMatcher : Matcher {
    override fun isMatch(context: Context, book: Book, condition: BookShelfCondition): Boolean {
        val bookPublisher = book.publisher
        return when (condition.isNotIncluded) {
            null -> {
                (bookPublisher != null && bookPublisher.name.equals(condition.value!!))
            }
            true -> {
                // A book with no publisher can never equal a value, so when excluding it is kept.
                if (bookPublisher == null)
                    true
                else !bookPublisher.name.equals(condition.value!!)
            }
            else -> {
                (bookPublisher != null && bookPublisher.name.equals(condition.value!!))
            }
        }
    }
}
