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
import jp.co.valvilio.readee.data.repository.DeviceTokenRepository;
import jp.co.valvilio.readee.data.repository.GenreRepository;
import jp.co.valvilio.readee.data.repository.PublisherRepository;
import jp.co.valvilio.readee.data.repository.TagRepository;
import jp.co.valvilio.readee.data.repository.TwitterApiRepository;
import jp.co.valvilio.readee.data.util.RHelper;
import jp.co.valvilio.readee.di.module.AppModule;
import jp.co.valvilio.readee.di.module.AppModule_ProvideCompositeSubscriptionFactory;
import jp.co.valvilio.readee.util.GcmHelper;
import jp.co.valvilio.readee.util.ServerLogUtils;
import jp.co.valvilio.readee.util.VibrationHelper;
import jp.co.valvilio.readee.view.activity.BarcodeReaderActivity;
import jp.co.valvilio.readee.view.activity.BarcodeReaderActivity_MembersInjector;
import jp.co.valvilio.readee.view.activity.BarcodeReaderBookShelfSelectActivity;
import jp.co.valvilio.readee.view.activity.BarcodeReaderBookShelfSelectActivity_MembersInjector;
import jp.co.valvilio.readee.view.activity.BaseActivity_MembersInjector;
import jp.co.valvilio.readee.view.activity.BookImagePickupActivity;
import jp.co.valvilio.readee.view.activity.BookImagePickupActivity_MembersInjector;
import jp.co.valvilio.readee.view.activity.BookPropertyEditActivity;
import jp.co.valvilio.readee.view.activity.BookPropertyEditActivity_MembersInjector;
import jp.co.valvilio.readee.view.activity.BookReviewEditActivity;
import jp.co.valvilio.readee.view.activity.BookReviewEditActivity_MembersInjector;
import jp.co.valvilio.readee.view.activity.BookSearchSelectStatusActivity;
import jp.co.valvilio.readee.view.activity.BookShelfSelectActivity;
import jp.co.valvilio.readee.view.activity.BookShelfSelectActivity_MembersInjector;
import jp.co.valvilio.readee.view.activity.BookTagEditActivity;
import jp.co.valvilio.readee.view.activity.BookTagEditActivity_MembersInjector;
import jp.co.valvilio.readee.view.setting.ConditionString;

