/*
 * Shows a book image full screen from a URL and falls back to a fresh URL when the server reports
 * the image missing. start packs the URL, book id and foreign-book flag into the intent, and
 * onCreate injects, binds and calls initImage, which loads the URL with Picasso. If that load
 * fails with an HTTP 404 and the URL is not an uploaded image, it asks BookRepository for a new
 * image URL, saves it on the matching local NewBook through NewBookShelfRepository, and loads the
 * new URL. Every close path goes through finish, which swaps the exit transition for a fade.
 */
package jp.co.valvilio.readee.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.List;

import javax.inject.Inject;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.data.entity.response.SearchBookImageResponse;
import jp.co.valvilio.readee.data.model.NewBook;
import jp.co.valvilio.readee.data.repository.BookRepository;
import jp.co.valvilio.readee.data.repository.NewBookShelfRepository;
import jp.co.valvilio.readee.databinding.ActivityBookImageServerBinding;
import jp.co.valvilio.readee.util.SetStatusBarBackgroundUtil;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class BookImageServerActivity extends BaseActivity {

    /**
     * Intent extra keys shared by start and initImage; both sides must use these same constants.
     */
    private final static String URL = "url";
    private final static String BOOK_ID = "bookId";
    private final static String IS_FOREIGNBOOK = "isForeignBook";

    @Inject
    NewBookShelfRepository newBookShelfRepository;

    @Inject
    BookRepository bookRepository;

    private ActivityBookImageServerBinding binding;

    public static void start(Activity activity,String url, String bookId, boolean isForeignBook) {
        Intent intent = new Intent(activity, BookImageServerActivity.class);
        intent.putExtra(URL, url);
        intent.putExtra(BOOK_ID, bookId);
        intent.putExtra(IS_FOREIGNBOOK, isForeignBook);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getComponent().inject(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_book_image_server);
        SetStatusBarBackgroundUtil.edgeToEdge(getWindow(), binding.statusBarView);

        initImage();
        binding.backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    private void initImage() {
        Bundle extras = getIntent().getExtras();
        // Expects the activity to be opened with extras, as start does; getExtras() returns null
        // otherwise.
        final String url = extras.getString(URL);
        final String bookId = extras.getString(BOOK_ID);
        boolean isForeignBook = extras.getBoolean(IS_FOREIGNBOOK);

        Picasso.get().load(url).into(binding.image, new Callback(){

            @Override
            public void onSuccess() {}

            @Override
            public void onError(Exception e) {
                // Runs for any load error, before the 404 check. Only the first local book with
                // this id is used, and when there is none the fresh URL is still loaded but not
                // saved.
                List<NewBook> books = newBookShelfRepository.findBooksByBookId(bookId);
                NewBook newBook = null;
                if(books.size() > 0) {
                    newBook = books.get(0);
                }
                final NewBook finalNewBook = newBook;
                // On a 404 for a non-uploaded image, look up a fresh image URL and retry
                if (e.getMessage() != null && e.getMessage().equals("HTTP 404") && !url.startsWith("https://readee-uploaded-images-prod.s3.amazonaws.com/")) {
                    bookRepository.searchBookImage(bookId, isForeignBook)
                            .subscribeOn(Schedulers.io())
                            .observeOn(Schedulers.io())
                            .map(new Func1<SearchBookImageResponse, SearchBookImageResponse>() {
                                @Override
                                public SearchBookImageResponse call(SearchBookImageResponse res) {
                                    if(finalNewBook != null) {
                                        newBookShelfRepository.updateImageurl(finalNewBook.id, res.imageUrl);
                                    }
                                    return res;
                                }
                            })
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(res -> {
                                        Picasso.get().load(res.imageUrl).into(binding.image, new Callback(){
                                            @Override
                                            public void onSuccess() {

                                            }

                                            @Override
                                            public void onError(Exception e) {
                                            }
                                        });
                                    },
                                    e1 -> {
                            });
                }
            }
        });
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return false;
    }

    /**
     * The back arrow, the back key and up navigation all end here, so each of them gets this fade.
     */
    @Override public void finish() {
        super.finish();
        overridePendingTransition(R.anim.activity_fade_enter, R.anim.activity_fade_exit);
    }

    @Override public void onBackPressed() {
        finish();
    }

}
