package jp.co.valvilio.readee.data.manager.book.conditions

import jp.co.valvilio.readee.data.model.Book
import jp.co.valvilio.readee.data.model.BookShelfCondition

/** 著者名なし */
class WithoutAuthorMatcher : Matcher {
    /**
     * Keeps the books that have no author. The value is always "TRUE". isNotIncluded true keeps
     * the books that have an author instead.
     */
    override fun isMatch(context: Context, book: Book, condition: BookShelfCondition): Boolean {
        val noAuthor = context.bookRepository.getAuthors(book).isEmpty()
        return when (condition.isNotIncluded) {
            true -> !noAuthor
            else -> noAuthor
        }
    }
}
