package jp.co.valvilio.readee.di.component;

import javax.inject.Provider;
import jp.co.valvilio.readee.data.repository.AuthenticationRepository;
import jp.co.valvilio.readee.data.repository.BookCountRepository;
import jp.co.valvilio.readee.data.repository.BookFilterRepository;
import jp.co.valvilio.readee.data.repository.BookImageRepository;
import jp.co.valvilio.readee.data.repository.BookRepository;
import jp.co.valvilio.readee.data.repository.BookShelvesRepository;
import jp.co.valvilio.readee.data.repository.DeviceTokenRepository;
import jp.co.valvilio.readee.data.repository.GenreRepository;
import jp.co.valvilio.readee.data.repository.TagRepository;
import jp.co.valvilio.readee.data.repository.TwitterApiRepository;
import jp.co.valvilio.readee.di.module.AppModule;
import jp.co.valvilio.readee.di.module.AppModule_ProvideCompositeSubscriptionFactory;
import jp.co.valvilio.readee.util.GcmHelper;
import jp.co.valvilio.readee.view.activity.BaseActivity_MembersInjector;
import jp.co.valvilio.readee.view.setting.SettingBookShelfBaseActivity_MembersInjector;
import jp.co.valvilio.readee.view.setting.SettingTagListActivity;
import jp.co.valvilio.readee.view.setting.SettingTagListActivity_MembersInjector;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterBaseActivity_MembersInjector;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterGenreSubActivity;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterGenreSubActivity_MembersInjector;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterMemo2Activity;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterMemo2Activity_MembersInjector;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterMemoActivity;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterMemoActivity_MembersInjector;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterRating2Activity;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterRating2Activity_MembersInjector;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterRegisterImage2Activity;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterRegisterImage2Activity_MembersInjector;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterRegisterImageActivity;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterRegisterImageActivity_MembersInjector;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterReview2Activity;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterReview2Activity_MembersInjector;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterReviewActivity;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterReviewActivity_MembersInjector;

