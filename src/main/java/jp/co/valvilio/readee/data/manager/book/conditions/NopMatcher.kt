/*
 * Accepts every book whatever the condition, so a condition handled here filters nothing out.
 */
package jp.co.valvilio.readee.data.manager.book.conditions

import jp.co.valvilio.readee.data.model.Book
import jp.co.valvilio.readee.data.model.BookShelfCondition

/** 未定義（実装されていない）場合の処理 */
class NopMatcher : Matcher {
    override fun isMatch(context: Context, book: Book, condition: BookShelfCondition): Boolean {
        return true
    }
}
