package jp.co.valvilio.readee.di.component;

import javax.inject.Provider;
import jp.co.valvilio.readee.data.manager.BookShelfAutoRegisterManager;
import jp.co.valvilio.readee.data.prefs.SpHelper;
import jp.co.valvilio.readee.data.repository.AuthenticationRepository;
import jp.co.valvilio.readee.data.repository.AuthorRepository;
import jp.co.valvilio.readee.data.repository.BookFilterRepository;
import jp.co.valvilio.readee.data.repository.BookImageRepository;
import jp.co.valvilio.readee.data.repository.BookRepository;
import jp.co.valvilio.readee.data.repository.BookShelvesRepository;
import jp.co.valvilio.readee.data.repository.BookshelfConditionRepository;
import jp.co.valvilio.readee.data.repository.DeletedBooksRepository;
import jp.co.valvilio.readee.data.repository.DeviceTokenRepository;
import jp.co.valvilio.readee.data.repository.GenreRepository;
import jp.co.valvilio.readee.data.repository.NewBookSettingRepository;
import jp.co.valvilio.readee.data.repository.NewBookShelfRepository;
import jp.co.valvilio.readee.data.repository.PublisherRepository;
import jp.co.valvilio.readee.data.repository.TagRepository;
import jp.co.valvilio.readee.data.util.RHelper;
import jp.co.valvilio.readee.di.module.AppModule;
import jp.co.valvilio.readee.di.module.AppModule_ProvideCompositeSubscriptionFactory;
import jp.co.valvilio.readee.util.GcmHelper;
import jp.co.valvilio.readee.util.VibrationHelper;
import jp.co.valvilio.readee.view.activity.ActivityNavigator;
import jp.co.valvilio.readee.view.booksortedit.BookSortEditItemAdapter;
import jp.co.valvilio.readee.view.booksortedit.BookSortEditPageFragment;
import jp.co.valvilio.readee.view.fragment.BookAddDialogFragment;
import jp.co.valvilio.readee.view.fragment.BookAlreadyAddedDialogFragment;
import jp.co.valvilio.readee.view.fragment.BookAlreadyRegisteredDialogFragment;
import jp.co.valvilio.readee.view.fragment.BookAlreadyRegisteredSearchDialogFragment;
import jp.co.valvilio.readee.view.fragment.BookAlreadyRegisteredSearchDialogFragment_MembersInjector;
import jp.co.valvilio.readee.view.fragment.BookImageFragment;
import jp.co.valvilio.readee.view.fragment.BookOpenDialogFragment;
import jp.co.valvilio.readee.view.fragment.BookSearchAddBookResultDialogFragment;
import jp.co.valvilio.readee.view.fragment.BookSearchAddBookResultSearchDialogFragment;
import jp.co.valvilio.readee.view.fragment.FansRankFragment;
import jp.co.valvilio.readee.view.fragment.MyBookShelfFragment;
import jp.co.valvilio.readee.view.fragment.MyBookShelfFragment_MembersInjector;
import jp.co.valvilio.readee.view.fragment.MyBookShelfPageFragment;
import jp.co.valvilio.readee.view.fragment.MyBookShelfPageFragment_MembersInjector;
import jp.co.valvilio.readee.view.fragment.ReviewRankFragment;
import jp.co.valvilio.readee.view.fragment.SecondFragment;
import jp.co.valvilio.readee.view.fragment.SeriesDisplayFragment;
import jp.co.valvilio.readee.view.fragment.SettingFragment;
import jp.co.valvilio.readee.view.fragment.SettingFragment_MembersInjector;
import jp.co.valvilio.readee.view.fragment.TimeLinePageFragment;
import jp.co.valvilio.readee.view.fragment.TwoPageFragment;
import jp.co.valvilio.readee.view.fragment.detail.BookEditFragment;
import jp.co.valvilio.readee.view.fragment.detail.DataEditFragment;
import jp.co.valvilio.readee.view.fragment.detail.MyDataTabFragment;
import jp.co.valvilio.readee.view.fragment.detail.MyPageWebFragment;
import jp.co.valvilio.readee.view.fragment.detail.ReviewTabFragment;
import jp.co.valvilio.readee.view.fragment.detail.ReviewTabFragmentWeb;
import jp.co.valvilio.readee.view.newbook.NewBookAddDialogFragment;
import jp.co.valvilio.readee.view.newbook.NewBookGridAdapter;
import jp.co.valvilio.readee.view.newbook.NewBookListAdapter;
import jp.co.valvilio.readee.view.newbook.NewBookShelfFragment;
import jp.co.valvilio.readee.view.newbook.NewBookShelfFragment_MembersInjector;
import jp.co.valvilio.readee.view.newbook.NewBookShelfPageFragment;
import jp.co.valvilio.readee.view.setting.BookFilterListFragment;
import jp.co.valvilio.readee.view.setting.BookFilterListFragment2;
import jp.co.valvilio.readee.view.setting.BookFilterListFragment2_MembersInjector;
import jp.co.valvilio.readee.view.setting.BookFilterListFragment_MembersInjector;
import jp.co.valvilio.readee.view.setting.NewBookFilterListFragment;
import jp.co.valvilio.readee.view.setting.NewBookFilterListFragment_MembersInjector;
import jp.co.valvilio.readee.widget.BookGridAdapter;
import jp.co.valvilio.readee.widget.BookGridAdapter_MembersInjector;
import jp.co.valvilio.readee.widget.BookListAdapter;
import jp.co.valvilio.readee.widget.BookListAdapter_MembersInjector;
import jp.co.valvilio.readee.widget.RecommendTimeLineGridAdapter;
import jp.co.valvilio.readee.widget.TimeLineGridAdapter;

