/*
 * Checks a keyword shelf condition against the book's memo alone, testing each keyword split from
 * condition.value as a case-sensitive substring of the memo.
 */
package jp.co.valvilio.readee.data.manager.book.conditions

import jp.co.valvilio.readee.data.model.Book
import jp.co.valvilio.readee.data.model.BookShelfCondition

// Matches when the book's memo contains every space-separated keyword.
class KeywordMemoMatcher : Matcher {
    override fun isMatch(context: Context, book: Book, condition: BookShelfCondition): Boolean {
        val keywords = condition.value!!
            .split(" ", "　")
            .filter { !it.isBlank() }
        // null and false require every keyword to appear in the memo, and a null memo fails. true
        // passes for a null memo and otherwise negates the all-present test, so it passes when at
        // least one keyword is missing.
        when (condition.isNotIncluded) {
            null -> {
                if (book.memo == null) {
                    return false
                }
                return condition.value?.let {
                    keywords.map { key -> book.memo!!.contains(key) }
                        .fold(true) { acc, contained -> acc && contained }
                } ?: false
            }
            true -> {
                if (book.memo == null) {
                    return true
                }
                // Example: memo "red blue" with value "red green" is missing green, so the
                // all-present test is false and this branch returns true. An empty keyword list
                // makes that test true, so exclusion returns false.
                return condition.value?.let {
                    keywords.map { key -> book.memo!!.contains(key) }
                        .fold(true) { acc, contained -> acc && contained }.not()
                } ?: true
            }
            false -> {
                if (book.memo == null) {
                    return false
                }
                return condition.value?.let {
                    keywords.map { key -> book.memo!!.contains(key) }
                        .fold(true) { acc, contained -> acc && contained }
                } ?: false
            }
        }
    }
}
