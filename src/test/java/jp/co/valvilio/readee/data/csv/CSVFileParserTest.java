package jp.co.valvilio.readee.data.csv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class CSVFileParserTest {

    /** A row is read inside the callback: the parser reuses its list for the next row. */
    private List<CSVRow> parse(String... lines) throws Exception {
        List<CSVRow> rows = new ArrayList<>();
        new CSVFileParser().processCsv(Arrays.asList(lines),
                row -> rows.add(new CSVRow(row.getLinePos(), new ArrayList<>(row.getValueArray()))));
        return rows;
    }

    @Test
    public void quotedFieldsWithCommasQuotesAndLineBreaksMakeOneRow() throws Exception {
        List<CSVRow> rows = parse("isbn,title,memo", "9784000000001,\"A, \"\"B\"\"\",\"line1", "line2\"");
        assertEquals(2, rows.size());
        assertEquals("A, \"B\"", rows.get(1).stringForIndex(1));
        assertEquals("line1\nline2", rows.get(1).stringForIndex(2));
        assertEquals(2, rows.get(1).getLinePos());
    }

    @Test
    public void trailingCommaGivesAnEmptyLastColumn() throws Exception {
        CSVRow row = parse("a,").get(0);
        assertEquals(2, row.colCount());
        assertNull(row.stringForIndex(1));
    }

    @Test(expected = jp.co.valvilio.readee.data.exception.CSVParseException.class)
    public void unclosedQuoteAtTheEndFails() throws Exception {
        parse("a,\"open");
    }
}
