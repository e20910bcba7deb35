package jp.co.valvilio.readee.di.component;

import javax.inject.Provider;
import jp.co.valvilio.readee.data.manager.BookShelfAutoRegisterManager;
import jp.co.valvilio.readee.data.prefs.SpHelper;
import jp.co.valvilio.readee.data.repository.AuthenticationRepository;
import jp.co.valvilio.readee.data.repository.AuthorRepository;
import jp.co.valvilio.readee.data.repository.BookImageRepository;
import jp.co.valvilio.readee.data.repository.BookRepository;
import jp.co.valvilio.readee.data.repository.BookShelvesRepository;
import jp.co.valvilio.readee.data.repository.BookshelfConditionRepository;
import jp.co.valvilio.readee.data.repository.GenreRepository;
import jp.co.valvilio.readee.data.repository.PublisherRepository;
import jp.co.valvilio.readee.data.repository.TagRepository;
import jp.co.valvilio.readee.data.util.RHelper;
import jp.co.valvilio.readee.di.module.AppModule;
import jp.co.valvilio.readee.di.module.AppModule_ProvideCompositeSubscriptionFactory;
import jp.co.valvilio.readee.di.module.FragmentModule;
import jp.co.valvilio.readee.di.module.FragmentModule_ContextFactory;
import jp.co.valvilio.readee.view.activity.ActivityNavigator;
import jp.co.valvilio.readee.view.fragment.BookAddDialogFragment;
import jp.co.valvilio.readee.view.fragment.BookAddDialogFragment_MembersInjector;
import jp.co.valvilio.readee.view.fragment.FansRankFragment;
import jp.co.valvilio.readee.view.fragment.FansRankFragment_MembersInjector;
import jp.co.valvilio.readee.view.fragment.ReadStatusEditDialogFragment;
import jp.co.valvilio.readee.view.fragment.ReviewRankFragment;
import jp.co.valvilio.readee.view.fragment.ReviewRankFragment_MembersInjector;
import jp.co.valvilio.readee.view.fragment.SecondFragment;
import jp.co.valvilio.readee.view.fragment.SecondFragment_MembersInjector;
import jp.co.valvilio.readee.view.fragment.SeriesDisplayFragment;
import jp.co.valvilio.readee.view.fragment.SeriesDisplayFragment_MembersInjector;
import jp.co.valvilio.readee.view.fragment.TimeLineFragment;
import jp.co.valvilio.readee.view.fragment.detail.BookEditFragment;
import jp.co.valvilio.readee.view.fragment.detail.BookEditFragment_MembersInjector;
import jp.co.valvilio.readee.view.fragment.detail.DataEditFragment;
import jp.co.valvilio.readee.view.fragment.detail.DataEditFragment_MembersInjector;
import jp.co.valvilio.readee.view.fragment.detail.MyPageWebFragment;
import jp.co.valvilio.readee.view.fragment.detail.MyPageWebFragment_MembersInjector;
import jp.co.valvilio.readee.view.newbook.NewBookAddDialogFragment;
import jp.co.valvilio.readee.view.newbook.NewBookAddDialogFragment_MembersInjector;
import jp.co.valvilio.readee.widget.RecommendTimeLineGridAdapter;
import jp.co.valvilio.readee.widget.RecommendTimeLineGridAdapter_MembersInjector;

