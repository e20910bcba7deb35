package jp.co.valvilio.readee.data.dao;

import java.util.Arrays;

import javax.inject.Inject;
import javax.inject.Singleton;
import jp.co.valvilio.readee.data.model.Book;
import jp.co.valvilio.readee.data.model.Book_Relation;
import jp.co.valvilio.readee.data.prefs.SpHelper;

/**
 * Builds SQL WHERE fragments that filter books by keyword or memo text. The GLOB builders escape
 * wildcard characters so each word matches literally; the Query builders use LIKE.
 */
@Singleton
public class BookDao extends AbstractDao<Book, Book_Relation> {

    /**
     * Read for "needFormatAuthorName", which selects whether authors are matched on normalize_name
     * (false) or name (true).
     */
    @Inject
    SpHelper spHelper;

    private String[] splitKeywordBySpaces(String keyword) {
        // "\\s" matches a single whitespace character, so runs of spaces leave empty strings,
        // which the filter below drops. Without the UNICODE_CHARACTER_CLASS flag it covers ASCII
        // whitespace only, so a full-width space does not split words.
        String[] words = keyword.split("\\s");
        // After this no element is empty or blank, and a blank keyword gives an empty array.
        words = Arrays.stream(words).filter(s -> s != null && s.length() > 0 && s.trim().length() > 0).toArray(String[]::new);
        return words;
    }

    /**
     * Every word must match, since words are joined with "and". A word matches if it occurs in any
     * listed column or in an author, publisher or tag name. The fragment refers to b._id and
     * b.PUBLISHER_ID, so the enclosing query must alias the book table as b.
     */
    private String createKeywordIncludeSql(String keyword) {
        String[] words = splitKeywordBySpaces(keyword);
        String sql = "(";
        int first = 0;
        for(String word : words){

            if(first != 0){
                sql+= " and ";
            }

            // Escape GLOB special characters by wrapping them in brackets
            try{

                // With both brackets present, the word is escaped one character at a time. Two
                // replaceAll calls in a row would re-escape the brackets added by the first: "["
                // becomes "[[]", then "[[[]]". Here "a[b]" becomes "a[[]b[]]".
                if(word.contains("[") && word.contains("]")){
                    StringBuilder rval = new StringBuilder();

                    for (char ch: word.toCharArray()) {
                        if(ch=='['){
                            rval.append("[[]");
                        }else if(ch==']'){
                            rval.append("[]]");
                        }else{
                            rval.append(ch);
                        }
                    }
                    word = rval.toString();
                }else if(word.contains("[")){
                    // In the replacement string the backslash only quotes the next character, so
                    // each "[" becomes "[[]".
                    word = word.replaceAll("\\[", "[\\[]");
                }else if(word.contains("]")){
                    word = word.replaceAll("\\]", "[\\]]");
                }
                // This runs after the bracket step, so the brackets it adds are not escaped again.
                // "a*?" becomes "a[*][?]".
                if(word.contains("*")){
                    word = word.replaceAll("\\*","[\\*]");
                }
                if(word.contains("?")){
                    word = word.replaceAll("\\?","[\\?]");
                }

            }catch (Exception e){e.printStackTrace();}

            // Escape single quotes for the SQL string literal
            word = word.replace("'", "''");

            // The flag is read again for every word, not once per call.
            if(!spHelper.getBoolean("needFormatAuthorName")){
                sql += "(TITLE GLOB " + "'*"+word + "*' OR SUB_TITLE GLOB " + "'*"+word + "*' OR TITLE_KANA GLOB " +"'*"+ word + "*' OR ITEM_CAPTION GLOB " + "'*"+word + "*' OR ISBN GLOB " + "'*"+word + "*' OR ITEM_NUMBER GLOB " + "'*"+word + "*' OR JAN GLOB " + "'*"+word + "*' OR ORIGINAL GLOB " + "'*"+word + "*' OR SERIES_NAME GLOB " + "'*"+word + "*' OR (b._id in (select atb.book_id from authorstoBooks as atb where atb.author_id in (select a._id from author as a where a.normalize_name GLOB  " + "'*"+word + "*' or a.NAME_KANA GLOB  " + "'*"+word + "*' ))) OR (b.PUBLISHER_ID in (select pb._ID from Publisher as pb where pb.NAME GLOB  " + "'*"+word + "*')) or ( b._id in (select distinct btt.book_id from bookstotags as btt , tag as t where t.name GLOB " + "'*"+word + "*' and btt.tag_id = t._id ))) ";
            }else{
                sql += "(TITLE GLOB " + "'*"+word + "*' OR SUB_TITLE GLOB " +"'*"+ word + "*' OR TITLE_KANA GLOB " + "'*"+word + "*' OR ITEM_CAPTION GLOB "+ "'*" +word + "*' OR ISBN GLOB "+ "'*" +word + "*' OR ITEM_NUMBER GLOB "+ "'*" +word + "*' OR JAN GLOB "+ "'*" +word + "*' OR ORIGINAL GLOB "+ "'*" +word + "*' OR SERIES_NAME GLOB "+ "'*" +word + "*' OR (b._id in (select atb.book_id from authorstoBooks as atb where atb.author_id in (select a._id from author as a where a.name GLOB  "+ "'*" +word + "*' or a.NAME_KANA GLOB  "+ "'*" +word + "*' ))) OR (b.PUBLISHER_ID in (select pb._ID from Publisher as pb where pb.NAME GLOB  "+ "'*" +word + "*')) or ( b._id in (select distinct btt.book_id from bookstotags as btt , tag as t where t.name GLOB "+ "'*" +word + "*' and btt.tag_id = t._id ))) ";
            }
            first=1;
        }
        // With no words the fragment is just "()".
        sql += ")";
        return sql;
    }

