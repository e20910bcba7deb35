package jp.co.valvilio.readee.data.manager.book.conditions

import jp.co.valvilio.readee.data.model.Book
import jp.co.valvilio.readee.data.model.BookShelfCondition
import jp.co.valvilio.readee.data.prefs.SpHelper

/** 著者 */
class AuthorMatcher(
    private val spHelper: SpHelper
) : Matcher {
    /**
     * The value is an author name and normalizeValue its normalized form. An author matches by
     * name, or by normalized name unless the needFormatAuthorName preference is set.
     * isNotIncluded true keeps the books without that author, and null behaves like false.
     */
    override fun isMatch(context: Context, book: Book, condition: BookShelfCondition): Boolean {
        val useNormalizeName = !spHelper.getBoolean("needFormatAuthorName")
        val hasAuthor = context.bookRepository.getAuthors(book).any { author ->
            (author.name != null && author.name == condition.value) ||
                    (useNormalizeName && author.normalizeName != null
                            && author.normalizeName == condition.normalizeValue)
        }
        return when (condition.isNotIncluded) {
            true -> !hasAuthor
            else -> hasAuthor
        }
    }
}
