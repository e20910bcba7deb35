/*
 * Common contract through which each condition matcher decides whether a book meets one shelf
 * condition.
 */
package jp.co.valvilio.readee.data.manager.book.conditions

import jp.co.valvilio.readee.data.model.Book
import jp.co.valvilio.readee.data.model.BookShelfCondition

interface Matcher {
    fun isMatch(context: Context, book: Book, condition: BookShelfCondition): Boolean
}
