/*
 * Feeds a list of text lines through one shared line parser, which may need several lines to
 * finish a row when a quoted field spans line breaks. Each finished row is counted or handed to a
 * processor, and the parser is then cleared before the next row starts.
 */
package jp.co.valvilio.readee.data.csv

import java.io.IOException
import jp.co.valvilio.readee.data.exception.CSVParseException
import timber.log.Timber

class CSVFileParser {
    private val parser = CSVLineParser()

    interface CSVLineProcessor {
        @Throws(CSVParseException::class)
        fun execute(row: CSVRow): Boolean
    }

    /**
     * Returns the next row number rather than the row total, so two finished rows give 3.
     */
    fun count(lines: List<String>): Int {
        var lineIndex = 1
        for (line in lines) {
            Timber.e("line:" + line)
            try {
                parser.parseLine(lineIndex, line)
                if (parser.isRowEnd) {
                    lineIndex++
                    parser.clear()
                }
            } catch (e: Exception) {
                // lines that fail to parse are skipped
                continue
            }

        }
        return lineIndex
    }

    @Throws(IOException::class, CSVParseException::class)
    fun processCsv(lines: List<String>, processor: CSVLineProcessor) {

        var lineIndex = 1
        for (line in lines) {
            Timber.e("line:" + line)

            try {
                parser.parseLine(lineIndex, line)
                if (parser.isRowEnd) {
                    // The row shares the parser's column list, which clear() empties just after,
                    // so the processor must read the row before it returns.
                    processor.execute(parser.getRow(lineIndex))
                    lineIndex++
                    parser.clear()
                }
            } catch (e: Exception) {
                // failures are passed on to the caller
                throw e
            }

        }

        if (parser.isDirty) {
            // unfinished content remains after the last line
            throw CSVParseException(0, 0, "")
        }

    }

}
