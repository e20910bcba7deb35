package jp.co.valvilio.readee.data.manager.book.conditions

import jp.co.valvilio.readee.data.model.Book
import jp.co.valvilio.readee.data.model.BookShelfCondition

/** タグなし */
class WithoutTagMatcher : Matcher {
    /**
     * Keeps the books that have no tag at all. The value is always "TRUE". isNotIncluded true
     * keeps the books that have at least one tag instead.
     */
    override fun isMatch(context: Context, book: Book, condition: BookShelfCondition): Boolean {
        val noTag = context.bookRepository.getBookTags(book).isEmpty()
        return when (condition.isNotIncluded) {
            true -> !noTag
            else -> noTag
        }
    }
}
