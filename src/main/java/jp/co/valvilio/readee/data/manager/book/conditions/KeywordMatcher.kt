/*
 * Decides whether a book satisfies a keyword shelf condition by gathering the book's non-blank
 * descriptive fields, its publisher name, its authors' names and its tag names into one list of
 * texts, then checking each keyword against that list as a case-sensitive substring. The
 * three-valued isNotIncluded flag picks the mode: null and false both require every keyword to
 * occur somewhere, while true requires that no keyword occurs anywhere. Authors and tags are
 * fetched from context.bookRepository on every call, and a boolean preference read through
 * SpHelper chooses which author name form is searched.
 */
package jp.co.valvilio.readee.data.manager.book.conditions

import jp.co.valvilio.readee.data.model.Book
import jp.co.valvilio.readee.data.model.BookShelfCondition
import jp.co.valvilio.readee.data.prefs.SpHelper

// Keywords are separated by half- or full-width spaces; every keyword is checked against the book's texts.
class KeywordMatcher(
    private val spHelper: SpHelper
) : Matcher {
    /**
     * The three branches build the same text list; only the result for an empty list and the final
     * test differ. condition.value must be non-null, or the !! throws before any text is gathered.
     */
    override fun isMatch(context: Context, book: Book, condition: BookShelfCondition): Boolean {
        when (condition.isNotIncluded) {
            null -> {
                // Splitting on both the ASCII space and the ideographic space and then dropping
                // blanks turns "cat  dog" into [cat, dog]. A value made only of spaces yields no
                // keywords, so the fold below returns true whenever texts is non-empty.
                val keywords = condition.value!!
                    .split(" ", "　")
                    .filter { !it.isBlank() }
                // Book fields are added only when non-blank, so whitespace-only values never count
                // as texts and never make the list non-empty on their own.
                val texts = mutableListOf<String>()
                if (book.title.isNullOrBlank().not()) {
                    texts.add(book.title!!)
                }
                if (book.subTitle.isNullOrBlank().not()) {
                    texts.add(book.subTitle!!)
                }
                if (book.seriesName.isNullOrBlank().not()) {
                    texts.add(book.seriesName!!)
                }
                if (book.titleKana.isNullOrBlank().not()) {
                    texts.add(book.titleKana!!)
                }
                if (book.itemCaption.isNullOrBlank().not()) {
                    texts.add(book.itemCaption!!)
                }
                if (book.isbn.isNullOrBlank().not()) {
                    texts.add(book.isbn!!)
                }
                if (book.original.isNullOrBlank().not()) {
                    texts.add(book.original!!)
                }
                if (book.itemNumber.isNullOrBlank().not()) {
                    texts.add(book.itemNumber!!)
                }
                if (book.jan.isNullOrBlank().not()) {
                    texts.add(book.jan!!)
                }
                // Publisher and author names are checked for null only, so an empty name still
                // enters texts and makes the list non-empty.
                if (book.publisher != null && book.publisher!!.name != null) {
                    texts.add(book.publisher!!.name!!)
                }
                // For each author, normalizeName is searched instead of name unless normalizeName
                // is null or the needFormatAuthorName preference is true. nameKana is added as
                // well whenever it is present.
                context.bookRepository.getAuthors(book).forEach { author ->
                    if (author.normalizeName != null && !spHelper.getBoolean("needFormatAuthorName")) {
                        texts.add(author.normalizeName!!)
                    } else if (author.name != null) {
                        texts.add(author.name!!)
                    }
                    if (author.nameKana != null) {
                        texts.add(author.nameKana!!)
                    }
                }
                // Each tag name must be non-null here; the !! throws otherwise.
                context.bookRepository.getBookTags(book).forEach { tag ->
                    texts.add(tag.name!!)
                }
                // A book with no collected text cannot contain a keyword, so inclusion fails
                // outright. Otherwise the result is true only if each keyword is a substring of at
                // least one text. With keywords [cat, dog] and texts [a cat story, hotdog], both
                // are found, so the result is true.
                return if (texts.isEmpty()) {
                    false
                } else {
                    keywords.map { key -> texts.any { t -> t.indexOf(key) >= 0 } }
                        .fold(true) { acc, matched -> acc && matched }
                }
            }
            // Exclusion mode gathers exactly the same texts as the inclusion branch but inverts
            // the final test.
            true -> {
                val keywords = condition.value!!
                    .split(" ", "　")
                    .filter { !it.isBlank() }
                val texts = mutableListOf<String>()
                if (book.title.isNullOrBlank().not()) {
                    texts.add(book.title!!)
                }
                if (book.subTitle.isNullOrBlank().not()) {
                    texts.add(book.subTitle!!)
                }
                if (book.seriesName.isNullOrBlank().not()) {
                    texts.add(book.seriesName!!)
                }
                if (book.titleKana.isNullOrBlank().not()) {
                    texts.add(book.titleKana!!)
                }
                if (book.itemCaption.isNullOrBlank().not()) {
                    texts.add(book.itemCaption!!)
                }
                if (book.isbn.isNullOrBlank().not()) {
                    texts.add(book.isbn!!)
                }
                if (book.original.isNullOrBlank().not()) {
                    texts.add(book.original!!)
                }
                if (book.itemNumber.isNullOrBlank().not()) {
                    texts.add(book.itemNumber!!)
                }
                if (book.jan.isNullOrBlank().not()) {
                    texts.add(book.jan!!)
                }
                if (book.publisher != null && book.publisher!!.name != null) {
                    texts.add(book.publisher!!.name!!)
                }
                context.bookRepository.getAuthors(book).forEach { author ->
                    if (author.normalizeName != null && !spHelper.getBoolean("needFormatAuthorName")) {
                        texts.add(author.normalizeName!!)
                    } else if (author.name != null) {
                        texts.add(author.name!!)
                    }
                    if (author.nameKana != null) {
                        texts.add(author.nameKana!!)
                    }
                }
                context.bookRepository.getBookTags(book).forEach { tag ->
                    texts.add(tag.name!!)
                }
                // With no texts there is nothing a keyword could appear in, so the book passes.
                // Otherwise every keyword must be absent from every text. Keywords [cat, dog]
                // against texts [a cat story] fail on cat and return false, while keywords [fish]
                // would return true.
                return if (texts.isEmpty()) {
                    true
                } else {
                    keywords.map { key -> texts.all { t -> t.indexOf(key) < 0 } }
                        .fold(true) { acc, notFound -> acc && notFound }
                }
            }
            // false behaves exactly like null, so every keyword must be found in at least one
            // text.
            false -> {
                val keywords = condition.value!!
                    .split(" ", "　")
                    .filter { !it.isBlank() }
                val texts = mutableListOf<String>()
                if (book.title.isNullOrBlank().not()) {
                    texts.add(book.title!!)
                }
                if (book.subTitle.isNullOrBlank().not()) {
                    texts.add(book.subTitle!!)
                }
                if (book.seriesName.isNullOrBlank().not()) {
                    texts.add(book.seriesName!!)
                }
                if (book.titleKana.isNullOrBlank().not()) {
                    texts.add(book.titleKana!!)
                }
                if (book.itemCaption.isNullOrBlank().not()) {
                    texts.add(book.itemCaption!!)
                }
                if (book.isbn.isNullOrBlank().not()) {
                    texts.add(book.isbn!!)
                }
                if (book.original.isNullOrBlank().not()) {
                    texts.add(book.original!!)
                }
                if (book.itemNumber.isNullOrBlank().not()) {
                    texts.add(book.itemNumber!!)
                }
                if (book.jan.isNullOrBlank().not()) {
                    texts.add(book.jan!!)
                }
                if (book.publisher != null && book.publisher!!.name != null) {
                    texts.add(book.publisher!!.name!!)
                }
                context.bookRepository.getAuthors(book).forEach { author ->
                    if (author.normalizeName != null && !spHelper.getBoolean("needFormatAuthorName")) {
                        texts.add(author.normalizeName!!)
                    } else if (author.name != null) {
                        texts.add(author.name!!)
                    }
                    if (author.nameKana != null) {
                        texts.add(author.nameKana!!)
                    }
                }
                context.bookRepository.getBookTags(book).forEach { tag ->
                    texts.add(tag.name!!)
                }
                return if (texts.isEmpty()) {
                    false
                } else {
                    keywords.map { key -> texts.any { t -> t.indexOf(key) >= 0 } }
                        .fold(true) { acc, matched -> acc && matched }
                }
            }
        }
    }
}
