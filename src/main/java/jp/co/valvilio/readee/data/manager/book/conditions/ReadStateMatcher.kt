/*
 * Checks the book's read state against the integer condition value; when isNotIncluded is true,
 * books with a different or missing state are kept.
 */
package jp.co.valvilio.readee.data.manager.book.conditions

import jp.co.valvilio.readee.data.model.Book
import jp.co.valvilio.readee.data.model.BookShelfCondition

/**
 * 読み状態
 */
class ReadStateMatcher : Matcher {
    override fun isMatch(context: Context, book: Book, condition: BookShelfCondition): Boolean {
        return when (condition.isNotIncluded) {
            null -> {
                // A null read state never equals an Int, so books without a state fail here.
                book.readState == condition.value!!.toInt()
            }
            true -> {
                if (book.readState == null)
                    true
                else book.readState != condition.value!!.toInt()
            }
            else -> {
                book.readState == condition.value!!.toInt()
            }
        }
    }
}
