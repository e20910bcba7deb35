package jp.co.valvilio.readee.di.component;

import javax.inject.Provider;
import jp.co.valvilio.readee.data.manager.BookShelfAutoRegisterManager;
import jp.co.valvilio.readee.data.prefs.SpHelper;
import jp.co.valvilio.readee.data.repository.AuthenticationRepository;
import jp.co.valvilio.readee.data.repository.AuthorRepository;
import jp.co.valvilio.readee.data.repository.BookImageRepository;
import jp.co.valvilio.readee.data.repository.BookMySortRepository;
import jp.co.valvilio.readee.data.repository.BookReadNotesRepository;
import jp.co.valvilio.readee.data.repository.BookRepository;
import jp.co.valvilio.readee.data.repository.BookShelvesRepository;
import jp.co.valvilio.readee.data.repository.BookshelfConditionRepository;
import jp.co.valvilio.readee.data.repository.NewBookSettingRepository;
import jp.co.valvilio.readee.data.repository.NewBookShelfRepository;
import jp.co.valvilio.readee.data.repository.PublisherRepository;
import jp.co.valvilio.readee.data.repository.TagRepository;
import jp.co.valvilio.readee.data.util.RHelper;
import jp.co.valvilio.readee.di.module.AppModule;
import jp.co.valvilio.readee.di.module.AppModule_ProvideCompositeSubscriptionFactory;
import jp.co.valvilio.readee.di.module.FragmentModule;
import jp.co.valvilio.readee.di.module.FragmentModule_ContextFactory;
import jp.co.valvilio.readee.util.VibrationHelper;
import jp.co.valvilio.readee.view.activity.ActivityNavigator;
import jp.co.valvilio.readee.view.booksortedit.BookSortEditItemAdapter;
import jp.co.valvilio.readee.view.booksortedit.BookSortEditItemAdapter_MembersInjector;
import jp.co.valvilio.readee.view.booksortedit.BookSortEditPageFragment;
import jp.co.valvilio.readee.view.booksortedit.BookSortEditPageFragment_MembersInjector;
import jp.co.valvilio.readee.view.fragment.BookAlreadyAddedDialogFragment;
import jp.co.valvilio.readee.view.fragment.BookAlreadyAddedDialogFragment_MembersInjector;
import jp.co.valvilio.readee.view.fragment.BookAlreadyRegisteredDialogFragment;
import jp.co.valvilio.readee.view.fragment.BookAlreadyRegisteredDialogFragment_MembersInjector;
import jp.co.valvilio.readee.view.fragment.BookImageFragment;
import jp.co.valvilio.readee.view.fragment.BookImageFragment_MembersInjector;
import jp.co.valvilio.readee.view.fragment.BookOpenDialogFragment;
import jp.co.valvilio.readee.view.fragment.BookOpenDialogFragment_MembersInjector;
import jp.co.valvilio.readee.view.fragment.BookSearchAddBookResultDialogFragment;
import jp.co.valvilio.readee.view.fragment.BookSearchAddBookResultDialogFragment_MembersInjector;
import jp.co.valvilio.readee.view.fragment.BookSearchAddBookResultSearchDialogFragment;
import jp.co.valvilio.readee.view.fragment.BookSearchAddBookResultSearchDialogFragment_MembersInjector;
import jp.co.valvilio.readee.view.fragment.TimeLinePageFragment;
import jp.co.valvilio.readee.view.fragment.TimeLinePageFragment_MembersInjector;
import jp.co.valvilio.readee.view.fragment.TwoPageFragment;
import jp.co.valvilio.readee.view.fragment.TwoPageFragment_MembersInjector;
import jp.co.valvilio.readee.view.fragment.detail.MyDataTabFragment;
import jp.co.valvilio.readee.view.fragment.detail.MyDataTabFragment_MembersInjector;
import jp.co.valvilio.readee.view.fragment.detail.ReviewTabFragment;
import jp.co.valvilio.readee.view.fragment.detail.ReviewTabFragmentWeb;
import jp.co.valvilio.readee.view.fragment.detail.ReviewTabFragmentWeb_MembersInjector;
import jp.co.valvilio.readee.view.fragment.detail.ReviewTabFragment_MembersInjector;
import jp.co.valvilio.readee.view.newbook.NewBookGridAdapter;
import jp.co.valvilio.readee.view.newbook.NewBookGridAdapter_MembersInjector;
import jp.co.valvilio.readee.view.newbook.NewBookListAdapter;
import jp.co.valvilio.readee.view.newbook.NewBookListAdapter_MembersInjector;
import jp.co.valvilio.readee.view.newbook.NewBookShelfPageFragment;
import jp.co.valvilio.readee.view.newbook.NewBookShelfPageFragment_MembersInjector;
import jp.co.valvilio.readee.widget.TimeLineGridAdapter;
import jp.co.valvilio.readee.widget.TimeLineGridAdapter_MembersInjector;