/**
 * Holds one Provider per dependency and the AppModule that ActivityComponentImpl reads when
 * filling activity fields. Provider fields are not final, so every one of them must be assigned
 * before any inject method runs; a provider that is still null throws NullPointerException at its
 * first get().
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * The only module kept here. Every subscriptions field in the inject methods is produced from
   * it, once per field.
   */
  private final AppModule appModule;
  private Provider<AuthenticationRepository> authenticationRepositoryProvider;
  private Provider<TwitterApiRepository> twitterApiRepositoryProvider;
  private Provider<BookRepository> bookRepositoryProvider;
  private Provider<GenreRepository> genreRepositoryProvider;
  private Provider<DeviceTokenRepository> deviceTokenRepositoryProvider;
  private Provider<BookShelvesRepository> bookShelvesRepositoryProvider;
  private Provider<GcmHelper> provideGcmHelperProvider;
  private Provider<BookFilterRepository> bookFilterRepositoryProvider;
  private Provider<BookshelfConditionRepository> bookshelfConditionRepositoryProvider;
  private Provider<ConditionString> conditionStringProvider;
  private Provider<ServerLogUtils> mServerLogUtilsProvider;
  private Provider<TagRepository> tagRepositoryProvider;
  private Provider<AuthorRepository> authorRepositoryProvider;
  private Provider<PublisherRepository> publisherRepositoryProvider;
  private Provider<SpHelper> provideSpHelperProvider;
  private Provider<RHelper> provideRHelperProvider;
  private Provider<VibrationHelper> vibrationHelperProvider;
  private Provider<BookImageRepository> bookImageRepositoryProvider;
  private Provider<BookShelfAutoRegisterManager> bookShelfAutoRegisterManagerProvider;

  /**
   * Inner, not static, so each inject method reads the enclosing component's providers and
   * appModule directly. Every method fills the BaseActivity fields first, then the activity's own
   * fields, and returns the same instance it was given.
   */
  private final class ActivityComponentImpl implements ActivityComponent {

    /**
     * Fills the seven BaseActivity fields, then the review screen's own fields. The book and shelf
     * repositories are each fetched again for the subclass, so whether base and subclass share one
     * object depends on how the provider is scoped.
     */
    private BookReviewEditActivity injectBookReviewEditActivity(
        BookReviewEditActivity instance) {
      // Every inject method starts with this same sequence of seven BaseActivity calls. A
      // dependency added to BaseActivity has to be added to each method, or that activity is left
      // with the field unset.
      BaseActivity_MembersInjector.injectAuthenticationRepository(
          instance, authenticationRepositoryProvider.get());
      // The factory is called separately here and again for the subclass field below. The two
      // subscriptions fields are the same object only if the factory always returns the same one.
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
      BookReviewEditActivity_MembersInjector.injectBookRepository(
          instance, bookRepositoryProvider.get());
      BookReviewEditActivity_MembersInjector.injectSubscriptions(
          instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      BookReviewEditActivity_MembersInjector.injectBookShelfAutoRegisterManager(
          instance, bookShelfAutoRegisterManagerProvider.get());
      BookReviewEditActivity_MembersInjector.injectBookShelfsRepository(
          instance, bookShelvesRepositoryProvider.get());
      BookReviewEditActivity_MembersInjector.injectSpHelper(instance, provideSpHelperProvider.get());
      BookReviewEditActivity_MembersInjector.injectRHelper(instance, provideRHelperProvider.get());
      return instance;
    }

    /**
     * Takes the most dependencies of any method here: the seven base fields plus fourteen of its
     * own.
     */
    private BookShelfSelectActivity injectBookShelfSelectActivity(BookShelfSelectActivity instance) {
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
      // bookShelvesRepositoryProvider.get() is used three times on this instance: once for the
      // base field and once each for injectBookShelfsRepository and injectBookShelvesRepository.
      // Removing either subclass call leaves that field unset.
      BookShelfSelectActivity_MembersInjector.injectBookShelfsRepository(
          instance, bookShelvesRepositoryProvider.get());
      BookShelfSelectActivity_MembersInjector.injectBookShelvesRepository(
          instance, bookShelvesRepositoryProvider.get());
      BookShelfSelectActivity_MembersInjector.injectBookRepository(
          instance, bookRepositoryProvider.get());
      BookShelfSelectActivity_MembersInjector.injectSubscriptions(
          instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      BookShelfSelectActivity_MembersInjector.injectBookShelfAutoRegisterManager(
          instance, bookShelfAutoRegisterManagerProvider.get());
      BookShelfSelectActivity_MembersInjector.injectBookshelfConditionRepository(
          instance, bookshelfConditionRepositoryProvider.get());
      // Fed from a provider named like a field (mServerLogUtilsProvider). BookShelfSelectActivity
      // is the only activity here that receives it.
      BookShelfSelectActivity_MembersInjector.injectMServerLogUtils(
          instance, mServerLogUtilsProvider.get());
      BookShelfSelectActivity_MembersInjector.injectConditionString(
          instance, conditionStringProvider.get());
      BookShelfSelectActivity_MembersInjector.injectBookFilterRepository(
          instance, bookFilterRepositoryProvider.get());
      BookShelfSelectActivity_MembersInjector.injectGenreRepository(
          instance, genreRepositoryProvider.get());
      BookShelfSelectActivity_MembersInjector.injectTagRepository(
          instance, tagRepositoryProvider.get());
      BookShelfSelectActivity_MembersInjector.injectAuthorRepository(
          instance, authorRepositoryProvider.get());
      BookShelfSelectActivity_MembersInjector.injectPublisherRepository(
          instance, publisherRepositoryProvider.get());
      return instance;
    }

    /**
     * Base fields first, then tag editing needs the tag repository alongside the book, shelf and
     * auto-register dependencies.
     */
    private BookTagEditActivity injectBookTagEditActivity(BookTagEditActivity instance) {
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
      BookTagEditActivity_MembersInjector.injectBookRepository(
          instance, bookRepositoryProvider.get());
      BookTagEditActivity_MembersInjector.injectTagRepository(instance, tagRepositoryProvider.get());
      BookTagEditActivity_MembersInjector.injectSubscriptions(
          instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      BookTagEditActivity_MembersInjector.injectBookShelfAutoRegisterManager(
          instance, bookShelfAutoRegisterManagerProvider.get());
      BookTagEditActivity_MembersInjector.injectBookShelfsRepository(
          instance, bookShelvesRepositoryProvider.get());
      return instance;
    }

    /**
     * Besides the seven base fields, the only dependency set on this activity is a second
     * subscriptions field.
     */
    private BookPropertyEditActivity injectBookPropertyEditActivity(
        BookPropertyEditActivity instance) {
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
      // A separate factory call from the base subscriptions above. Dropping it leaves the subclass
      // field unset even though the base one is filled.
      BookPropertyEditActivity_MembersInjector.injectSubscriptions(
          instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      return instance;
    }

    /**
     * The only method that takes the image repository and an image loader. The loader comes from
     * getAWSImageLoader() on the enclosing component rather than from a Provider field.
     */
    private BookImagePickupActivity injectBookImagePickupActivity(
        BookImagePickupActivity instance) {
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
      BookImagePickupActivity_MembersInjector.injectBookImageRepository(
          instance, bookImageRepositoryProvider.get());
      BookImagePickupActivity_MembersInjector.injectBookRepository(
          instance, bookRepositoryProvider.get());
      // Called once per injection. Whether repeated injections share a loader depends on what
      // getAWSImageLoader() returns.
      BookImagePickupActivity_MembersInjector.injectAwsImageLoader(
          instance, getAWSImageLoader());
      BookImagePickupActivity_MembersInjector.injectSubscriptions(
          instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      BookImagePickupActivity_MembersInjector.injectBookShelfAutoRegisterManager(
          instance, bookShelfAutoRegisterManagerProvider.get());
      BookImagePickupActivity_MembersInjector.injectBookShelfsRepository(
          instance, bookShelvesRepositoryProvider.get());
      return instance;
    }

    /**
     * The only activity here given a VibrationHelper. Along with BookReviewEditActivity, it is
     * also given the SpHelper.
     */
    private BarcodeReaderActivity injectBarcodeReaderActivity(
        BarcodeReaderActivity instance) {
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
      BarcodeReaderActivity_MembersInjector.injectBookRepository(
          instance, bookRepositoryProvider.get());
      // The shelf repository is set twice on this class, through injectBookShelvesRepository and
      // again through injectBookShelfsRepository below, plus once for the base field. Each call
      // does its own get().
      BarcodeReaderActivity_MembersInjector.injectBookShelvesRepository(
          instance, bookShelvesRepositoryProvider.get());
      BarcodeReaderActivity_MembersInjector.injectGenreRepository(
          instance, genreRepositoryProvider.get());
      BarcodeReaderActivity_MembersInjector.injectBookShelfAutoRegisterManager(
          instance, bookShelfAutoRegisterManagerProvider.get());
      BarcodeReaderActivity_MembersInjector.injectSubscriptions(
          instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      BarcodeReaderActivity_MembersInjector.injectVibrationHelper(
          instance, vibrationHelperProvider.get());
      BarcodeReaderActivity_MembersInjector.injectSpHelper(instance, provideSpHelperProvider.get());
      BarcodeReaderActivity_MembersInjector.injectBookShelfsRepository(
          instance, bookShelvesRepositoryProvider.get());
      return instance;
    }

    /**
     * Apart from the base fields, this activity receives only the shelf repository, the book
     * repository and its own subscriptions.
     */
    private BarcodeReaderBookShelfSelectActivity injectBarcodeReaderBookShelfSelectActivity(
        BarcodeReaderBookShelfSelectActivity instance) {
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
      BarcodeReaderBookShelfSelectActivity_MembersInjector.injectBookShelvesRepository(
          instance, bookShelvesRepositoryProvider.get());
      BarcodeReaderBookShelfSelectActivity_MembersInjector.injectBookRepository(
          instance, bookRepositoryProvider.get());
      BarcodeReaderBookShelfSelectActivity_MembersInjector.injectSubscriptions(
          instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      return instance;
    }

    /**
     * No activity-specific injector is called: only the seven BaseActivity fields are filled. A
     * field added later to BookSearchSelectStatusActivity stays unset until a matching call is
     * added here.
     */
    private BookSearchSelectStatusActivity injectBookSearchSelectStatusActivity(
        BookSearchSelectStatusActivity instance) {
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
      return instance;
    }
  }
}
