/*
 * Wraps a search response as one flat book list plus a hit count, a page count, a status and a
 * localized status message. The first constructor derives these in order: merge the book lists,
 * set SUCCESS only when that list is non-empty, compute the counts, then build the message from
 * the status. The second constructor takes a status directly and leaves the list and counts unset.
 * The message is a resolved string, so after changing resultStatus, forceUpdateStatusMessage must
 * be called to keep the two in step.
 */
package jp.co.valvilio.readee.data.entity.utils;

import android.content.Context;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.data.entity.Book;
import jp.co.valvilio.readee.data.entity.response.SearchResultsResponse;

public class BookSearchResult implements Serializable {


    public SearchResultsResponse result;

    public List<Book> books;
    public int hitCount;
    public int pageCount;
    public String resultStatusMessage;

    public BookSearchResult(SearchResultsResponse result, Context context) {
        this.result = result;
        // Defaults to NOT_FOUND, so a null response and an empty merged list both end up not
        // found; books stays null when the response is null.
        this.resultStatus = ResultStatus.NOT_FOUND;
        if (result != null) {
            books = getAllBooks();
            if (!books.isEmpty()) resultStatus = ResultStatus.SUCCESS;
        }
        hitCount = calcHitCount();
        pageCount = calcPageCount();
        resultStatusMessage = setStatusMessage(context);
    }

    public BookSearchResult(ResultStatus status, Context context) {
        this.resultStatus = status;
        resultStatusMessage = setStatusMessage(context);
    }

    /**
     * Only SEARCH_ADD, BARCODE_ADD, ADDED and NOT_FOUND have their own strings; SUCCESS, FAILED
     * and TIME_OUT fall through to the default error message.
     */
    private String setStatusMessage(Context context) {
        switch (resultStatus) {
            case SEARCH_ADD:
            case BARCODE_ADD:
                return context.getResources().getString(R.string.search_result_success);
            case ADDED:
                return context.getResources().getString(R.string.search_result_added);
            case NOT_FOUND:
                return context.getResources().getString(R.string.search_result_not_found);
        }
        return context.getResources().getString(R.string.search_default_error_message);
    }

    /**
     * Concatenates the category lists in a fixed order (books, e-books, magazines, foreign books)
     * and skips null categories; e-book titles get a prefix, which changes those Book objects in
     * place.
     */
    private List<Book> getAllBooks() {
        List<Book> searchBooks = new ArrayList<>();
        if (result == null) return searchBooks;
        if (result.books != null) {
            searchBooks.addAll(result.books.result);
        }
        if (result.eBooks != null) {
            for (Book book : result.eBooks.result) {
                book.title = "[電子]" + book.title;
                searchBooks.add(book);
            }
        }

        if (result.magazine != null) {
            for (Book book : result.magazine.result) {
                searchBooks.add(book);
            }
        }
        if (result.foreignBooks != null) {
            searchBooks.addAll(result.foreignBooks.result);
        }
        return searchBooks;
    }

    public ResultStatus resultStatus;

    public enum ResultStatus {
        SUCCESS,
        FAILED,
        SEARCH_ADD,
        BARCODE_ADD,
        ADDED,
        NOT_FOUND,
        TIME_OUT;

        ResultStatus() {
        }
    }

    /**
     * Takes the first positive hit count in the same category order rather than summing, so with
     * books.hits 0 and eBooks.hits 12 it returns 12; calcPageCount picks its value the same way.
     */
    private int calcHitCount() {
        if (result == null) return 0;
        if (result.books != null && result.books.hits > 0) return result.books.hits;
        if (result.eBooks != null && result.eBooks.hits > 0) return result.eBooks.hits;
        if (result.magazine != null && result.magazine.hits > 0) return result.magazine.hits;
        if (result.foreignBooks != null && result.foreignBooks.hits > 0) return result.foreignBooks.hits;
        return 0;
    }

    private int calcPageCount() {
        if (result == null) return 0;
        if (result.books != null && result.books.pageCount > 0) return result.books.pageCount;
        if (result.eBooks != null && result.eBooks.pageCount > 0) return result.eBooks.pageCount;
        if (result.magazine != null && result.magazine.pageCount > 0) return result.magazine.pageCount;
        if (result.foreignBooks != null && result.foreignBooks.pageCount > 0) return result.foreignBooks.pageCount;
        return 0;
    }

    public void forceUpdateStatusMessage(Context context) {
        this.resultStatusMessage = setStatusMessage(context);
    }
}