/**
 * Root object graph behind AppComponent. It holds one Provider per app-wide dependency. The nested
 * activity and fragment components keep none of their own and read these fields through
 * DaggerAppComponent.this, so every screen injected from this graph draws on the same providers.
 */
public final class DaggerAppComponent implements AppComponent {
    /**
     * The Provider fields are not final, so each must be assigned before any inject method below
     * runs. A field still null makes its get() call throw NullPointerException partway through an
     * injection, which leaves the target with only some members set.
     */
    private Provider<SpHelper> provideSpHelperProvider;

    private Provider<RHelper> provideRHelperProvider;

    private Provider<TagRepository> tagRepositoryProvider;

    private Provider<VibrationHelper> vibrationHelperProvider;

    private Provider<BookShelfAutoRegisterManager> bookShelfAutoRegisterManagerProvider;

    private Provider<NewBookShelfRepository> newBookShelfRepositoryProvider;

    private Provider<BookShelvesRepository> bookShelvesRepositoryProvider;

    /**
     * Almost every inject method below calls get() on this provider, once per injection. Whether
     * those calls return one shared repository or a new one each time is decided by the provider,
     * not by this class.
     */
    private Provider<BookRepository> bookRepositoryProvider;

    private Provider<BookImageRepository> bookImageRepositoryProvider;

    private Provider<AuthorRepository> authorRepositoryProvider;

    private Provider<PublisherRepository> publisherRepositoryProvider;

    private Provider<AuthenticationRepository> authenticationRepositoryProvider;

    private Provider<BookshelfConditionRepository> bookshelfConditionRepositoryProvider;

    private Provider<ActivityNavigator> provideActivityNavigatorProvider;

    private Provider<NewBookSettingRepository> newBookSettingRepositoryProvider;

    private Provider<BookMySortRepository> bookMySortRepositoryProvider;

    private Provider<BookReadNotesRepository> bookReadNotesRepositoryProvider;

    /**
     * Kept as a plain module reference, not wrapped in a Provider, because the subscription
     * container is obtained by calling the factory with this module on every injection. Nothing
     * here caches that result, so each injected fragment or adapter gets whatever its own call
     * returns.
     */
    private final AppModule appModule;

    /**
     * Inner, not static, so each instance carries a reference to the enclosing app component and
     * reaches its providers through it.
     */
    private final class ActivityComponentImpl implements ActivityComponent {

        /**
         * Inner class of the activity component, so it keeps both the activity component and the
         * app component reachable for as long as it lives. Only the Context comes from its own
         * module; every other dependency is read from the app-level providers.
         */
        private final class FragmentComponentImpl implements FragmentComponent {

            /**
             * Final, and read only by the three adapter inject methods for their Context. Adapters
             * injected through the same fragment component therefore receive the Context this
             * module supplies.
             */
            private final FragmentModule fragmentModule;

            /**
             * Sets the image, author and book repositories on the dialog. The same instance is
             * returned so the call can be used inline.
             */
            private BookAlreadyRegisteredDialogFragment injectBookAlreadyRegisteredDialogFragment(
                    BookAlreadyRegisteredDialogFragment instance) {
                BookAlreadyRegisteredDialogFragment_MembersInjector.injectBookImageRepository(
                        instance, DaggerAppComponent.this.bookImageRepositoryProvider.get());
                BookAlreadyRegisteredDialogFragment_MembersInjector.injectAuthorRepository(
                        instance, DaggerAppComponent.this.authorRepositoryProvider.get());
                BookAlreadyRegisteredDialogFragment_MembersInjector.injectBookRepository(
                        instance, DaggerAppComponent.this.bookRepositoryProvider.get());
                return instance;
            }

