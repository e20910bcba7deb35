/*
 * Rejects a book when any space-separated word in the condition value equals, as a whole string,
 * its title, subtitle, series name or one of its author names. Author names come from the
 * context's bookRepository, and a preference decides which form of each name is compared. Matching
 * is exact equality against each whole field, not a substring search, and isNotIncluded does not
 * change the result.
 */
package jp.co.valvilio.readee.data.manager.book.conditions

import jp.co.valvilio.readee.data.model.Book
import jp.co.valvilio.readee.data.model.BookShelfCondition
import jp.co.valvilio.readee.data.prefs.SpHelper

/**
 * NGワード
 */
class NgWordMatcher(
        private val spHelper: SpHelper
) : Matcher {
    override fun isMatch(context: Context, book: Book, condition: BookShelfCondition): Boolean {
        // Blank pieces are dropped, so "a  b" yields [a, b].
        val ngWordArray = condition.value!!.split(" ").filter { it.isNotBlank() }
        val targetList = mutableListOf<String>()

        // 除外ワードに必用な文字列をセットする
        book.title?.let {
            if (it.isNotBlank()) {
                targetList.add(it)
            }
        }
        book.subTitle?.let {
            if (it.isNotBlank()) {
                targetList.add(it)
            }
        }
        book.seriesName?.let {
            if (it.isNotBlank()) {
                targetList.add(it)
            }
        }


        // When title, subtitle and series name are all missing or blank, the book is kept before
        // any author lookup.
        if (targetList.isEmpty()) return true
        // 著者名も判定対象に加える
        context.bookRepository.getAuthors(book).forEach {
            val normalizeName = it.normalizeName
            // The raw name is used when there is no normalized name or when the
            // needFormatAuthorName preference is set.
            val targetString = if (normalizeName == null || (spHelper.getBoolean("needFormatAuthorName"))) {
                it.name!!
            } else normalizeName
            targetList.add(targetString)
        }
        // いずれかのNGワードが一致した場合は除外する
        return !ngWordArray.any { targetList.contains(it) }
    }
}
