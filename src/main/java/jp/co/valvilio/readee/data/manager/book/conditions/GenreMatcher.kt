package jp.co.valvilio.readee.data.manager.book.conditions

import jp.co.valvilio.readee.data.model.Book
import jp.co.valvilio.readee.data.model.BookShelfCondition

/** ジャンル */
class GenreMatcher : Matcher {
    /**
     * The value is a genre id. Genre ids nest by prefix, so a book whose genre starts with the
     * value belongs to it: "001004" matches "001004008". A book without a genre never matches an
     * include condition and always passes an exclude one.
     */
    override fun isMatch(context: Context, book: Book, condition: BookShelfCondition): Boolean {
        val matched = condition.value?.let { isInGenre(book.genreId, it) } ?: false
        return when (condition.isNotIncluded) {
            true -> !matched
            else -> matched
        }
    }

    /** 電子書籍ジャンルかどうか */
    fun isMatch(book: Book): Boolean {
        return isInGenre(book.genreId, EBOOK_GENRE_ID)
    }

    /** 電子書籍ジャンルかどうか */
    fun isMatch(book: jp.co.valvilio.readee.data.entity.Book): Boolean {
        return isInGenre(book.genreId, EBOOK_GENRE_ID)
    }

    /**
     * A book may carry several genre ids, separated by "," or "/"; any of them may match.
     */
    private fun isInGenre(genreId: String?, conditionGenreId: String): Boolean {
        if (genreId.isNullOrBlank() || conditionGenreId.isBlank()) {
            return false
        }
        return genreId.split(",", "/").any { it.trim().startsWith(conditionGenreId) }
    }

    companion object {
        /** 電子書籍の最上位ジャンル */
        private const val EBOOK_GENRE_ID = "101"
    }
}
