/*
 * Splits comma-separated text into columns one line at a time, keeping the current cell and the
 * quote state between calls so that a quoted field can continue onto later lines. A row ends only
 * when a line finishes outside quotes, and callers then take the columns and must clear before the
 * next row.
 */
package jp.co.valvilio.readee.data.csv

import jp.co.valvilio.readee.data.exception.CSVParseException

class CSVLineParser {
    private val curString = StringBuilder()
    private val valueArray = ArrayList<String?>()

    val colArray: List<String?>
        get() = valueArray

    private var isQuatIn = false
    var isRowEnd = false
        private set

    @Throws(CSVParseException::class)
    fun parseLine(lineNo: Int, line: String) {
        // Set once a separator is seen, so a line ending in a comma still adds a final empty
        // column: "a," gives "a" and null.
        var okAddEnd = false
        var i = 0
        val len = line.length
        while (i < len) {
            val ch = line[i]
            if (!isQuatIn && ch == ',') {
                shiftColumn()
                okAddEnd = true
                i++
                continue
            }

            // A quote anywhere outside quoting opens a quoted section, not only a quote at the
            // start of a cell.
            if (!isQuatIn && ch == '"') {
                isQuatIn = true
                i++
                continue
            }

            if (isQuatIn && ch == '"') {
                //""内の閉じられて ,が続く場合は引用を終了
                if (i + 1 < len) {
                    val next = line[i + 1]
                    if (next == ',') {
                        isQuatIn = false
                        i++
                        continue
                    } else if (next == '"') {
                        //2つ連続の場合 一つの"を入れる
                        curString.append(ch)
                        i += 2
                        continue
                    } else {
                        // A closing quote must be followed by a comma, another quote or the line
                        // end, or else the character code of what follows is reported as the
                        // position.
                        throw CSVParseException(lineNo, next.toInt(), "Error")
                    }
                } else {
                    //文字列最後に"に達成した場合、閉じたフラグにする
                    isQuatIn = false
                    i++
                    continue
                }
            }

            curString.append(ch)
            i++

        }

        // Still inside quotes, so the line break becomes part of the cell and the row stays open.
        if (isQuatIn) {
            curString.append('\n')
        } else {
            if (okAddEnd || curString.length > 0) {
                shiftColumn()
            }

            isRowEnd = true
        }

    }

    private fun shiftColumn() {
        // Empty cells are stored as null, never as an empty string.
        valueArray.add(if (curString.length > 0) curString.toString() else null)
        curString.delete(0, curString.length)
    }

    fun clear() {
        valueArray.clear()
        curString.delete(0, curString.length)
        isQuatIn = false
        isRowEnd = false
    }

    val isDirty: Boolean
        get() = curString.length > 0

    fun getRow(linePos: Int): CSVRow {
        return CSVRow(linePos, valueArray)
    }
}
