/*
 * Renders one page of a book image pager: the cover, loaded through a Picasso request obtained
 * from the repository, and an optional comment panel that slides between collapsed and expanded
 * positions. onCreateView reads a BookImagePagerItem and a Book from the arguments and computes
 * the collapsed offset from screen height and density before makeViews builds the page. On an HTTP
 * 404 for a URL outside the uploaded-image prefix, it tries a generated magazine image for
 * "null::jan" ids, and otherwise searches for a replacement URL; on success either path stores the
 * new URL and marks the book for sync. BookImagePagerListener callbacks re-read the BookImage
 * record and refresh the comment, and each reload is added to a CompositeSubscription that
 * onDestroyView unsubscribes.
 */
package jp.co.valvilio.readee.view.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import javax.inject.Inject;

import jp.co.valvilio.readee.data.entity.response.SearchBookImageResponse;
import jp.co.valvilio.readee.data.model.Book;
import jp.co.valvilio.readee.data.model.BookImage;
import jp.co.valvilio.readee.data.repository.BookImageRepository;
import jp.co.valvilio.readee.data.repository.BookRepository;
import jp.co.valvilio.readee.data.util.BookUtil;
import jp.co.valvilio.readee.data.util.MagazineImageUtil;
import jp.co.valvilio.readee.databinding.FragmentBookImageBinding;
import jp.co.valvilio.readee.model.BookImagePagerItem;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

public class BookImageFragment extends BaseFragment implements BookImagePagerListener {
    /**
     * Height in dp of the part of the comment panel that stays on screen when collapsed.
     */
    private static final int COMMENT_MIN_HEIGHT = 250;//dp
    public static final String BUNDLE_KEY_BOOK_IMAGE = "bookImage";
    public static final String BUNDLE_KEY_BOOK = "book";
    @Inject
    BookImageRepository bookImageRepository;
    @Inject
    BookRepository bookRepository;
    @Inject
    CompositeSubscription subscriptions;
    private FragmentBookImageBinding binding;
    private BookImagePagerItem pagerItem;
    private Book book;
    /**
     * Pager position copied once from the item at creation; later onUpdate calls do not change it.
     */
    private int identifier;
    /**
     * Collapsed translationY in pixels for the comment panel; expanding animates it to 0.
     */
    private int transitionY;

    public static BookImageFragment newInstance(BookImagePagerItem pagerItem, Book book) {
        BookImageFragment fragment = new BookImageFragment();
        Bundle args = new Bundle();
        args.putSerializable(BUNDLE_KEY_BOOK_IMAGE, pagerItem);
        args.putSerializable(BUNDLE_KEY_BOOK, book);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentBookImageBinding.inflate(inflater, container, false);
        getComponent().inject(this);
        pagerItem = (BookImagePagerItem) getArguments().getSerializable(BUNDLE_KEY_BOOK_IMAGE);
        book = (Book) getArguments().getSerializable(BUNDLE_KEY_BOOK);

        identifier = pagerItem.position;

        // Rounds up when converting dp to px. For example, a 1920 px screen at density 3 gives 250
        // × 3 = 750, so transitionY = 1170.
        int commentMinHeightPx = (int) Math.ceil(COMMENT_MIN_HEIGHT * getDensity());
        transitionY = (int) getHeightPixels() - commentMinHeightPx;

        makeViews();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels pending reloads. In RxJava 1 a CompositeSubscription stays unsubscribed
        // afterwards, so anything added later is unsubscribed immediately.
        subscriptions.unsubscribe();
    }

    public Integer getIdentifier() {
        return identifier;
    }

    private void makeViews() {
        final BookImage bookImage = pagerItem.bookImage;
        // Without an image, the page keeps its layout defaults: no load, no comment setup and no
        // read-more listener.
        if (bookImage == null) {
            return;
        }

        bookImageRepository.fetchPicasso(getContext(), pagerItem.bookImage.imageUrl, pagerItem.bookImage.awss3key, pagerItem.bookImage.isUserImage, book.bookId)
                .subscribe(t -> t.centerInside().fit().into(binding.image, new Callback() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onError(Exception error) {
                        // The fallback runs only when Picasso reports "HTTP 404" and the URL does
                        // not start with the uploaded-image prefix.
                        if (error.getMessage() != null && error.getMessage().equals("HTTP 404") && pagerItem.bookImage.imageUrl != null && !pagerItem.bookImage.imageUrl.startsWith("https://uploaded-images-prod.example/")) {
                            final String awsKey = MagazineImageUtil.generateKey(pagerItem.bookImage.imageUrl, book.bookId, book.releaseDate);
                            // For ids starting with "null::jan" that have a generated key, it
                            // loads the generated magazine URL, shows the error drawable if that
                            // also fails, and on success saves the URL and key and flags the book
                            // for sync.
                            if (book.bookId.startsWith("null::jan") && awsKey != null) {
                                final String imageUrl = MagazineImageUtil.generateAwsUrl(awsKey);

                                Picasso.get().load(imageUrl).centerInside().error(jp.co.valvilio.readee.R.drawable.noimage_error).fit().into(binding.image, new Callback() {
                                    @Override
                                    public void onSuccess() {
                                        bookImageRepository.updateMagazineImage(book.id, imageUrl, awsKey);
                                        bookRepository.setNeedSyncbook(book.id);
                                    }

                                    @Override
                                    public void onError(Exception e) {

                                    }
                                });
                            } else {

                                // Otherwise it searches for a new image URL. The map step saves it
                                // and flags the book for sync on the IO thread, before the main
                                // thread loads it into the view. Search failures are ignored.
                                bookRepository.searchBookImage(book.bookId, BookUtil.isForeignBook(book.genreId))
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(Schedulers.io())
                                        .map(new Func1<SearchBookImageResponse, SearchBookImageResponse>() {
                                            @Override
                                            public SearchBookImageResponse call(SearchBookImageResponse searchBookImageResponse) {
                                                bookImageRepository.updateImageurl(book.id, searchBookImageResponse.imageUrl);
                                                bookRepository.setNeedSyncbook(book.id);
                                                return searchBookImageResponse;
                                            }
                                        })
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(result -> {
                                            Picasso.get().load(result.imageUrl).centerInside().fit().into(binding.image, new Callback() {
                                                @Override
                                                public void onSuccess() {

                                                }

                                                @Override
                                                public void onError(Exception e) {

                                                }
                                            });
                                        }, throwable -> {

                                        });
                            }
                        }
                    }
                }), e -> {
                    Timber.e(e);
                });
        // A non-empty comment is set and collapsed immediately with duration 0, so the panel
        // starts at transitionY. Otherwise both the panel and the read-more link are hidden.
        String comment = bookImage.comment;
        if (!TextUtils.isEmpty(comment)) {
            binding.commentText.setText(comment);
            closeCommentAction(0);
        } else {
            binding.commentLayout.setVisibility(View.GONE);
            binding.readMoreText.setVisibility(View.GONE);
        }