    /**
     * This is the LIKE counterpart over fewer columns: title, sub-title, series name, author and
     * tag. Only quotes are escaped, so % and _ in a word keep their LIKE wildcard meaning.
     * SQLite's LIKE ignores ASCII case, while GLOB does not.
     */
    private String createKeywordIncludeQuerySql(String keyword) {
        String[] words = splitKeywordBySpaces(keyword);
        String sql = "(";
        int first = 0;
        for(String word : words){

            if(first != 0){
                sql+= " and ";
            }

            // Escape single quotes for the SQL string literal
            word = word.replace("'", "''");

            if(!spHelper.getBoolean("needFormatAuthorName")){
                sql += "(TITLE LIKE " + "'%"+word + "%' OR SUB_TITLE LIKE " + "'%"+word + "%' OR SERIES_NAME LIKE " + "'%"+word + "%' OR (b._id in (select atb.book_id from authorstoBooks as atb where atb.author_id in (select a._id from author as a where a.normalize_name like  " + "'%"+word + "%' ))) or ( b._id in (select distinct btt.book_id from bookstotags as btt , tag as t where t.name like " + "'%"+word + "%' and btt.tag_id = t._id ))) ";
            }else{
                sql += "(TITLE LIKE " + "'%"+word + "%' OR SUB_TITLE LIKE " + "'%"+word + "%' OR SERIES_NAME LIKE " + "'%"+word + "%' OR (b._id in (select atb.book_id from authorstoBooks as atb where atb.author_id in (select a._id from author as a where a.name like  " + "'%"+word + "%' ))) or ( b._id in (select distinct btt.book_id from bookstotags as btt , tag as t where t.name like " + "'%"+word + "%' and btt.tag_id = t._id ))) ";
            }

            first=1;
        }
        sql += ")";
        return sql;
    }

