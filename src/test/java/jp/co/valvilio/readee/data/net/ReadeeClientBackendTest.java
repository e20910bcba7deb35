package jp.co.valvilio.readee.data.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.util.HashSet;
import java.util.Set;

import jp.co.valvilio.readee.data.entity.Book;
import jp.co.valvilio.readee.data.entity.utils.BookSearchResult;
import jp.co.valvilio.readee.data.entity.utils.Sort;
import jp.co.valvilio.readee.data.prefs.SpHelper;
import jp.co.valvilio.readee.data.util.RHelper;
import jp.co.valvilio.readee.stub.server.BackendServer;

import okhttp3.OkHttpClient;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The app's ReadeeClient against the backend stand-in: catalogue lookups by ISBN and keyword.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ReadeeClientBackendTest {

    private ReadeeClient client;

    @BeforeClass
    public static void startBackend() throws Exception {
        BackendServer.start();
    }

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        SpHelper spHelper = new SpHelper(app, "backend-test");
        client = new ReadeeClient(app, spHelper, new OkHttpClient(), new RHelper(spHelper));
    }

    @Test
    public void isbnLookupOfACatalogueBookReturnsItsTitle() {
        BookSearchResult result = client.getSearchIsbn(1, "9784910000039").toBlocking().single();

        assertEquals(BookSearchResult.ResultStatus.SUCCESS, result.resultStatus);
        Book found = result.books.get(0);
        assertEquals("星屑の航路 3", found.title);
        Book detail = client.getBookDetail(found.serverBookId, false).toBlocking().single();
        assertEquals("星屑の航路 3", detail.title);
        assertEquals("9784910000039", detail.isbn);
    }

    @Test
    public void keywordSearchReturnsTheMatchingBooksInPages() {
        BookSearchResult first = client.getSearchResults(1, "星屑", null, Sort.SORT_RELEASE_DATE_ASC, null, null)
                .toBlocking().single();
        BookSearchResult second = client.getSearchResults(2, "星屑", null, Sort.SORT_RELEASE_DATE_ASC, null, null)
                .toBlocking().single();

        assertEquals(2, first.pageCount);
        assertEquals(20, first.books.size());
        assertEquals(4, second.books.size());
        assertEquals("星屑の航路 1", first.books.get(0).title);
        assertEquals("星屑の航路 24", second.books.get(3).title);
        Set<String> ids = new HashSet<>();
        for (BookSearchResult page : new BookSearchResult[]{first, second}) {
            for (Book book : page.books) {
                assertTrue(book.title, book.title.contains("星屑"));
                ids.add(book.serverBookId);
            }
        }
        assertEquals(24, ids.size());
    }
}