        binding.readMoreText.setOnClickListener(view -> buttonReadMore());
    }

    @Override
    public void onUpdateImage(BookImagePagerItem pagerItem) {
        // pagerItem is null until onCreateView has run, so updates that arrive earlier are
        // ignored.
        if (this.pagerItem == null) {
            return;
        }
        // Reloads only when the new image differs by equals; comment updates below always reload.
        if (!this.pagerItem.bookImage.equals(pagerItem.bookImage)) {
            this.pagerItem = pagerItem;
            subscriptions.add(reload());
        }
    }

    @Override
    public void onUpdateComment(BookImagePagerItem pagerItem) {
        if (this.pagerItem == null) {
            return;
        }
        this.pagerItem = pagerItem;
        subscriptions.add(reload());
    }

    /**
     * Re-reads the current BookImage, replaces the page's copy, and re-applies the comment; the
     * image view itself is not reloaded.
     */
    public Subscription reload() {
        return bookImageRepository.find(pagerItem.bookImage).asSingle()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(image -> {
                    pagerItem.bookImage = image;
                    String comment = pagerItem.bookImage.comment;
                    if (!TextUtils.isEmpty(comment)) {
                        // Lifts any earlier one-line clamp so that closeCommentAction measures the
                        // full line count of the new text.
                        binding.commentText.setMaxLines(Integer.MAX_VALUE);
                        binding.commentText.setText(comment);
                        closeCommentAction(0);
                    } else {
                        binding.commentLayout.setVisibility(View.GONE);
                    }
                }, e -> {
                    Timber.e(e);
                });
    }

    /**
     * Expands the panel from transitionY to 0 over 300 ms, hides read-more, shows every line, and
     * makes a tap on the comment collapse it again.
     */
    protected void buttonReadMore() {

        ObjectAnimator animator = ObjectAnimator.ofFloat(binding.commentLayout, "translationY", transitionY, 0f);
        animator.setDuration(300);
        animator.start();

        binding.readMoreText.setVisibility(View.GONE);

        binding.commentText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closeCommentAction(300);
            }
        });

        binding.commentText.setMaxLines(Integer.MAX_VALUE);
    }

    /**
     * Slides the panel from 0 to transitionY over the given duration and removes the comment's tap
     * listener. When the animation ends, it shows the panel and measures lines in a posted
     * runnable, after layout. For example, three lines clamp the text to one and show read-more,
     * while one line hides read-more.
     */
    private void closeCommentAction(int duration) {

        ObjectAnimator animator = ObjectAnimator.ofFloat(binding.commentLayout, "translationY", 0f, transitionY);
        animator.setDuration(duration);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                binding.commentLayout.setVisibility(View.VISIBLE);
                binding.commentText.post(new Runnable() {
                    @Override
                    public void run() {
                        final int lineCount = binding.commentText.getLineCount();
                        Handler handler = new Handler(Looper.getMainLooper());
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (1 < lineCount) {

                                    binding.commentText.setMaxLines(1);

                                    binding.readMoreText.setVisibility(View.VISIBLE);
                                } else {
                                    binding.readMoreText.setVisibility(View.GONE);
                                }
                            }
                        });
                    }
                });
            }
        });
        animator.start();

        binding.commentText.setOnClickListener(null);
    }

    /**
     * Height of the default display in pixels; needs an attached context.
     */
    public float getHeightPixels() {
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager mWinMgr = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        mWinMgr.getDefaultDisplay().getMetrics(metrics);
        return metrics.heightPixels;
    }

    /**
     * Display density, the px-per-dp factor used with COMMENT_MIN_HEIGHT.
     */
    public float getDensity() {
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager mWinMgr = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        mWinMgr.getDefaultDisplay().getMetrics(metrics);
        return metrics.density;
    }
}