            /**
             * Takes exactly the same three repositories as the already-registered dialog above,
             * each from its own get() call.
             */
            private BookAlreadyAddedDialogFragment injectBookAlreadyAddedDialogFragment(
                    BookAlreadyAddedDialogFragment instance) {
                BookAlreadyAddedDialogFragment_MembersInjector.injectBookImageRepository(
                        instance, DaggerAppComponent.this.bookImageRepositoryProvider.get());
                BookAlreadyAddedDialogFragment_MembersInjector.injectAuthorRepository(instance,
                        DaggerAppComponent.this.authorRepositoryProvider.get());
                BookAlreadyAddedDialogFragment_MembersInjector.injectBookRepository(instance,
                        DaggerAppComponent.this.bookRepositoryProvider.get());
                return instance;
            }

            /**
             * Same three repositories as the dialogs above, plus VibrationHelper.
             */
            private BookSearchAddBookResultDialogFragment injectBookSearchAddBookResultDialogFragment(
                    BookSearchAddBookResultDialogFragment instance) {
                BookSearchAddBookResultDialogFragment_MembersInjector.injectBookRepository(
                        instance, DaggerAppComponent.this.bookRepositoryProvider.get());
                BookSearchAddBookResultDialogFragment_MembersInjector.injectBookImageRepository(
                        instance, DaggerAppComponent.this.bookImageRepositoryProvider.get());
                BookSearchAddBookResultDialogFragment_MembersInjector.injectAuthorRepository(
                        instance, DaggerAppComponent.this.authorRepositoryProvider.get());
                BookSearchAddBookResultDialogFragment_MembersInjector.injectVibrationHelper(
                        instance, DaggerAppComponent.this.vibrationHelperProvider.get());
                return instance;
            }

            /**
             * Mirrors the result dialog above: the same four members from the same providers.
             */
            private BookSearchAddBookResultSearchDialogFragment injectBookSearchAddBookResultSearchDialogFragment(
                    BookSearchAddBookResultSearchDialogFragment instance) {
                BookSearchAddBookResultSearchDialogFragment_MembersInjector.injectBookRepository(
                        instance, DaggerAppComponent.this.bookRepositoryProvider.get());
                BookSearchAddBookResultSearchDialogFragment_MembersInjector
                        .injectBookImageRepository(instance,
                                DaggerAppComponent.this.bookImageRepositoryProvider.get());
                BookSearchAddBookResultSearchDialogFragment_MembersInjector.injectAuthorRepository(
                        instance, DaggerAppComponent.this.authorRepositoryProvider.get());
                BookSearchAddBookResultSearchDialogFragment_MembersInjector.injectVibrationHelper(
                        instance, DaggerAppComponent.this.vibrationHelperProvider.get());
                return instance;
            }

            /**
             * The subscription container is not taken from a Provider field. This dialog gets the
             * result of its own factory call on the app module, alongside the book repository and
             * SpHelper.
             */
            private BookOpenDialogFragment injectBookOpenDialogFragment(
                    BookOpenDialogFragment instance) {
                BookOpenDialogFragment_MembersInjector.injectBookRepository(instance,
                        DaggerAppComponent.this.bookRepositoryProvider.get());
                BookOpenDialogFragment_MembersInjector.injectSubscriptions(instance,
                        AppModule_ProvideCompositeSubscriptionFactory
                                .provideCompositeSubscription(DaggerAppComponent.this.appModule));
                BookOpenDialogFragment_MembersInjector.injectSpHelper(instance,
                        DaggerAppComponent.this.provideSpHelperProvider.get());
                return instance;
            }

            /**
             * Besides two repositories, this fragment gets its own subscription container from a
             * fresh factory call.
             */
            private BookImageFragment injectBookImageFragment(BookImageFragment instance) {
                BookImageFragment_MembersInjector.injectBookImageRepository(instance,
                        DaggerAppComponent.this.bookImageRepositoryProvider.get());
                BookImageFragment_MembersInjector.injectBookRepository(instance,
                        DaggerAppComponent.this.bookRepositoryProvider.get());
                BookImageFragment_MembersInjector.injectSubscriptions(instance,
                        AppModule_ProvideCompositeSubscriptionFactory
                                .provideCompositeSubscription(DaggerAppComponent.this.appModule));
                return instance;
            }