/**
 * Root component that holds the application-wide bindings. The nested activity and fragment
 * components reach back into these fields through DaggerAppComponent.this, so every injected
 * fragment or adapter draws from the same set of providers.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Passed to the composite-subscription factory on each injection that needs one. It is final, so
   * the module seen by every nested component is the one given at construction.
   */
  private final AppModule appModule;

  /**
   * The Provider fields are not final and are not set at declaration. Each must be assigned before
   * any inject method runs, or the matching get() call below throws a NullPointerException.
   * Whether get() returns a shared instance or a fresh one depends on how each provider is bound,
   * not on this class.
   */
  private Provider<ActivityNavigator> provideActivityNavigatorProvider;

  private Provider<SpHelper> provideSpHelperProvider;

  private Provider<BookshelfConditionRepository> bookshelfConditionRepositoryProvider;

  private Provider<GenreRepository> genreRepositoryProvider;

  private Provider<AuthorRepository> authorRepositoryProvider;

  private Provider<NewBookSettingRepository> newBookSettingRepositoryProvider;

  private Provider<PublisherRepository> publisherRepositoryProvider;

  private Provider<BookImageRepository> bookImageRepositoryProvider;

  private Provider<RHelper> provideRHelperProvider;

  private Provider<GcmHelper> provideGcmHelperProvider;

  private Provider<VibrationHelper> vibrationHelperProvider;

  private Provider<BookRepository> bookRepositoryProvider;

  private Provider<BookShelvesRepository> bookShelvesRepositoryProvider;

  private Provider<BookShelfAutoRegisterManager> bookShelfAutoRegisterManagerProvider;

  private Provider<NewBookShelfRepository> newBookShelfRepositoryProvider;

  private Provider<AuthenticationRepository> authenticationRepositoryProvider;

  private Provider<DeviceTokenRepository> deviceTokenRepositoryProvider;

  private Provider<BookFilterRepository> bookFilterRepositoryProvider;

  private Provider<DeletedBooksRepository> deletedBooksRepositoryProvider;

  private Provider<TagRepository> tagRepositoryProvider;

  /**
   * Non-static inner class, so it can only exist alongside an enclosing DaggerAppComponent and
   * shares that instance's providers.
   */
  private final class ActivityComponentImpl implements ActivityComponent {

    /**
     * Injects fragments and adapters by setting their members after they are constructed. Until
     * inject(...) has been called on an object, its injected fields remain unset, so callers must
     * inject before touching those dependencies.
     */
    private final class FragmentComponentImpl implements FragmentComponent {

      /**
       * Sets five members on an already-created fragment and hands back the same object. The
       * public inject(BookFilterListFragment) ignores the return value.
       */
      private BookFilterListFragment injectBookFilterListFragment(BookFilterListFragment instance) {
        BookFilterListFragment_MembersInjector.injectBookShelfsRepository(
            instance, DaggerAppComponent.this.bookShelvesRepositoryProvider.get());
        // The module method is called directly here rather than through a stored Provider. Its
        // result is handed straight to this fragment and nothing in this component keeps a
        // reference to it.
        BookFilterListFragment_MembersInjector.injectSubscriptions(
            instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(DaggerAppComponent.this.appModule));
        BookFilterListFragment_MembersInjector.injectBookFilterRepository(
            instance, DaggerAppComponent.this.bookFilterRepositoryProvider.get());
        BookFilterListFragment_MembersInjector.injectBookRepository(
            instance, DaggerAppComponent.this.bookRepositoryProvider.get());
        BookFilterListFragment_MembersInjector.injectSpHelper(
            instance, DaggerAppComponent.this.provideSpHelperProvider.get());
        return instance;
      }

      /**
       * Takes the same set of dependencies as injectBookFilterListFragment, but in a different
       * order and through its own injector class. Changes to one list do not carry over to the
       * other.
       */
      private BookFilterListFragment2 injectBookFilterListFragment2(
          BookFilterListFragment2 instance) {
        BookFilterListFragment2_MembersInjector.injectBookShelvesRepository(
            instance, DaggerAppComponent.this.bookShelvesRepositoryProvider.get());
        BookFilterListFragment2_MembersInjector.injectSubscriptions(
            instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(DaggerAppComponent.this.appModule));
        BookFilterListFragment2_MembersInjector.injectBookFilterRepository(
            instance, DaggerAppComponent.this.bookFilterRepositoryProvider.get());
        BookFilterListFragment2_MembersInjector.injectSpHelper(
            instance, DaggerAppComponent.this.provideSpHelperProvider.get());
        BookFilterListFragment2_MembersInjector.injectBookRepository(
            instance, DaggerAppComponent.this.bookRepositoryProvider.get());
        return instance;
      }

      /**
       * This fragment gets no composite subscription, unlike the other filter-list fragments.
       */
      private NewBookFilterListFragment injectNewBookFilterListFragment(
          NewBookFilterListFragment instance) {
        NewBookFilterListFragment_MembersInjector.injectBookshelfConditionRepository(
            instance, DaggerAppComponent.this.bookshelfConditionRepositoryProvider.get());
        NewBookFilterListFragment_MembersInjector.injectGenreRepository(
            instance, DaggerAppComponent.this.genreRepositoryProvider.get());
        NewBookFilterListFragment_MembersInjector.injectAuthorRepository(
            instance, DaggerAppComponent.this.authorRepositoryProvider.get());
        NewBookFilterListFragment_MembersInjector.injectSpHelper(
            instance, DaggerAppComponent.this.provideSpHelperProvider.get());
        return instance;
      }

      /**
       * Sets eleven members. Several of them share a type with another member on the same
       * fragment.
       */
      private SettingFragment injectSettingFragment(SettingFragment instance) {
        SettingFragment_MembersInjector.injectGcmHelper(
            instance, DaggerAppComponent.this.provideGcmHelperProvider.get());
        SettingFragment_MembersInjector.injectSpHelper(
            instance, DaggerAppComponent.this.provideSpHelperProvider.get());
        SettingFragment_MembersInjector.injectAuthenticationRepository(
            instance, DaggerAppComponent.this.authenticationRepositoryProvider.get());
        SettingFragment_MembersInjector.injectDeviceTokenRepository(
            instance, DaggerAppComponent.this.deviceTokenRepositoryProvider.get());
        SettingFragment_MembersInjector.injectMDeletedBooksRepository(
            instance, DaggerAppComponent.this.deletedBooksRepositoryProvider.get());
        // Each call to this method builds a separate composite subscription. A SettingFragment
        // injected twice therefore ends up with the second one, and the first is no longer
        // referenced by the fragment.
        SettingFragment_MembersInjector.injectSubscriptions(
            instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(DaggerAppComponent.this.appModule));
        SettingFragment_MembersInjector.injectRHelper(
            instance, DaggerAppComponent.this.provideRHelperProvider.get());
        SettingFragment_MembersInjector.injectNavigater(
            instance, DaggerAppComponent.this.provideActivityNavigatorProvider.get());
        // Two separate members take a BookRepository, and each one makes its own get() call. They
        // hold the same object only if bookRepositoryProvider returns the same instance on every
        // call.
        SettingFragment_MembersInjector.injectBookRepository(
            instance, DaggerAppComponent.this.bookRepositoryProvider.get());
        SettingFragment_MembersInjector.injectMBookRepository(
            instance, DaggerAppComponent.this.bookRepositoryProvider.get());
        SettingFragment_MembersInjector.injectBookShelvesRepository(
            instance, DaggerAppComponent.this.bookShelvesRepositoryProvider.get());
        return instance;
      }

      /**
       * Injects the shelf repository under the member named "repository" and the book repository
       * separately. The member names alone do not say which repository type each one holds.
       */
      private MyBookShelfFragment injectMyBookShelfFragment(MyBookShelfFragment instance) {
        MyBookShelfFragment_MembersInjector.injectRepository(
            instance, DaggerAppComponent.this.bookShelvesRepositoryProvider.get());
        MyBookShelfFragment_MembersInjector.injectSubscriptions(
            instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(DaggerAppComponent.this.appModule));
        MyBookShelfFragment_MembersInjector.injectSpHelper(
            instance, DaggerAppComponent.this.provideSpHelperProvider.get());
        MyBookShelfFragment_MembersInjector.injectNavigater(
            instance, DaggerAppComponent.this.provideActivityNavigatorProvider.get());
        MyBookShelfFragment_MembersInjector.injectBookRepository(
            instance, DaggerAppComponent.this.bookRepositoryProvider.get());
        return instance;
      }

      /**
       * This is the widest injection in this component, with fifteen members. Adding or removing a
       * dependency here needs a matching provider field on DaggerAppComponent.
       */
      private NewBookShelfFragment injectNewBookShelfFragment(NewBookShelfFragment instance) {
        NewBookShelfFragment_MembersInjector.injectBookRepository(
            instance, DaggerAppComponent.this.bookRepositoryProvider.get());
        // BookShelvesRepository is injected here and again further down under a second member
        // name. That makes two get() calls, and they share an instance only if the provider
        // returns the same one each time.
        NewBookShelfFragment_MembersInjector.injectBookShelvesRepository(
            instance, DaggerAppComponent.this.bookShelvesRepositoryProvider.get());
        NewBookShelfFragment_MembersInjector.injectBookShelfAutoRegisterManager(
            instance, DaggerAppComponent.this.bookShelfAutoRegisterManagerProvider.get());
        NewBookShelfFragment_MembersInjector.injectRHelper(
            instance, DaggerAppComponent.this.provideRHelperProvider.get());
        NewBookShelfFragment_MembersInjector.injectNewBookSettingRepository(
            instance, DaggerAppComponent.this.newBookSettingRepositoryProvider.get());
        NewBookShelfFragment_MembersInjector.injectNewBookShelfRepository(
            instance, DaggerAppComponent.this.newBookShelfRepositoryProvider.get());
        NewBookShelfFragment_MembersInjector.injectVibrationHelper(
            instance, DaggerAppComponent.this.vibrationHelperProvider.get());
        NewBookShelfFragment_MembersInjector.injectSpHelper(
            instance, DaggerAppComponent.this.provideSpHelperProvider.get());
        NewBookShelfFragment_MembersInjector.injectSubscriptions(
            instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(DaggerAppComponent.this.appModule));
        NewBookShelfFragment_MembersInjector.injectBookShelfsRepository(
            instance, DaggerAppComponent.this.bookShelvesRepositoryProvider.get());
        NewBookShelfFragment_MembersInjector.injectBookshelfConditionRepository(
            instance, DaggerAppComponent.this.bookshelfConditionRepositoryProvider.get());
        NewBookShelfFragment_MembersInjector.injectGenreRepository(
            instance, DaggerAppComponent.this.genreRepositoryProvider.get());
        NewBookShelfFragment_MembersInjector.injectTagRepository(
            instance, DaggerAppComponent.this.tagRepositoryProvider.get());
        NewBookShelfFragment_MembersInjector.injectAuthorRepository(
            instance, DaggerAppComponent.this.authorRepositoryProvider.get());
        NewBookShelfFragment_MembersInjector.injectPublisherRepository(
            instance, DaggerAppComponent.this.publisherRepositoryProvider.get());
        NewBookShelfFragment_MembersInjector.injectBookImageRepository(
            instance, DaggerAppComponent.this.bookImageRepositoryProvider.get());
        return instance;
      }

      /**
       * Here "repository" receives the BookRepository, while in injectMyBookShelfFragment the same
       * member name receives the BookShelvesRepository.
       */
      private MyBookShelfPageFragment injectMyBookShelfPageFragment(
          MyBookShelfPageFragment instance) {
        MyBookShelfPageFragment_MembersInjector.injectBookShelvesRepository(
            instance, DaggerAppComponent.this.bookShelvesRepositoryProvider.get());
        MyBookShelfPageFragment_MembersInjector.injectRepository(
            instance, DaggerAppComponent.this.bookRepositoryProvider.get());
        MyBookShelfPageFragment_MembersInjector.injectBookImageRepository(
            instance, DaggerAppComponent.this.bookImageRepositoryProvider.get());
        MyBookShelfPageFragment_MembersInjector.injectSubscriptions(
            instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(DaggerAppComponent.this.appModule));
        MyBookShelfPageFragment_MembersInjector.injectNavigater(
            instance, DaggerAppComponent.this.provideActivityNavigatorProvider.get());
        MyBookShelfPageFragment_MembersInjector.injectSpHelper(
            instance, DaggerAppComponent.this.provideSpHelperProvider.get());
        return instance;
      }

      /**
       * Adapters are injected through the fragment component as well, so they can only be injected
       * where a FragmentComponentImpl is available.
       */
      private BookGridAdapter injectBookGridAdapter(BookGridAdapter instance) {
        BookGridAdapter_MembersInjector.injectBookRepository(
            instance, DaggerAppComponent.this.bookRepositoryProvider.get());
        BookGridAdapter_MembersInjector.injectBookImageRepository(
            instance, DaggerAppComponent.this.bookImageRepositoryProvider.get());
        BookGridAdapter_MembersInjector.injectSpHelper(
            instance, DaggerAppComponent.this.provideSpHelperProvider.get());
        return instance;
      }

      /**
       * Matches the grid adapter's dependencies plus the shelf repository.
       */
      private BookListAdapter injectBookListAdapter(BookListAdapter instance) {
        BookListAdapter_MembersInjector.injectBookImageRepository(
            instance, DaggerAppComponent.this.bookImageRepositoryProvider.get());
        BookListAdapter_MembersInjector.injectBookRepository(
            instance, DaggerAppComponent.this.bookRepositoryProvider.get());
        BookListAdapter_MembersInjector.injectBookShelvesRepository(
            instance, DaggerAppComponent.this.bookShelvesRepositoryProvider.get());
        BookListAdapter_MembersInjector.injectSpHelper(
            instance, DaggerAppComponent.this.provideSpHelperProvider.get());
        return instance;
      }

      /**
       * Sets only three members, and the book repository goes into the member named
       * "MBookRepository".
       */
      private BookAlreadyRegisteredSearchDialogFragment injectBookAlreadyRegisteredSearchDialogFragment(
          BookAlreadyRegisteredSearchDialogFragment instance) {
        BookAlreadyRegisteredSearchDialogFragment_MembersInjector.injectBookImageRepository(
            instance, DaggerAppComponent.this.bookImageRepositoryProvider.get());
        BookAlreadyRegisteredSearchDialogFragment_MembersInjector.injectAuthorRepository(
            instance, DaggerAppComponent.this.authorRepositoryProvider.get());
        BookAlreadyRegisteredSearchDialogFragment_MembersInjector.injectMBookRepository(
            instance, DaggerAppComponent.this.bookRepositoryProvider.get());
        return instance;
      }

      /**
       * The public inject methods only delegate to the private helpers and drop the returned
       * instance. Each overload is chosen by the static type of its argument, so a subclass passed
       * as its parent type is injected as the parent.
       */
      @Override
      public void inject(BookFilterListFragment fragment) {
        injectBookFilterListFragment(fragment);
      }

      @Override
      public void inject(BookFilterListFragment2 fragment) {
        injectBookFilterListFragment2(fragment);
      }

      @Override
      public void inject(NewBookFilterListFragment fragment) {
        injectNewBookFilterListFragment(fragment);
      }

      @Override
      public void inject(BookAlreadyRegisteredSearchDialogFragment fragment) {
        injectBookAlreadyRegisteredSearchDialogFragment(fragment);
      }

      @Override
      public void inject(BookAlreadyRegisteredDialogFragment fragment) {
        injectBookAlreadyRegisteredDialogFragment(fragment);
      }

      @Override
      public void inject(BookAlreadyAddedDialogFragment fragment) {
        injectBookAlreadyAddedDialogFragment(fragment);
      }

      @Override
      public void inject(BookSearchAddBookResultDialogFragment fragment) {
        injectBookSearchAddBookResultDialogFragment(fragment);
      }

      @Override
      public void inject(BookSearchAddBookResultSearchDialogFragment fragment) {
        injectBookSearchAddBookResultSearchDialogFragment(fragment);
      }

      @Override
      public void inject(BookImageFragment fragment) {
        injectBookImageFragment(fragment);
      }

      @Override
      public void inject(NewBookShelfPageFragment fragment) {
        injectNewBookShelfPageFragment(fragment);
      }

      @Override
      public void inject(MyDataTabFragment fragment) {
        injectMyDataTabFragment(fragment);
      }

      @Override
      public void inject(ReviewTabFragment fragment) {
        injectReviewTabFragment(fragment);
      }

      /**
       * The parameter is named web, but it is handled the same way as the fragment overloads.
       */
      @Override
      public void inject(ReviewTabFragmentWeb web) {
        injectReviewTabFragmentWeb(web);
      }

      /**
       * The adapter overloads follow the same delegation pattern as the fragment ones.
       */
      @Override
      public void inject(NewBookGridAdapter adapter) {
        injectNewBookGridAdapter(adapter);
      }

      @Override
      public void inject(NewBookListAdapter adapter) {
        injectNewBookListAdapter(adapter);
      }

      @Override
      public void inject(BookSortEditPageFragment fragment) {
        injectBookSortEditPageFragment(fragment);
      }

      @Override
      public void inject(TimeLinePageFragment fragment) {
        injectTimeLinePageFragment(fragment);
      }

      @Override
      public void inject(TwoPageFragment fragment) {
        injectTwoPageFragment(fragment);
      }

      @Override
      public void inject(TimeLineGridAdapter adapter) {
        injectTimeLineGridAdapter(adapter);
      }

      @Override
      public void inject(BookSortEditItemAdapter adapter) {
        injectBookSortEditItemAdapter(adapter);
      }

      @Override
      public void inject(BookOpenDialogFragment fragment) {
        injectBookOpenDialogFragment(fragment);
      }

      @Override
      public void inject(SecondFragment fragment) {
        injectSecondFragment(fragment);
      }

      @Override
      public void inject(ReviewRankFragment fragment) {
        injectReviewRankFragment(fragment);
      }

      @Override
      public void inject(FansRankFragment fragment) {
        injectFansRankFragment(fragment);
      }

      @Override
      public void inject(DataEditFragment fragment) {
        injectDataEditFragment(fragment);
      }

      @Override
      public void inject(BookEditFragment fragment) {
        injectBookEditFragment(fragment);
      }

      @Override
      public void inject(RecommendTimeLineGridAdapter adapter) {
        injectRecommendTimeLineGridAdapter(adapter);
      }

      @Override
      public void inject(MyPageWebFragment fragment) {
        injectMyPageWebFragment(fragment);
      }

      @Override
      public void inject(BookAddDialogFragment fragment) {
        injectBookAddDialogFragment(fragment);
      }

      @Override
      public void inject(NewBookAddDialogFragment fragment) {
        injectNewBookAddDialogFragment(fragment);
      }

      @Override
      public void inject(SeriesDisplayFragment fragment) {
        injectSeriesDisplayFragment(fragment);
      }

    }
  }
}