    /**
     * Get negative query sql by keyword
     * @param keyword the keyword in book filter query
     * @return negative sql
     */
    private String createKeywordNotIncludeSql(String keyword)  {
        // A book passes only if no word occurs in any listed column or in an author, publisher or
        // tag name.
        String[] words = splitKeywordBySpaces(keyword);
        String sql = "(";
        int first = 0;
        for(String word : words){

            if(first != 0){
                sql+= " and ";
            }

            // Escape GLOB special characters by wrapping them in brackets
            try{

                if(word.contains("[") && word.contains("]")){
                    StringBuilder rval = new StringBuilder();

                    for (char ch: word.toCharArray()) {
                        if(ch=='['){
                            rval.append("[[]");
                        }else if(ch==']'){
                            rval.append("[]]");
                        }else{
                            rval.append(ch);
                        }
                    }
                    word = rval.toString();
                }else if(word.contains("[")){
                    word = word.replaceAll("\\[", "[\\[]");
                }else if(word.contains("]")){
                    word = word.replaceAll("\\]", "[\\]]");
                }
                if(word.contains("*")){
                    word = word.replaceAll("\\*","[\\*]");
                }
                if(word.contains("?")){
                    word = word.replaceAll("\\?","[\\?]");
                }

            }catch (Exception e){e.printStackTrace();}

            // Escape single quotes for the SQL string literal
            word = word.replace("'", "''");

            if(!spHelper.getBoolean("needFormatAuthorName")){

                // Each "or X is null" is needed because NOT GLOB and NOT IN on NULL yield NULL.
                // Without them, books with that column or PUBLISHER_ID empty would be dropped
                // instead of kept.
                sql += "((TITLE NOT GLOB " + "'*"+word + "*' or TITLE is null) " +
                        "AND (SUB_TITLE NOT GLOB " +"'*"+ word + "*' or SUB_TITLE is null) " +
                        "AND (TITLE_KANA NOT GLOB " +"'*"+ word + "*' or TITLE_KANA is null) " +
                        "AND (ITEM_CAPTION NOT GLOB " + "'*"+word + "*' or ITEM_CAPTION is null) " +
                        "AND (ISBN NOT GLOB " + "'*"+word + "*' or ISBN is null) " +
                        "AND (ITEM_NUMBER NOT GLOB " + "'*"+word + "*' or ITEM_NUMBER is null) " +
                        "AND (JAN NOT GLOB " + "'*"+word + "*' or JAN is null) " +
                        "AND (ORIGINAL NOT GLOB " + "'*"+word + "*' or ORIGINAL is null) " +
                        "AND (SERIES_NAME NOT GLOB " + "'*"+word + "*' or SERIES_NAME is null) " +
                        "AND (b._id not in (select atb.book_id from authorstoBooks as atb where atb.author_id in (select a._id from author as a where a.normalize_name GLOB  " + "'*"+word + "*' or a.NAME_KANA GLOB  " + "'*"+word + "*' ))) " +
                        "AND (b.PUBLISHER_ID not in (select pb._ID from Publisher as pb where pb.NAME GLOB  " + "'*"+word + "*') or b.PUBLISHER_ID is null ) " +
                        "AND ( b._id not in (select distinct btt.book_id from bookstotags as btt , tag as t where t.name GLOB " + "'*"+word + "*' and btt.tag_id = t._id ))) ";

            }else{
                sql += "((TITLE NOT GLOB " + "'*"+word + "*' or TITLE is null) " +
                        "AND (SUB_TITLE NOT GLOB " +"'*"+ word + "*' or SUB_TITLE is null) " +
                        "AND (TITLE_KANA NOT GLOB " +"'*"+ word + "*' or TITLE_KANA is null) " +
                        "AND (ITEM_CAPTION NOT GLOB " + "'*"+word + "*' or ITEM_CAPTION is null) " +
                        "AND (ISBN NOT GLOB " + "'*"+word + "*' or ISBN is null) " +
                        "AND (ITEM_NUMBER NOT GLOB " + "'*"+word + "*' or ITEM_NUMBER is null) " +
                        "AND (JAN NOT GLOB " + "'*"+word + "*' or JAN is null) " +
                        "AND (ORIGINAL NOT GLOB " + "'*"+word + "*' or ORIGINAL is null) " +
                        "AND (SERIES_NAME NOT GLOB " + "'*"+word + "*' or SERIES_NAME is null) " +
                        "AND (b._id not in (select atb.book_id from authorstoBooks as atb where atb.author_id in (select a._id from author as a where a.name GLOB  " + "'*"+word + "*' or a.NAME_KANA GLOB  " + "'*"+word + "*' ))) " +
                        "AND (b.PUBLISHER_ID not in (select pb._ID from Publisher as pb where pb.NAME GLOB  " + "'*"+word + "*') or b.PUBLISHER_ID is null ) " +
                        "AND ( b._id not in (select distinct btt.book_id from bookstotags as btt , tag as t where t.name GLOB " + "'*"+word + "*' and btt.tag_id = t._id ))) ";
            }

            first=1;
        }
        sql += ")";
        return sql;
    }

    /**
     * Get negative query sql by keyword
     * @param keyword the keyword in book filter query
     * @return negative sql
     */
    private String createKeywordNotIncludeQuerySql(String keyword) {
        String[] words = splitKeywordBySpaces(keyword);
        String sql = "(";
        int first = 0;
        for(String word : words){

            if(first != 0){
                sql+= " and ";
            }

            // Escape single quotes for the SQL string literal
            word = word.replace("'", "''");

            if(!spHelper.getBoolean("needFormatAuthorName")){
                sql += "(TITLE NOT LIKE " + "'%"+word + "%' OR SUB_TITLE NOT LIKE " + "'%"+word + "%' OR SERIES_NAME NOT LIKE " + "'%"+word + "%' OR (b._id not in (select atb.book_id from authorstoBooks as atb where atb.author_id in (select a._id from author as a where a.normalize_name like  " + "'%"+word + "%' ))) or ( b._id in (select distinct btt.book_id from bookstotags as btt , tag as t where t.name NOT like " + "'%"+word + "%' and btt.tag_id = t._id ))) ";
            }else{
                sql += "(TITLE NOT LIKE " + "'%"+word + "%' OR SUB_TITLE NOT LIKE " + "'%"+word + "%' OR SERIES_NAME NOT LIKE " + "'%"+word + "%' OR (b._id not in (select atb.book_id from authorstoBooks as atb where atb.author_id in (select a._id from author as a where a.name like  " + "'%"+word + "%' ))) or ( b._id in (select distinct btt.book_id from bookstotags as btt , tag as t where t.name NOT like " + "'%"+word + "%' and btt.tag_id = t._id ))) ";
            }

            first=1;
        }
        sql += ")";
        return sql;
    }