            /**
             * The four repositories come from app-level providers. The subscription container
             * comes from a direct factory call, so it is not drawn from any provider field here.
             */
            private NewBookShelfPageFragment injectNewBookShelfPageFragment(
                    NewBookShelfPageFragment instance) {
                NewBookShelfPageFragment_MembersInjector.injectBookRepository(instance,
                        DaggerAppComponent.this.bookRepositoryProvider.get());
                NewBookShelfPageFragment_MembersInjector.injectNewBookShelfRepository(instance,
                        DaggerAppComponent.this.newBookShelfRepositoryProvider.get());
                NewBookShelfPageFragment_MembersInjector.injectBookshelfConditionRepository(
                        instance, DaggerAppComponent.this.bookshelfConditionRepositoryProvider.get());
                NewBookShelfPageFragment_MembersInjector.injectNewBookSettingRepository(instance,
                        DaggerAppComponent.this.newBookSettingRepositoryProvider.get());
                NewBookShelfPageFragment_MembersInjector
                        .injectSubscriptions(instance,
                                AppModule_ProvideCompositeSubscriptionFactory
                                        .provideCompositeSubscription(
                                                DaggerAppComponent.this.appModule));
                NewBookShelfPageFragment_MembersInjector.injectSpHelper(instance,
                        DaggerAppComponent.this.provideSpHelperProvider.get());
                return instance;
            }

            /**
             * Widest injection in this component: fourteen members, including two that the same
             * provider fills and one image loader taken from a method rather than a field.
             */
            private MyDataTabFragment injectMyDataTabFragment(MyDataTabFragment instance) {
                // injectBookShelfsRepository and injectBookShelvesRepository set two different
                // members from the same provider with separate get() calls. The two members hold
                // the same object only if that provider returns the same one each time.
                MyDataTabFragment_MembersInjector.injectBookShelfsRepository(instance,
                        DaggerAppComponent.this.bookShelvesRepositoryProvider.get());
                MyDataTabFragment_MembersInjector.injectBookRepository(instance,
                        DaggerAppComponent.this.bookRepositoryProvider.get());
                MyDataTabFragment_MembersInjector.injectAuthorRepository(instance,
                        DaggerAppComponent.this.authorRepositoryProvider.get());
                MyDataTabFragment_MembersInjector.injectPublisherRepository(instance,
                        DaggerAppComponent.this.publisherRepositoryProvider.get());
                MyDataTabFragment_MembersInjector.injectBookShelvesRepository(instance,
                        DaggerAppComponent.this.bookShelvesRepositoryProvider.get());
                MyDataTabFragment_MembersInjector.injectBookImageRepository(instance,
                        DaggerAppComponent.this.bookImageRepositoryProvider.get());
                MyDataTabFragment_MembersInjector.injectTagRepository(instance,
                        DaggerAppComponent.this.tagRepositoryProvider.get());
                MyDataTabFragment_MembersInjector.injectSubscriptions(instance,
                        AppModule_ProvideCompositeSubscriptionFactory
                                .provideCompositeSubscription(DaggerAppComponent.this.appModule));
                // The image loader comes from calling a method on the app component, not from a
                // Provider field, so that method runs once for every injection of this fragment.
                MyDataTabFragment_MembersInjector.injectAwsImageLoader(instance,
                        DaggerAppComponent.this.getAWSImageLoader());
                MyDataTabFragment_MembersInjector.injectVibrationHelper(instance,
                        DaggerAppComponent.this.vibrationHelperProvider.get());
                MyDataTabFragment_MembersInjector.injectSpHelper(instance,
                        DaggerAppComponent.this.provideSpHelperProvider.get());
                MyDataTabFragment_MembersInjector.injectRHelper(instance,
                        DaggerAppComponent.this.provideRHelperProvider.get());
                MyDataTabFragment_MembersInjector.injectBookShelfAutoRegisterManager(instance,
                        DaggerAppComponent.this.bookShelfAutoRegisterManagerProvider.get());
                MyDataTabFragment_MembersInjector.injectBookReadNotesRepository(instance,
                        DaggerAppComponent.this.bookReadNotesRepositoryProvider.get());
                return instance;
            }