/**
 * Holds the app-wide providers and the module. The nested component classes are non-static, so
 * every fragment injection reads these same outer fields.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * These provider fields are not final. They must be assigned before any inject method runs, or
   * the first get() on a null field throws NullPointerException.
   */
  private Provider<ActivityNavigator> provideActivityNavigatorProvider;

  private Provider<SpHelper> provideSpHelperProvider;

  private Provider<RHelper> provideRHelperProvider;

  private Provider<AuthenticationRepository> authenticationRepositoryProvider;

  private Provider<BookRepository> bookRepositoryProvider;

  private Provider<GenreRepository> genreRepositoryProvider;

  private Provider<BookshelfConditionRepository> bookshelfConditionRepositoryProvider;

  private Provider<AuthorRepository> authorRepositoryProvider;

  private Provider<BookShelvesRepository> bookShelvesRepositoryProvider;

  private Provider<BookShelfAutoRegisterManager> bookShelfAutoRegisterManagerProvider;

  private Provider<BookImageRepository> bookImageRepositoryProvider;

  private Provider<PublisherRepository> publisherRepositoryProvider;

  private Provider<TagRepository> tagRepositoryProvider;

  /**
   * Kept so the subscription factory can be called with it on each injection. It is final, so
   * every fragment sees the same module instance.
   */
  private final AppModule appModule;

  /**
   * Inner class, so it can reach the outer providers without copying them.
   */
  private final class ActivityComponentImpl implements ActivityComponent {

    /**
     * Pairs a fragment module with the outer app-level providers. Only the adapter's context
     * depends on the fragment module.
     */
    private final class FragmentComponentImpl implements FragmentComponent {
      private final FragmentModule fragmentModule;

      /**
       * Leaves the fragment's fields as they were. A caller may still invoke this safely, but
       * nothing is assigned.
       */
      @Override
      public void inject(TimeLineFragment fragment) {
        // Do nothing.
      }

      @Override
      public void inject(ReadStatusEditDialogFragment fragment) {
        // Do nothing.
      }

      /**
       * Each setter writes a separate member, and get() runs at injection time. The same instance
       * is returned so the caller can use it directly.
       */
      private SecondFragment injectSecondFragment(SecondFragment instance) {
        SecondFragment_MembersInjector.injectRepository(
            instance, bookShelvesRepositoryProvider.get());
        // The module method is called on every injection instead of going through a stored
        // provider. Each fragment therefore gets whatever the module returns per call, and nothing
        // is cached here.
        SecondFragment_MembersInjector.injectSubscriptions(
            instance, AppModule_ProvideCompositeSubscriptionFactory
                .provideCompositeSubscription(appModule));
        SecondFragment_MembersInjector.injectSpHelper(
            instance, provideSpHelperProvider.get());
        SecondFragment_MembersInjector.injectNavigater(
            instance, provideActivityNavigatorProvider.get());
        SecondFragment_MembersInjector.injectBookRepository(
            instance, bookRepositoryProvider.get());
        return instance;
      }

      /**
       * Receives the same four dependencies as FansRankFragment. Keep both in step if one gains a
       * member.
       */
      private ReviewRankFragment injectReviewRankFragment(ReviewRankFragment instance) {
        ReviewRankFragment_MembersInjector.injectSubscriptions(
            instance, AppModule_ProvideCompositeSubscriptionFactory
                .provideCompositeSubscription(appModule));
        ReviewRankFragment_MembersInjector.injectAuthenticationRepository(
            instance, authenticationRepositoryProvider.get());
        ReviewRankFragment_MembersInjector.injectRHelper(
            instance, provideRHelperProvider.get());
        ReviewRankFragment_MembersInjector.injectSpHelper(
            instance, provideSpHelperProvider.get());
        return instance;
      }

      private FansRankFragment injectFansRankFragment(FansRankFragment instance) {
        FansRankFragment_MembersInjector.injectSubscriptions(
            instance, AppModule_ProvideCompositeSubscriptionFactory
                .provideCompositeSubscription(appModule));
        FansRankFragment_MembersInjector.injectAuthenticationRepository(
            instance, authenticationRepositoryProvider.get());
        FansRankFragment_MembersInjector.injectRHelper(
            instance, provideRHelperProvider.get());
        FansRankFragment_MembersInjector.injectSpHelper(
            instance, provideSpHelperProvider.get());
        return instance;
      }

      /**
       * get() is called once per setter, so a provider that creates new objects hands each field
       * its own instance.
       */
      private DataEditFragment injectDataEditFragment(DataEditFragment instance) {
        DataEditFragment_MembersInjector.injectBookRepository(
            instance, bookRepositoryProvider.get());
        DataEditFragment_MembersInjector.injectAuthorRepository(
            instance, authorRepositoryProvider.get());
        DataEditFragment_MembersInjector.injectPublisherRepository(
            instance, publisherRepositoryProvider.get());
        DataEditFragment_MembersInjector.injectBookShelvesRepository(
            instance, bookShelvesRepositoryProvider.get());
        DataEditFragment_MembersInjector.injectBookImageRepository(
            instance, bookImageRepositoryProvider.get());
        DataEditFragment_MembersInjector.injectTagRepository(
            instance, tagRepositoryProvider.get());
        DataEditFragment_MembersInjector.injectSubscriptions(
            instance, AppModule_ProvideCompositeSubscriptionFactory
                .provideCompositeSubscription(appModule));
        // The image loader comes from a method call on each injection, not from one of the stored
        // providers.
        DataEditFragment_MembersInjector.injectAwsImageLoader(
            instance, getAWSImageLoader());
        DataEditFragment_MembersInjector.injectSpHelper(
            instance, provideSpHelperProvider.get());
        DataEditFragment_MembersInjector.injectBookShelfAutoRegisterManager(
            instance, bookShelfAutoRegisterManagerProvider.get());
        // Both bookshelf setters draw from the same provider. Whether they receive one shared
        // object or two depends on how that provider is scoped, so code that compares the two
        // fields relies on that scoping.
        DataEditFragment_MembersInjector.injectBookShelfsRepository(
            instance, bookShelvesRepositoryProvider.get());
        return instance;
      }

      private BookEditFragment injectBookEditFragment(BookEditFragment instance) {
        BookEditFragment_MembersInjector.injectSubscriptions(
            instance, AppModule_ProvideCompositeSubscriptionFactory
                .provideCompositeSubscription(appModule));
        BookEditFragment_MembersInjector.injectSpHelper(
            instance, provideSpHelperProvider.get());
        BookEditFragment_MembersInjector.injectBookRepository(
            instance, bookRepositoryProvider.get());
        BookEditFragment_MembersInjector.injectAuthorRepository(
            instance, authorRepositoryProvider.get());
        BookEditFragment_MembersInjector.injectBookShelfAutoRegisterManager(
            instance, bookShelfAutoRegisterManagerProvider.get());
        // Same pairing as in DataEditFragment: two setters, one provider, and object identity
        // depends on the provider's scope.
        BookEditFragment_MembersInjector.injectBookShelfsRepository(
            instance, bookShelvesRepositoryProvider.get());
        BookEditFragment_MembersInjector.injectBookShelvesRepository(
            instance, bookShelvesRepositoryProvider.get());
        BookEditFragment_MembersInjector.injectBookshelfConditionRepository(
            instance, bookshelfConditionRepositoryProvider.get());
        BookEditFragment_MembersInjector.injectGenreRepository(
            instance, genreRepositoryProvider.get());
        BookEditFragment_MembersInjector.injectTagRepository(
            instance, tagRepositoryProvider.get());
        BookEditFragment_MembersInjector.injectPublisherRepository(
            instance, publisherRepositoryProvider.get());
        return instance;
      }

      private RecommendTimeLineGridAdapter injectRecommendTimeLineGridAdapter(
          RecommendTimeLineGridAdapter instance) {
        // The context comes from the fragment module, so this adapter can only be injected through
        // a fragment component, never from the activity or app level.
        RecommendTimeLineGridAdapter_MembersInjector.injectContext(
            instance, FragmentModule_ContextFactory.context(fragmentModule));
        RecommendTimeLineGridAdapter_MembersInjector.injectBookRepository(
            instance, bookRepositoryProvider.get());
        return instance;
      }

      /**
       * No subscription holder is injected here, unlike the other detail fragments.
       */
      private MyPageWebFragment injectMyPageWebFragment(MyPageWebFragment instance) {
        MyPageWebFragment_MembersInjector.injectSpHelper(instance, provideSpHelperProvider.get());
        MyPageWebFragment_MembersInjector.injectBookRepository(
            instance, bookRepositoryProvider.get());
        MyPageWebFragment_MembersInjector.injectBookImageRepository(
            instance, bookImageRepositoryProvider.get());
        return instance;
      }

      private BookAddDialogFragment injectBookAddDialogFragment(BookAddDialogFragment instance) {
        BookAddDialogFragment_MembersInjector.injectBookRepository(
            instance, bookRepositoryProvider.get());
        return instance;
      }

      private NewBookAddDialogFragment injectNewBookAddDialogFragment(
          NewBookAddDialogFragment instance) {
        NewBookAddDialogFragment_MembersInjector.injectBookRepository(
            instance, bookRepositoryProvider.get());
        return instance;
      }

      /**
       * Uses the bookshelf provider under the plain repository setter and the book provider
       * separately, so the two repository fields hold different types.
       */
      private SeriesDisplayFragment injectSeriesDisplayFragment(SeriesDisplayFragment instance) {
        SeriesDisplayFragment_MembersInjector.injectSpHelper(
            instance, provideSpHelperProvider.get());
        SeriesDisplayFragment_MembersInjector.injectRepository(
            instance, bookShelvesRepositoryProvider.get());
        SeriesDisplayFragment_MembersInjector.injectSubscriptions(
            instance, AppModule_ProvideCompositeSubscriptionFactory
                .provideCompositeSubscription(appModule));
        SeriesDisplayFragment_MembersInjector.injectBookRepository(
            instance, bookRepositoryProvider.get());
        return instance;
      }
    }
  }

}
