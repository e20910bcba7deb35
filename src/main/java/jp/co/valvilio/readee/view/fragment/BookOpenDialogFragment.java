/*
 * Shows a bottom sheet that offers three ways to open one book: a store page fetched through the
 * repository and shown in an in-app web view, an external store app (or its store listing when the
 * app is missing), and a library-search page in the web view. newInstance puts the book into the
 * arguments, and onCreate injects the dependencies and reads the book back before setupDialog
 * runs. setupDialog decides which rows are visible from the ebook, original and genre checks, then
 * wires the click handlers. Detail fetches are collected in the injected CompositeSubscription and
 * unsubscribed in onDestroy, and the sheet callback turns a swipe-to-hidden into dismiss().
 */
package jp.co.valvilio.readee.view.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import javax.inject.Inject;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.data.manager.book.conditions.GenreMatcher;
import jp.co.valvilio.readee.data.model.Book;
import jp.co.valvilio.readee.data.prefs.SpHelper;
import jp.co.valvilio.readee.data.repository.BookRepository;
import jp.co.valvilio.readee.data.util.StringUtil;
import jp.co.valvilio.readee.databinding.FragmentBookOpenDialogBinding;
import jp.co.valvilio.readee.util.AppUtil;
import jp.co.valvilio.readee.view.activity.WebViewActivity;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class BookOpenDialogFragment extends BaseBottomSheetDialogFragment {

    /**
     * Argument key shared by newInstance, which writes the book, and onCreate, which reads it
     * back.
     */
    private static final String KEY_BOOK = "book";

    @Inject BookRepository bookRepository;
    @Inject CompositeSubscription subscriptions;
    @Inject SpHelper spHelper;

    private Book book;

    /**
     * Attached in setupDialog to the parent's BottomSheetBehavior. Without it, dragging the sheet
     * fully down would hide the sheet but leave the dialog fragment showing with nothing visible.
     */
    private BottomSheetBehavior.BottomSheetCallback mBottomSheetBehaviorCallback =
            new BottomSheetBehavior.BottomSheetCallback() {

                @Override
                public void onStateChanged(View bottomSheet, int newState) {
                    if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                        dismiss();
                    }
                }

                @Override
                public void onSlide(View bottomSheet, float slideOffset) {
                    // no-op
                }
            };

    private FragmentBookOpenDialogBinding binding;

    /**
     * The book travels in the arguments Bundle so it is restored when the fragment is recreated,
     * which means Book must be Serializable.
     */
    public static BookOpenDialogFragment newInstance(Book book) {
        Bundle args = new Bundle();
        args.putSerializable(KEY_BOOK, book);

        BookOpenDialogFragment fragment = new BookOpenDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before any click handler runs, because bookRepository, subscriptions
        // and spHelper are only read from those handlers and from fetchDetail.
        getComponent().inject(this);
        book = (Book) getArguments().getSerializable(KEY_BOOK);
    }

    @Override
    public void onDestroy() {
        // clear() unsubscribes every pending detail fetch and keeps the composite reusable. A
        // response that arrives later then never reaches onNext, which would otherwise call
        // dismiss() on a destroyed fragment.
        subscriptions.clear();
        super.onDestroy();
    }


    /**
     * Returns true when at least one installed activity answers ACTION_VIEW for the parsed URL. An
     * empty match list (size 0) gives false.
     */
    public static boolean checkImplicitIntent(Context context, String url) {
        return context
                .getPackageManager()
                .queryIntentActivities(
                        new Intent(Intent.ACTION_VIEW, Uri.parse(url)), 0).size() > 0;
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {

        // Inflated without a parent. The dialog supplies the container, and the behavior lookup at
        // the end of this method depends on that container being view.getParent().
        View view = View.inflate(getContext(), R.layout.fragment_book_open_dialog, null);
        dialog.setContentView(view);
        binding = FragmentBookOpenDialogBinding.bind(view);

        GenreMatcher genreMatcher = new GenreMatcher();
        // These three flags decide row visibility. For example, an ebook hides both the library
        // row and the app row, while a paper book that only matches the genre rule hides just the
        // library row.
        boolean isEbook = AppUtil.isEbook(book);
        boolean isOriginal = AppUtil.isOriginal(book);
        boolean isJpegenre = genreMatcher.isMatch(book);
        AppUtil.showRakutenBooks(book.bookId, book.isbn);
        boolean installedRakutenBooks =
                AppUtil.isBooksEnabled(getContext(), "jp.co.valvilio.books");
        binding.calilLayout
                .setVisibility((isEbook || isOriginal || isJpegenre) ? View.GONE : View.VISIBLE);
        // The app row appears only when the package "jp.co.valvilio.books" is installed and the
        // book is neither an ebook nor original.
        if (installedRakutenBooks)
            binding.rakutenBooksLayout
                    .setVisibility((isEbook || isOriginal) ? View.GONE : View.VISIBLE);
        else binding.rakutenBooksLayout.setVisibility(View.GONE);

        // The dialog stays open while the detail request runs. The subscription is tracked so
        // onDestroy can cancel it, and fetchDetail closes the dialog once a result arrives.
        binding.rakutenLayout.setOnClickListener(v -> {
            subscriptions.add(fetchDetail(book));
        });

        binding.rakutenBooksLayout.setOnClickListener(v -> {

            // When no URL can be built, nothing is opened, but the dialog is still dismissed
            // below.
            Uri url = AppUtil.getRakutenBooksUrl(book.bookId, book.isbn);
            if (url != null) {
                if(AppUtil.isInstalledRakutenBooks()) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(url);
                    startActivity(intent);
                } else {
                    // Check if Google Play exists on the device
                    Intent marketIntent = new Intent(Intent.ACTION_VIEW);
                    marketIntent.setData(Uri.parse("market://details?id=jp.co.valvilio.books"));

                    if (marketIntent.resolveActivity(getContext().getPackageManager()) != null)
                    {
                        startActivity(marketIntent);
                    }
                }
            }
            dismiss();
        });

        binding.calilLayout.setOnClickListener(v -> {
            // The web view title is the domain of the built URL, and the friendly title is a fixed
            // prefix, a colon and the book title.
            String url = AppUtil.getCalilUrl(book.title, book.isbn);
            String title = AppUtil.getUrlDomain(url);
            String friendlyTitle = "カーリル" + ":" + book.title;
            WebViewActivity.start(getActivity(), url, title, friendlyTitle, 1);
            dismiss();
        });

        binding.cancelButton.setOnClickListener(v -> dismiss());

        // The inflated view's parent is the sheet container, and the hide callback is attached
        // only when its layout params carry a BottomSheetBehavior. Any exception, such as a null
        // parent, is caught and printed so the dialog still shows.
        try {
            if (((View) view.getParent()).getLayoutParams() instanceof CoordinatorLayout.LayoutParams) {
                CoordinatorLayout.Behavior behavior =
                        ((CoordinatorLayout.LayoutParams) ((View) view.getParent())
                                .getLayoutParams()).getBehavior();
                if (behavior != null && behavior instanceof BottomSheetBehavior) {
                    ((BottomSheetBehavior) behavior).setBottomSheetCallback(mBottomSheetBehaviorCallback);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the detail on the io scheduler and delivers it on the main thread. The second argument
     * tells the repository whether the genre id marks the book as foreign. When the request fails,
     * onError does nothing and the sheet remains showing.
     */
    private Subscription fetchDetail(Book book) {
        return bookRepository.getDetail(book.bookId, AppUtil.isForeignBook(book.genreId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<jp.co.valvilio.readee.data.entity.Book>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(jp.co.valvilio.readee.data.entity.Book book) {

                        // An empty URL ends with a toast, shown only if the fragment is still
                        // attached, and dismiss() is called either way.
                        if (StringUtil.isEmpty(book.rakutenUrl)) {
                            if(getActivity() != null) {
                                Toast.makeText(getActivity(), R.string.book_rakutenurl_empty, Toast.LENGTH_SHORT).show();
                            }
                            dismiss();

                        } else {
                            // An empty affiliateUrl preference means the fetched URL is opened.
                            // Otherwise the stored affiliateUrl is opened in its place. Both get
                            // the same fixed query suffix appended after a "?", and the title is
                            // taken from whichever URL is used.
                            if (TextUtils.isEmpty(spHelper.getString("affiliateUrl"))){
                                String friendlyTitle = "楽天ブックス" + ":" + book.title;
                                String title = AppUtil.getUrlDomain(book.rakutenUrl);
                                WebViewActivity.start(getActivity(), book.rakutenUrl+ "?scid=wi_rea_item_bkslink_02", title, friendlyTitle, 1);
                                dismiss();
                            } else {
                                String friendlyTitle= "楽天ブックス" + ":" + book.title;
                                String title = AppUtil.getUrlDomain(spHelper.getString("affiliateUrl"));
                                WebViewActivity.start(getActivity(), spHelper.getString("affiliateUrl")+ "?scid=wi_rea_item_bkslink_02", title, friendlyTitle, 1);
                                dismiss();
                            }
                        }
                    }
                });
    }
}