            private ReviewTabFragment injectReviewTabFragment(ReviewTabFragment instance) {
                ReviewTabFragment_MembersInjector.injectRHelper(instance,
                        DaggerAppComponent.this.provideRHelperProvider.get());
                ReviewTabFragment_MembersInjector.injectSpHelper(instance,
                        DaggerAppComponent.this.provideSpHelperProvider.get());
                ReviewTabFragment_MembersInjector.injectAuthenticationRepository(instance,
                        DaggerAppComponent.this.authenticationRepositoryProvider.get());
                ReviewTabFragment_MembersInjector.injectBookRepository(instance,
                        DaggerAppComponent.this.bookRepositoryProvider.get());
                ReviewTabFragment_MembersInjector.injectSubscriptions(instance,
                        AppModule_ProvideCompositeSubscriptionFactory
                                .provideCompositeSubscription(DaggerAppComponent.this.appModule));
                // injectNavigater is the member name as it stands. The ActivityNavigator still
                // comes from the app-level provider, not from the activity component.
                ReviewTabFragment_MembersInjector.injectNavigater(instance,
                        DaggerAppComponent.this.provideActivityNavigatorProvider.get());
                return instance;
            }

            /**
             * Only SpHelper is set. Unlike ReviewTabFragment, this fragment gets no repositories,
             * navigator or subscription container from here.
             */
            private ReviewTabFragmentWeb injectReviewTabFragmentWeb(
                    ReviewTabFragmentWeb instance) {
                ReviewTabFragmentWeb_MembersInjector.injectSpHelper(instance,
                        DaggerAppComponent.this.provideSpHelperProvider.get());
                return instance;
            }

            /**
             * The Context comes from the fragment module, which ties this adapter to the fragment
             * component that injected it. Every other member, including a fresh subscription
             * container, comes from the app level.
             */
            private NewBookGridAdapter injectNewBookGridAdapter(NewBookGridAdapter instance) {
                // Context is set first, but each member-injector call sets a separate member, and
                // none reads another's result here.
                NewBookGridAdapter_MembersInjector.injectContext(instance,
                        FragmentModule_ContextFactory.context(this.fragmentModule));
                NewBookGridAdapter_MembersInjector.injectBookRepository(instance,
                        DaggerAppComponent.this.bookRepositoryProvider.get());
                NewBookGridAdapter_MembersInjector.injectBookShelvesRepository(instance,
                        DaggerAppComponent.this.bookShelvesRepositoryProvider.get());
                NewBookGridAdapter_MembersInjector.injectNewBookShelfRepository(instance,
                        DaggerAppComponent.this.newBookShelfRepositoryProvider.get());
                NewBookGridAdapter_MembersInjector.injectBookShelfAutoRegisterManager(instance,
                        DaggerAppComponent.this.bookShelfAutoRegisterManagerProvider.get());
                NewBookGridAdapter_MembersInjector.injectVibrationHelper(instance,
                        DaggerAppComponent.this.vibrationHelperProvider.get());
                NewBookGridAdapter_MembersInjector.injectSubscriptions(instance,
                        AppModule_ProvideCompositeSubscriptionFactory
                                .provideCompositeSubscription(DaggerAppComponent.this.appModule));
                NewBookGridAdapter_MembersInjector.injectBookImageRepository(instance,
                        DaggerAppComponent.this.bookImageRepositoryProvider.get());
                return instance;
            }

            /**
             * Narrowest adapter injection: Context and image repository only, with no book
             * repository or subscription container.
             */
            private NewBookListAdapter injectNewBookListAdapter(NewBookListAdapter instance) {
                NewBookListAdapter_MembersInjector.injectContext(instance,
                        FragmentModule_ContextFactory.context(this.fragmentModule));
                NewBookListAdapter_MembersInjector.injectBookImageRepository(instance,
                        DaggerAppComponent.this.bookImageRepositoryProvider.get());
                return instance;
            }

            private BookSortEditPageFragment injectBookSortEditPageFragment(
                    BookSortEditPageFragment instance) {
                BookSortEditPageFragment_MembersInjector.injectBookRepository(instance,
                        DaggerAppComponent.this.bookRepositoryProvider.get());
                BookSortEditPageFragment_MembersInjector.injectBookImageRepository(instance,
                        DaggerAppComponent.this.bookImageRepositoryProvider.get());
                BookSortEditPageFragment_MembersInjector.injectAuthorRepository(instance,
                        DaggerAppComponent.this.authorRepositoryProvider.get());
                BookSortEditPageFragment_MembersInjector.injectBookMySortRepository(instance,
                        DaggerAppComponent.this.bookMySortRepositoryProvider.get());
                BookSortEditPageFragment_MembersInjector.injectBookShelvesRepository(instance,
                        DaggerAppComponent.this.bookShelvesRepositoryProvider.get());
                BookSortEditPageFragment_MembersInjector.injectSpHelper(instance,
                        DaggerAppComponent.this.provideSpHelperProvider.get());
                return instance;
            }