    /**
     * The memo must contain every word, matched case-sensitively by GLOB.
     */
    private String createMemoIncludeSql(String keyword) {
        String[] words = splitKeywordBySpaces(keyword);
        String sql = "(";
        int first = 0;
        for(String word : words){

            if(first != 0){
                sql+= " and ";
            }

            // Escape GLOB special characters by wrapping them in brackets
            try{

                if(word.contains("[") && word.contains("]")){
                    StringBuilder rval = new StringBuilder();

                    for (char ch: word.toCharArray()) {
                        if(ch=='['){
                            rval.append("[[]");
                        }else if(ch==']'){
                            rval.append("[]]");
                        }else{
                            rval.append(ch);
                        }
                    }
                    word = rval.toString();
                }else if(word.contains("[")){
                    word = word.replaceAll("\\[", "[\\[]");
                }else if(word.contains("]")){
                    word = word.replaceAll("\\]", "[\\]]");
                }
                if(word.contains("*")){
                    word = word.replaceAll("\\*","[\\*]");
                }
                if(word.contains("?")){
                    word = word.replaceAll("\\?","[\\?]");
                }

            }catch (Exception e){e.printStackTrace();}

            // Escape single quotes for the SQL string literal
            word = word.replace("'", "''");

            sql += " ( MEMO GLOB " + "'*"+word + "*' ) ";
            first=1;
        }
        sql += ")";
        return sql;
    }

    public String createMemoNotIncludeSql(String keyword) {
        String[] words = splitKeywordBySpaces(keyword);
        String sql = "(";
        int first = 0;
        for(String word : words){

            if(first != 0){
                sql+= " and ";
            }

            // Escape GLOB special characters by wrapping them in brackets
            try{

                if(word.contains("[") && word.contains("]")){
                    StringBuilder rval = new StringBuilder();

                    for (char ch: word.toCharArray()) {
                        if(ch=='['){
                            rval.append("[[]");
                        }else if(ch==']'){
                            rval.append("[]]");
                        }else{
                            rval.append(ch);
                        }
                    }
                    word = rval.toString();
                }else if(word.contains("[")){
                    word = word.replaceAll("\\[", "[\\[]");
                }else if(word.contains("]")){
                    word = word.replaceAll("\\]", "[\\]]");
                }
                if(word.contains("*")){
                    word = word.replaceAll("\\*","[\\*]");
                }
                if(word.contains("?")){
                    word = word.replaceAll("\\?","[\\?]");
                }

            }catch (Exception e){e.printStackTrace();}

            // Escape single quotes for the SQL string literal
            word = word.replace("'", "''");

            // A NULL memo counts as not containing the word, since NOT GLOB on NULL would yield
            // NULL.
            sql += " ( MEMO NOT GLOB " + "'*"+word + "*' or MEMO is null  ) ";
            first=1;
        }
        sql += ")";
        return sql;
    }

    private String createMemoIncludeQuerySql(String keyword) {
        String[] words = splitKeywordBySpaces(keyword);
        String sql = "(";
        int first = 0;
        for(String word : words){

            if(first != 0){
                sql+= " and ";
            }

            // Escape single quotes for the SQL string literal
            word = word.replace("'", "''");

            // Only quotes are escaped here, so % and _ act as wildcards.
            sql += " ( MEMO LIKE " + "'%"+word + "%'  ) ";
            first=1;
        }
        sql += ")";
        return sql;
    }

    private String createMemoNotIncludeQuerySql(String keyword) {
        String[] words = splitKeywordBySpaces(keyword);
        String sql = "(";
        int first = 0;
        for(String word : words){

            if(first != 0){
                sql+= " and ";
            }

            // Escape single quotes for the SQL string literal
            word = word.replace("'", "''");

            sql += " ( MEMO NOT LIKE " + "'%"+word + "%'  ) ";
            first=1;
        }
        sql += ")";
        return sql;
    }
}
