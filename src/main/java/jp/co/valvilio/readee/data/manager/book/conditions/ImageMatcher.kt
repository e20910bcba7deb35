package jp.co.valvilio.readee.data.manager.book.conditions

import jp.co.valvilio.readee.data.model.Book
import jp.co.valvilio.readee.data.model.BookShelfCondition

/** ユーザー画像あり */
class ImageMatcher : Matcher {
    /**
     * Value "true" keeps books with at least one image the user added, and any other value keeps
     * books without one. isNotIncluded true inverts this, and null behaves like false.
     */
    override fun isMatch(context: Context, book: Book, condition: BookShelfCondition): Boolean {
        val hasImage = context.bookImageRepository.getUserImageCount(book).sync() > 0
        val matched = if (condition.value!!.toBoolean()) hasImage else !hasImage
        return when (condition.isNotIncluded) {
            true -> !matched
            else -> matched
        }
    }
}