            /**
             * Same six members as TwoPageFragment, in the same order and from the same sources. A
             * change to one list probably belongs in the other.
             */
            private TimeLinePageFragment injectTimeLinePageFragment(TimeLinePageFragment instance) {
                TimeLinePageFragment_MembersInjector.injectSubscriptions(instance,
                        AppModule_ProvideCompositeSubscriptionFactory
                                .provideCompositeSubscription(DaggerAppComponent.this.appModule));
                TimeLinePageFragment_MembersInjector.injectAuthenticationRepository(instance,
                        DaggerAppComponent.this.authenticationRepositoryProvider.get());
                TimeLinePageFragment_MembersInjector.injectBookRepository(instance,
                        DaggerAppComponent.this.bookRepositoryProvider.get());
                TimeLinePageFragment_MembersInjector.injectRHelper(instance,
                        DaggerAppComponent.this.provideRHelperProvider.get());
                TimeLinePageFragment_MembersInjector.injectSpHelper(instance,
                        DaggerAppComponent.this.provideSpHelperProvider.get());
                TimeLinePageFragment_MembersInjector.injectBookImageRepository(instance,
                        DaggerAppComponent.this.bookImageRepositoryProvider.get());
                return instance;
            }

            /**
             * Matches TimeLinePageFragment member for member. The subscription container is set
             * first, from a direct factory call.
             */
            private TwoPageFragment injectTwoPageFragment(TwoPageFragment instance) {
                TwoPageFragment_MembersInjector.injectSubscriptions(instance,
                        AppModule_ProvideCompositeSubscriptionFactory
                                .provideCompositeSubscription(DaggerAppComponent.this.appModule));
                TwoPageFragment_MembersInjector.injectAuthenticationRepository(instance,
                        DaggerAppComponent.this.authenticationRepositoryProvider.get());
                TwoPageFragment_MembersInjector.injectBookRepository(instance,
                        DaggerAppComponent.this.bookRepositoryProvider.get());
                TwoPageFragment_MembersInjector.injectRHelper(instance,
                        DaggerAppComponent.this.provideRHelperProvider.get());
                TwoPageFragment_MembersInjector.injectSpHelper(instance,
                        DaggerAppComponent.this.provideSpHelperProvider.get());
                TwoPageFragment_MembersInjector.injectBookImageRepository(instance,
                        DaggerAppComponent.this.bookImageRepositoryProvider.get());
                return instance;
            }

            /**
             * Gets the fragment-module Context and the book repository only.
             */
            private TimeLineGridAdapter injectTimeLineGridAdapter(TimeLineGridAdapter instance) {
                TimeLineGridAdapter_MembersInjector.injectContext(instance,
                        FragmentModule_ContextFactory.context(this.fragmentModule));
                TimeLineGridAdapter_MembersInjector.injectBookRepository(instance,
                        DaggerAppComponent.this.bookRepositoryProvider.get());
                return instance;
            }

            /**
             * The subscription member is set through injectCompositeSubscription, not
             * injectSubscriptions as on the fragments, but it is fed by the same factory call on
             * the app module.
             */
            private BookSortEditItemAdapter injectBookSortEditItemAdapter(
                    BookSortEditItemAdapter instance) {
                BookSortEditItemAdapter_MembersInjector.injectBookImageRepository(instance,
                        DaggerAppComponent.this.bookImageRepositoryProvider.get());
                BookSortEditItemAdapter_MembersInjector.injectBookRepository(instance,
                        DaggerAppComponent.this.bookRepositoryProvider.get());
                BookSortEditItemAdapter_MembersInjector.injectCompositeSubscription(instance,
                        AppModule_ProvideCompositeSubscriptionFactory
                                .provideCompositeSubscription(DaggerAppComponent.this.appModule));
                BookSortEditItemAdapter_MembersInjector.injectSpHelper(instance,
                        DaggerAppComponent.this.provideSpHelperProvider.get());
                return instance;
            }

        }
    }
}
