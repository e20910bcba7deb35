package jp.co.valvilio.readee.data.manager.book.conditions

import jp.co.valvilio.readee.data.model.Book
import jp.co.valvilio.readee.data.model.BookShelfCondition

/** タグ */
class TagMatcher : Matcher {
    /**
     * The value is a tag name, compared by exact equality with the book's tags. isNotIncluded
     * true keeps the books without that tag, and null behaves like false.
     */
    override fun isMatch(context: Context, book: Book, condition: BookShelfCondition): Boolean {
        val hasTag = context.bookRepository.getBookTags(book).any { it.name == condition.value }
        return when (condition.isNotIncluded) {
            true -> !hasTag
            else -> hasTag
        }
    }
}
