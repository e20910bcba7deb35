package jp.co.valvilio.readee.data.manager.book.conditions

import java.util.Calendar

import jp.co.valvilio.readee.data.model.Book
import jp.co.valvilio.readee.data.model.BookShelfCondition

/** 読了年（月） */
class FinishReadMatcher : Matcher {
    /**
     * The value "1" (or "未設定") stands for books with no finish date. Otherwise the value is a
     * year and subValue a month, where a missing month or 99 means the whole year. isNotIncluded
     * true inverts the result, and null behaves like false.
     */
    override fun isMatch(context: Context, book: Book, condition: BookShelfCondition): Boolean {
        val value = condition.value ?: return false
        val finishReadDate = book.finishReadDate

        val matched = if (value == "1" || value == "未設定") {
            finishReadDate == null
        } else if (finishReadDate == null) {
            false
        } else {
            val calendar = Calendar.getInstance().apply { time = finishReadDate }
            val year = calendar.get(Calendar.YEAR)
            // Calendar months are 0-based, so adding 1 gives 1-12 to compare with subValue.
            val month = calendar.get(Calendar.MONTH) + 1
            val subValue = condition.subValue
            if (subValue.isNullOrEmpty() || subValue == "99") {
                year == value.toInt()
            } else {
                year == value.toInt() && month == subValue.toInt()
            }
        }
        return when (condition.isNotIncluded) {
            true -> !matched
            else -> matched
        }
    }
}