/**
 * Generated app component. The nested activity component implementation injects repositories
 * and subscriptions into specific activities.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * These provider fields are not final and are read on every injection. Each must be assigned
   * before any ActivityComponentImpl method runs, or its get() call throws NullPointerException.
   */
  private Provider<TagRepository> tagRepositoryProvider;

  private Provider<BookCountRepository> bookCountRepositoryProvider;

  private Provider<GenreRepository> genreRepositoryProvider;

  private Provider<BookFilterRepository> bookFilterRepositoryProvider;

  private Provider<BookRepository> bookRepositoryProvider;

  private Provider<BookImageRepository> bookImageRepositoryProvider;

  private Provider<BookShelvesRepository> bookShelvesRepositoryProvider;

  private Provider<AuthenticationRepository> authenticationRepositoryProvider;

  private Provider<DeviceTokenRepository> deviceTokenRepositoryProvider;

  private Provider<GcmHelper> provideGcmHelperProvider;

  private Provider<TwitterApiRepository> twitterApiRepositoryProvider;

  /**
   * The module is passed into each provideCompositeSubscription call. It is never replaced after
   * construction.
   */
  private final AppModule appModule;

  /**
   * Each method fills fields from the outermost base class inward: BaseActivity first, then the
   * intermediate base class, then the concrete activity. This means subclass fields are set last
   * and win if the same field is set twice. Every method returns the same instance it was given,
   * after mutating it in place.
   */
  private final class ActivityComponentImpl implements ActivityComponent {
    /**
     * Adds BookFilterRepository on top of the repositories the other BookFilter screens get. The
     * Shelfs/Count order here differs from its siblings, but each call sets an independent field,
     * so the order carries no dependency.
     */
    private BookFilterRating2Activity injectBookFilterRating2Activity(
        BookFilterRating2Activity instance) {
      // Every provider get() is a separate call. Whether two calls return one shared object
      // depends on the binding's scope, not on anything in this class.
      BaseActivity_MembersInjector.injectAuthenticationRepository(
          instance, authenticationRepositoryProvider.get());
      // This subscription is for BaseActivity. A second, separate provideCompositeSubscription
      // call follows for the intermediate base class. The two fields are filled by different
      // calls, so code must not assume they hold the same object.
      BaseActivity_MembersInjector.injectSubscriptions(
          instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      BaseActivity_MembersInjector.injectBookShelvesRepository(
          instance, bookShelvesRepositoryProvider.get());
      BaseActivity_MembersInjector.injectGcmHelper(instance, provideGcmHelperProvider.get());
      BaseActivity_MembersInjector.injectDeviceTokenRepository(
          instance, deviceTokenRepositoryProvider.get());
      // BookRepository is injected here into the base field and again below into the activity's
      // own field. The same holds for BookShelvesRepository. Replacing one binding affects both
      // fields.
      BaseActivity_MembersInjector.injectMBookRepository(instance, bookRepositoryProvider.get());
      BaseActivity_MembersInjector.injectTwitterApiRepository(
          instance, twitterApiRepositoryProvider.get());
      // This is the second subscription field, declared on BookFilterBaseActivity. It is set after
      // the BaseActivity one, from its own factory call.
      BookFilterBaseActivity_MembersInjector.injectSubscriptions(
          instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      // Activity-specific members start here. They depend only on the providers above and not on
      // any field set earlier in this method.
      BookFilterRating2Activity_MembersInjector.injectBookRepository(
          instance, bookRepositoryProvider.get());
      BookFilterRating2Activity_MembersInjector.injectBookShelfsRepository(
          instance, bookShelvesRepositoryProvider.get());
      BookFilterRating2Activity_MembersInjector.injectBookCountRepository(
          instance, bookCountRepositoryProvider.get());
      BookFilterRating2Activity_MembersInjector.injectBookFilterRepository(
          instance, bookFilterRepositoryProvider.get());
      // Returning the argument lets a caller inject and use the activity in one expression. No
      // copy is made.
      return instance;
    }

    /**
     * Memo, Memo2, Review and Review2 share one dependency set: the BaseActivity members, the
     * BookFilterBaseActivity subscription, then Book, BookCount and BookShelfs repositories in
     * that order.
     */
    private BookFilterMemoActivity injectBookFilterMemoActivity(
        BookFilterMemoActivity instance) {
      BaseActivity_MembersInjector.injectAuthenticationRepository(
          instance, authenticationRepositoryProvider.get());
      BaseActivity_MembersInjector.injectSubscriptions(
          instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      BaseActivity_MembersInjector.injectBookShelvesRepository(
          instance, bookShelvesRepositoryProvider.get());
      BaseActivity_MembersInjector.injectGcmHelper(instance, provideGcmHelperProvider.get());
      BaseActivity_MembersInjector.injectDeviceTokenRepository(
          instance, deviceTokenRepositoryProvider.get());
      BaseActivity_MembersInjector.injectMBookRepository(instance, bookRepositoryProvider.get());
      BaseActivity_MembersInjector.injectTwitterApiRepository(
          instance, twitterApiRepositoryProvider.get());
      BookFilterBaseActivity_MembersInjector.injectSubscriptions(
          instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      BookFilterMemoActivity_MembersInjector.injectBookRepository(
          instance, bookRepositoryProvider.get());
      BookFilterMemoActivity_MembersInjector.injectBookCountRepository(
          instance, bookCountRepositoryProvider.get());
      BookFilterMemoActivity_MembersInjector.injectBookShelfsRepository(
          instance, bookShelvesRepositoryProvider.get());
      return instance;
    }

    /**
     * Same dependency set and order as the Memo screen. Keep the two in step if a repository is
     * added to one of them.
     */
    private BookFilterMemo2Activity injectBookFilterMemo2Activity(
        BookFilterMemo2Activity instance) {
      BaseActivity_MembersInjector.injectAuthenticationRepository(
          instance, authenticationRepositoryProvider.get());
      BaseActivity_MembersInjector.injectSubscriptions(
          instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      BaseActivity_MembersInjector.injectBookShelvesRepository(
          instance, bookShelvesRepositoryProvider.get());
      BaseActivity_MembersInjector.injectGcmHelper(instance, provideGcmHelperProvider.get());
      BaseActivity_MembersInjector.injectDeviceTokenRepository(
          instance, deviceTokenRepositoryProvider.get());
      BaseActivity_MembersInjector.injectMBookRepository(instance, bookRepositoryProvider.get());
      BaseActivity_MembersInjector.injectTwitterApiRepository(
          instance, twitterApiRepositoryProvider.get());
      BookFilterBaseActivity_MembersInjector.injectSubscriptions(
          instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      BookFilterMemo2Activity_MembersInjector.injectBookRepository(
          instance, bookRepositoryProvider.get());
      BookFilterMemo2Activity_MembersInjector.injectBookCountRepository(
          instance, bookCountRepositoryProvider.get());
      BookFilterMemo2Activity_MembersInjector.injectBookShelfsRepository(
          instance, bookShelvesRepositoryProvider.get());
      return instance;
    }

    /**
     * Same dependency set as the Memo screens. The Review variant gets no extra repository.
     */
    private BookFilterReviewActivity injectBookFilterReviewActivity(
        BookFilterReviewActivity instance) {
      BaseActivity_MembersInjector.injectAuthenticationRepository(
          instance, authenticationRepositoryProvider.get());
      BaseActivity_MembersInjector.injectSubscriptions(
          instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      BaseActivity_MembersInjector.injectBookShelvesRepository(
          instance, bookShelvesRepositoryProvider.get());
      BaseActivity_MembersInjector.injectGcmHelper(instance, provideGcmHelperProvider.get());
      BaseActivity_MembersInjector.injectDeviceTokenRepository(
          instance, deviceTokenRepositoryProvider.get());
      BaseActivity_MembersInjector.injectMBookRepository(instance, bookRepositoryProvider.get());
      BaseActivity_MembersInjector.injectTwitterApiRepository(
          instance, twitterApiRepositoryProvider.get());
      BookFilterBaseActivity_MembersInjector.injectSubscriptions(
          instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      BookFilterReviewActivity_MembersInjector.injectBookRepository(
          instance, bookRepositoryProvider.get());
      BookFilterReviewActivity_MembersInjector.injectBookCountRepository(
          instance, bookCountRepositoryProvider.get());
      BookFilterReviewActivity_MembersInjector.injectBookShelfsRepository(
          instance, bookShelvesRepositoryProvider.get());
      return instance;
    }

    private BookFilterReview2Activity injectBookFilterReview2Activity(
        BookFilterReview2Activity instance) {
      BaseActivity_MembersInjector.injectAuthenticationRepository(
          instance, authenticationRepositoryProvider.get());
      BaseActivity_MembersInjector.injectSubscriptions(
          instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      BaseActivity_MembersInjector.injectBookShelvesRepository(
          instance, bookShelvesRepositoryProvider.get());
      BaseActivity_MembersInjector.injectGcmHelper(instance, provideGcmHelperProvider.get());
      BaseActivity_MembersInjector.injectDeviceTokenRepository(
          instance, deviceTokenRepositoryProvider.get());
      BaseActivity_MembersInjector.injectMBookRepository(instance, bookRepositoryProvider.get());
      BaseActivity_MembersInjector.injectTwitterApiRepository(
          instance, twitterApiRepositoryProvider.get());
      BookFilterBaseActivity_MembersInjector.injectSubscriptions(
          instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      BookFilterReview2Activity_MembersInjector.injectBookRepository(
          instance, bookRepositoryProvider.get());
      BookFilterReview2Activity_MembersInjector.injectBookCountRepository(
          instance, bookCountRepositoryProvider.get());
      BookFilterReview2Activity_MembersInjector.injectBookShelfsRepository(
          instance, bookShelvesRepositoryProvider.get());
      return instance;
    }

    /**
     * The RegisterImage screens are the only ones that also receive BookImageRepository.
     */
    private BookFilterRegisterImageActivity injectBookFilterRegisterImageActivity(
        BookFilterRegisterImageActivity instance) {
      BaseActivity_MembersInjector.injectAuthenticationRepository(
          instance, authenticationRepositoryProvider.get());
      BaseActivity_MembersInjector.injectSubscriptions(
          instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      BaseActivity_MembersInjector.injectBookShelvesRepository(
          instance, bookShelvesRepositoryProvider.get());
      BaseActivity_MembersInjector.injectGcmHelper(instance, provideGcmHelperProvider.get());
      BaseActivity_MembersInjector.injectDeviceTokenRepository(
          instance, deviceTokenRepositoryProvider.get());
      BaseActivity_MembersInjector.injectMBookRepository(instance, bookRepositoryProvider.get());
      BaseActivity_MembersInjector.injectTwitterApiRepository(
          instance, twitterApiRepositoryProvider.get());
      BookFilterBaseActivity_MembersInjector.injectSubscriptions(
          instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      BookFilterRegisterImageActivity_MembersInjector.injectBookRepository(
          instance, bookRepositoryProvider.get());
      BookFilterRegisterImageActivity_MembersInjector.injectBookCountRepository(
          instance, bookCountRepositoryProvider.get());
      // BookImageRepository is injected between BookCount and BookShelfs. Each call sets its own
      // field, so the position has no effect beyond readability.
      BookFilterRegisterImageActivity_MembersInjector.injectBookImageRepository(
          instance, bookImageRepositoryProvider.get());
      BookFilterRegisterImageActivity_MembersInjector.injectBookShelfsRepository(
          instance, bookShelvesRepositoryProvider.get());
      return instance;
    }

    /**
     * Mirrors the RegisterImage screen exactly, including BookImageRepository.
     */
    private BookFilterRegisterImage2Activity injectBookFilterRegisterImage2Activity(
        BookFilterRegisterImage2Activity instance) {
      BaseActivity_MembersInjector.injectAuthenticationRepository(
          instance, authenticationRepositoryProvider.get());
      BaseActivity_MembersInjector.injectSubscriptions(
          instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      BaseActivity_MembersInjector.injectBookShelvesRepository(
          instance, bookShelvesRepositoryProvider.get());
      BaseActivity_MembersInjector.injectGcmHelper(instance, provideGcmHelperProvider.get());
      BaseActivity_MembersInjector.injectDeviceTokenRepository(
          instance, deviceTokenRepositoryProvider.get());
      BaseActivity_MembersInjector.injectMBookRepository(instance, bookRepositoryProvider.get());
      BaseActivity_MembersInjector.injectTwitterApiRepository(
          instance, twitterApiRepositoryProvider.get());
      BookFilterBaseActivity_MembersInjector.injectSubscriptions(
          instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      BookFilterRegisterImage2Activity_MembersInjector.injectBookRepository(
          instance, bookRepositoryProvider.get());
      BookFilterRegisterImage2Activity_MembersInjector.injectBookCountRepository(
          instance, bookCountRepositoryProvider.get());
      BookFilterRegisterImage2Activity_MembersInjector.injectBookImageRepository(
          instance, bookImageRepositoryProvider.get());
      BookFilterRegisterImage2Activity_MembersInjector.injectBookShelfsRepository(
          instance, bookShelvesRepositoryProvider.get());
      return instance;
    }

    /**
     * The genre screen gets only GenreRepository after the shared base members. It has no
     * activity-level Book, BookCount or BookShelfs field, unlike the other BookFilter screens.
     */
    private BookFilterGenreSubActivity injectBookFilterGenreSubActivity(
        BookFilterGenreSubActivity instance) {
      BaseActivity_MembersInjector.injectAuthenticationRepository(
          instance, authenticationRepositoryProvider.get());
      BaseActivity_MembersInjector.injectSubscriptions(
          instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      BaseActivity_MembersInjector.injectBookShelvesRepository(
          instance, bookShelvesRepositoryProvider.get());
      BaseActivity_MembersInjector.injectGcmHelper(instance, provideGcmHelperProvider.get());
      BaseActivity_MembersInjector.injectDeviceTokenRepository(
          instance, deviceTokenRepositoryProvider.get());
      BaseActivity_MembersInjector.injectMBookRepository(instance, bookRepositoryProvider.get());
      BaseActivity_MembersInjector.injectTwitterApiRepository(
          instance, twitterApiRepositoryProvider.get());
      BookFilterBaseActivity_MembersInjector.injectSubscriptions(
          instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      BookFilterGenreSubActivity_MembersInjector.injectGenreRepository(
          instance, genreRepositoryProvider.get());
      return instance;
    }

    /**
     * This activity's intermediate base is SettingBookShelfBaseActivity, not
     * BookFilterBaseActivity. Its second subscription therefore goes through a different injector
     * class.
     */
    private SettingTagListActivity injectSettingTagListActivity(SettingTagListActivity instance) {
      BaseActivity_MembersInjector.injectAuthenticationRepository(
          instance, authenticationRepositoryProvider.get());
      BaseActivity_MembersInjector.injectSubscriptions(
          instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      BaseActivity_MembersInjector.injectBookShelvesRepository(
          instance, bookShelvesRepositoryProvider.get());
      BaseActivity_MembersInjector.injectGcmHelper(instance, provideGcmHelperProvider.get());
      BaseActivity_MembersInjector.injectDeviceTokenRepository(
          instance, deviceTokenRepositoryProvider.get());
      BaseActivity_MembersInjector.injectMBookRepository(instance, bookRepositoryProvider.get());
      BaseActivity_MembersInjector.injectTwitterApiRepository(
          instance, twitterApiRepositoryProvider.get());
      // This subscription comes from its own provideCompositeSubscription call, separate from the
      // one given to BaseActivity above.
      SettingBookShelfBaseActivity_MembersInjector.injectSubscriptions(
          instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      // TagRepository is used only by this screen among those shown. BookCountRepository is
      // injected here without the BookShelfs field the BookFilter screens receive.
      SettingTagListActivity_MembersInjector.injectTagRepository(
          instance, tagRepositoryProvider.get());
      SettingTagListActivity_MembersInjector.injectBookCountRepository(
          instance, bookCountRepositoryProvider.get());
      return instance;
    }
  }
}
