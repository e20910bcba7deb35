package jp.co.valvilio.readee.di.component;

import javax.inject.Provider;
import jp.co.valvilio.readee.data.manager.BookShelfAutoRegisterManager;
import jp.co.valvilio.readee.data.prefs.SpHelper;
import jp.co.valvilio.readee.data.repository.AuthenticationRepository;
import jp.co.valvilio.readee.data.repository.AuthorRepository;
import jp.co.valvilio.readee.data.repository.BookImageRepository;
import jp.co.valvilio.readee.data.repository.BookRepository;
import jp.co.valvilio.readee.data.repository.BookShelvesRepository;
import jp.co.valvilio.readee.data.repository.DeviceTokenRepository;
import jp.co.valvilio.readee.data.repository.InquiryRepository;
import jp.co.valvilio.readee.data.repository.TwitterApiRepository;
import jp.co.valvilio.readee.di.module.AppModule;
import jp.co.valvilio.readee.di.module.AppModule_ProvideCompositeSubscriptionFactory;
import jp.co.valvilio.readee.util.GcmHelper;
import jp.co.valvilio.readee.util.ServerLogUtils;
import jp.co.valvilio.readee.util.VibrationHelper;
import jp.co.valvilio.readee.view.activity.AuthorSelect2Activity;
import jp.co.valvilio.readee.view.activity.AuthorSelect2Activity_MembersInjector;
import jp.co.valvilio.readee.view.activity.AuthorSelectActivity;
import jp.co.valvilio.readee.view.activity.AuthorSelectActivity_MembersInjector;
import jp.co.valvilio.readee.view.activity.BaseActivity_MembersInjector;
import jp.co.valvilio.readee.view.activity.BookEditActivity;
import jp.co.valvilio.readee.view.activity.BookEditActivity_MembersInjector;
import jp.co.valvilio.readee.view.activity.BookImageActivity;
import jp.co.valvilio.readee.view.activity.BookImageActivity_MembersInjector;
import jp.co.valvilio.readee.view.activity.BookImageSelectTargetActivity;
import jp.co.valvilio.readee.view.activity.BookManualRegisterActivity;
import jp.co.valvilio.readee.view.activity.BookManualRegisterActivity_MembersInjector;
import jp.co.valvilio.readee.view.activity.FilterTopActivity;
import jp.co.valvilio.readee.view.activity.FilterTopActivity_MembersInjector;
import jp.co.valvilio.readee.view.activity.FilterTopForMyBookShelf;
import jp.co.valvilio.readee.view.activity.FilterTopForMyBookShelf_MembersInjector;
import jp.co.valvilio.readee.view.activity.InquiryActivity;
import jp.co.valvilio.readee.view.activity.InquiryConfirmActivity;
import jp.co.valvilio.readee.view.activity.InquiryConfirmActivity_MembersInjector;
import jp.co.valvilio.readee.view.activity.InquiryStatusSelectActivity;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterBaseActivity_MembersInjector;

/**
 * Builds the app-wide dependencies once and fills the injected fields of each activity from them.
 * Activities get only what their own classes and their base classes declare.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Every inject method calls get() on these providers, so they must be assigned before any
   * activity is injected. Whether get() hands back one shared object or a fresh one is decided by
   * each provider, not here.
   */
  private Provider<AuthenticationRepository> authenticationRepositoryProvider;

  private Provider<BookRepository> bookRepositoryProvider;

  private Provider<TwitterApiRepository> twitterApiRepositoryProvider;

  private Provider<InquiryRepository> inquiryRepositoryProvider;

  private Provider<ServerLogUtils> mServerLogUtilsProvider;

  private Provider<BookShelvesRepository> bookShelvesRepositoryProvider;

  private Provider<GcmHelper> provideGcmHelperProvider;

  private Provider<DeviceTokenRepository> deviceTokenRepositoryProvider;

  private Provider<BookShelfAutoRegisterManager> bookShelfAutoRegisterManagerProvider;

  private Provider<AuthorRepository> authorRepositoryProvider;

  private Provider<SpHelper> provideSpHelperProvider;

  private Provider<BookImageRepository> bookImageRepositoryProvider;

  private Provider<VibrationHelper> vibrationHelperProvider;

  /**
   * Passed to the subscription factory on every call, so all subscription fields come from this
   * one module instance.
   */
  private final AppModule appModule;

  // Injects dependencies into the activities and filter screens.
  private final class ActivityComponentImpl implements ActivityComponent {

    /**
     * Base activity fields are set first, then the fields this class declares. The same repository
     * is fetched again for each field that needs it, so two fields share one object only if that
     * provider returns the same instance every time.
     */
    private BookEditActivity injectBookEditActivity(BookEditActivity instance) {
      BaseActivity_MembersInjector.injectAuthenticationRepository(instance, authenticationRepositoryProvider.get());
      // The factory is called once for each subscription field rather than through a stored
      // provider. The base field and a subclass field share one subscription only if the module
      // method returns the same object on each call.
      BaseActivity_MembersInjector.injectSubscriptions(instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      BaseActivity_MembersInjector.injectBookShelvesRepository(instance, bookShelvesRepositoryProvider.get());
      BaseActivity_MembersInjector.injectGcmHelper(instance, provideGcmHelperProvider.get());
      BaseActivity_MembersInjector.injectDeviceTokenRepository(instance, deviceTokenRepositoryProvider.get());
      BaseActivity_MembersInjector.injectMBookRepository(instance, bookRepositoryProvider.get());
      BaseActivity_MembersInjector.injectTwitterApiRepository(instance, twitterApiRepositoryProvider.get());
      // The base class already received a book repository through get() above. This field gets its
      // own get() result.
      BookEditActivity_MembersInjector.injectBookRepository(instance, bookRepositoryProvider.get());
      BookEditActivity_MembersInjector.injectBookShelfAutoRegisterManager(instance, bookShelfAutoRegisterManagerProvider.get());
      BookEditActivity_MembersInjector.injectBookShelfsRepository(instance, bookShelvesRepositoryProvider.get());
      BookEditActivity_MembersInjector.injectBookImageRepository(instance, bookImageRepositoryProvider.get());
      BookEditActivity_MembersInjector.injectAwsImageLoader(instance, getAWSImageLoader());
      // This is a separate field from the base subscription set above and gets its own factory
      // call. Dropping either call leaves that class's field unset.
      BookEditActivity_MembersInjector.injectSubscriptions(instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      return instance;
    }

    /**
     * Same base-first order as the edit screen, but this class declares its fields in a different
     * order. Changing the call order does not change which object a field receives, only when each
     * get() runs.
     */
    private BookImageActivity injectBookImageActivity(BookImageActivity instance) {
      BaseActivity_MembersInjector.injectAuthenticationRepository(instance, authenticationRepositoryProvider.get());
      BaseActivity_MembersInjector.injectSubscriptions(instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      BaseActivity_MembersInjector.injectBookShelvesRepository(instance, bookShelvesRepositoryProvider.get());
      BaseActivity_MembersInjector.injectGcmHelper(instance, provideGcmHelperProvider.get());
      BaseActivity_MembersInjector.injectDeviceTokenRepository(instance, deviceTokenRepositoryProvider.get());
      BaseActivity_MembersInjector.injectMBookRepository(instance, bookRepositoryProvider.get());
      BaseActivity_MembersInjector.injectTwitterApiRepository(instance, twitterApiRepositoryProvider.get());
      BookImageActivity_MembersInjector.injectBookImageRepository(instance, bookImageRepositoryProvider.get());
      BookImageActivity_MembersInjector.injectBookRepository(instance, bookRepositoryProvider.get());
      BookImageActivity_MembersInjector.injectSubscriptions(instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      BookImageActivity_MembersInjector.injectBookShelfAutoRegisterManager(instance, bookShelfAutoRegisterManagerProvider.get());
      BookImageActivity_MembersInjector.injectBookShelfsRepository(instance, bookShelvesRepositoryProvider.get());
      BookImageActivity_MembersInjector.injectAwsImageLoader(instance, getAWSImageLoader());
      return instance;
    }

    /**
     * The edit screen's fields plus a vibration helper. Keep this in step with the fields the
     * class declares, or the extra fields stay unset.
     */
    private BookManualRegisterActivity injectBookManualRegisterActivity(
        BookManualRegisterActivity instance) {
      BaseActivity_MembersInjector.injectAuthenticationRepository(instance, authenticationRepositoryProvider.get());
      BaseActivity_MembersInjector.injectSubscriptions(instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      BaseActivity_MembersInjector.injectBookShelvesRepository(instance, bookShelvesRepositoryProvider.get());
      BaseActivity_MembersInjector.injectGcmHelper(instance, provideGcmHelperProvider.get());
      BaseActivity_MembersInjector.injectDeviceTokenRepository(instance, deviceTokenRepositoryProvider.get());
      BaseActivity_MembersInjector.injectMBookRepository(instance, bookRepositoryProvider.get());
      BaseActivity_MembersInjector.injectTwitterApiRepository(instance, twitterApiRepositoryProvider.get());
      BookManualRegisterActivity_MembersInjector.injectBookShelfAutoRegisterManager(instance, bookShelfAutoRegisterManagerProvider.get());
      BookManualRegisterActivity_MembersInjector.injectBookRepository(instance, bookRepositoryProvider.get());
      BookManualRegisterActivity_MembersInjector.injectBookShelvesRepository(instance, bookShelvesRepositoryProvider.get());
      BookManualRegisterActivity_MembersInjector.injectBookImageRepository(instance, bookImageRepositoryProvider.get());
      BookManualRegisterActivity_MembersInjector.injectAwsImageLoader(instance, getAWSImageLoader());
      // Only this screen takes the vibration helper.
      BookManualRegisterActivity_MembersInjector.injectVibrationHelper(instance, vibrationHelperProvider.get());
      BookManualRegisterActivity_MembersInjector.injectSubscriptions(instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      return instance;
    }

    /**
     * Gets only the base activity fields. If this class ever declares injected fields of its own,
     * calls for them must be added after the base block.
     */
    private BookImageSelectTargetActivity injectBookImageSelectTargetActivity(
        BookImageSelectTargetActivity instance) {
      BaseActivity_MembersInjector.injectAuthenticationRepository(instance, authenticationRepositoryProvider.get());
      BaseActivity_MembersInjector.injectSubscriptions(instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      BaseActivity_MembersInjector.injectBookShelvesRepository(instance, bookShelvesRepositoryProvider.get());
      BaseActivity_MembersInjector.injectGcmHelper(instance, provideGcmHelperProvider.get());
      BaseActivity_MembersInjector.injectDeviceTokenRepository(instance, deviceTokenRepositoryProvider.get());
      BaseActivity_MembersInjector.injectMBookRepository(instance, bookRepositoryProvider.get());
      BaseActivity_MembersInjector.injectTwitterApiRepository(instance, twitterApiRepositoryProvider.get());
      return instance;
    }

    /**
     * Base fields only, like the target-selection screen.
     */
    private InquiryActivity injectInquiryActivity(InquiryActivity instance) {
      BaseActivity_MembersInjector.injectAuthenticationRepository(instance, authenticationRepositoryProvider.get());
      BaseActivity_MembersInjector.injectSubscriptions(instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      BaseActivity_MembersInjector.injectBookShelvesRepository(instance, bookShelvesRepositoryProvider.get());
      BaseActivity_MembersInjector.injectGcmHelper(instance, provideGcmHelperProvider.get());
      BaseActivity_MembersInjector.injectDeviceTokenRepository(instance, deviceTokenRepositoryProvider.get());
      BaseActivity_MembersInjector.injectMBookRepository(instance, bookRepositoryProvider.get());
      BaseActivity_MembersInjector.injectTwitterApiRepository(instance, twitterApiRepositoryProvider.get());
      return instance;
    }

    /**
     * Besides the base fields, this class declares its own repository fields, including a second
     * authentication repository. Both the base and the class field must be filled.
     */
    private InquiryConfirmActivity injectInquiryConfirmActivity(InquiryConfirmActivity instance) {
      BaseActivity_MembersInjector.injectAuthenticationRepository(instance, authenticationRepositoryProvider.get());
      BaseActivity_MembersInjector.injectSubscriptions(instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      BaseActivity_MembersInjector.injectBookShelvesRepository(instance, bookShelvesRepositoryProvider.get());
      BaseActivity_MembersInjector.injectGcmHelper(instance, provideGcmHelperProvider.get());
      BaseActivity_MembersInjector.injectDeviceTokenRepository(instance, deviceTokenRepositoryProvider.get());
      BaseActivity_MembersInjector.injectMBookRepository(instance, bookRepositoryProvider.get());
      BaseActivity_MembersInjector.injectTwitterApiRepository(instance, twitterApiRepositoryProvider.get());
      InquiryConfirmActivity_MembersInjector.injectInquiryRepository(instance, inquiryRepositoryProvider.get());
      InquiryConfirmActivity_MembersInjector.injectBookRepository(instance, bookRepositoryProvider.get());
      // The base block above already set an authentication repository on the base class. This one
      // fills the field this class declares, from a separate get().
      InquiryConfirmActivity_MembersInjector.injectAuthenticationRepository(instance, authenticationRepositoryProvider.get());
      // Only this screen receives the server log utility.
      InquiryConfirmActivity_MembersInjector.injectServerLogUtils(instance, mServerLogUtilsProvider.get());
      InquiryConfirmActivity_MembersInjector.injectBookShelfsRepository(instance, bookShelvesRepositoryProvider.get());
      return instance;
    }

    /**
     * Base fields only.
     */
    private InquiryStatusSelectActivity injectInquiryStatusSelectActivity(
        InquiryStatusSelectActivity instance) {
      BaseActivity_MembersInjector.injectAuthenticationRepository(instance, authenticationRepositoryProvider.get());
      BaseActivity_MembersInjector.injectSubscriptions(instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      BaseActivity_MembersInjector.injectBookShelvesRepository(instance, bookShelvesRepositoryProvider.get());
      BaseActivity_MembersInjector.injectGcmHelper(instance, provideGcmHelperProvider.get());
      BaseActivity_MembersInjector.injectDeviceTokenRepository(instance, deviceTokenRepositoryProvider.get());
      BaseActivity_MembersInjector.injectMBookRepository(instance, bookRepositoryProvider.get());
      BaseActivity_MembersInjector.injectTwitterApiRepository(instance, twitterApiRepositoryProvider.get());
      return instance;
    }

    /**
     * Adds just the bookshelf repository on top of the base fields.
     */
    private FilterTopActivity injectFilterTopActivity(FilterTopActivity instance) {
      BaseActivity_MembersInjector.injectAuthenticationRepository(instance, authenticationRepositoryProvider.get());
      BaseActivity_MembersInjector.injectSubscriptions(instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      BaseActivity_MembersInjector.injectBookShelvesRepository(instance, bookShelvesRepositoryProvider.get());
      BaseActivity_MembersInjector.injectGcmHelper(instance, provideGcmHelperProvider.get());
      BaseActivity_MembersInjector.injectDeviceTokenRepository(instance, deviceTokenRepositoryProvider.get());
      BaseActivity_MembersInjector.injectMBookRepository(instance, bookRepositoryProvider.get());
      BaseActivity_MembersInjector.injectTwitterApiRepository(instance, twitterApiRepositoryProvider.get());
      FilterTopActivity_MembersInjector.injectBookShelfsRepository(instance, bookShelvesRepositoryProvider.get());
      return instance;
    }

    /**
     * Like the filter top screen, plus the SpHelper needed for the bookshelf variant.
     */
    private FilterTopForMyBookShelf injectFilterTopForMyBookShelf(FilterTopForMyBookShelf instance) {
      BaseActivity_MembersInjector.injectAuthenticationRepository(instance, authenticationRepositoryProvider.get());
      BaseActivity_MembersInjector.injectSubscriptions(instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      BaseActivity_MembersInjector.injectBookShelvesRepository(instance, bookShelvesRepositoryProvider.get());
      BaseActivity_MembersInjector.injectGcmHelper(instance, provideGcmHelperProvider.get());
      BaseActivity_MembersInjector.injectDeviceTokenRepository(instance, deviceTokenRepositoryProvider.get());
      BaseActivity_MembersInjector.injectMBookRepository(instance, bookRepositoryProvider.get());
      BaseActivity_MembersInjector.injectTwitterApiRepository(instance, twitterApiRepositoryProvider.get());
      FilterTopForMyBookShelf_MembersInjector.injectBookShelfsRepository(instance, bookShelvesRepositoryProvider.get());
      FilterTopForMyBookShelf_MembersInjector.injectSpHelper(instance, provideSpHelperProvider.get());
      return instance;
    }

    /**
     * Injection follows the class chain: the base activity, then the book filter base, then this
     * class. Each level's subscription field gets its own factory call.
     */
    private AuthorSelectActivity injectAuthorSelectActivity(AuthorSelectActivity instance) {
      BaseActivity_MembersInjector.injectAuthenticationRepository(instance, authenticationRepositoryProvider.get());
      BaseActivity_MembersInjector.injectSubscriptions(instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      BaseActivity_MembersInjector.injectBookShelvesRepository(instance, bookShelvesRepositoryProvider.get());
      BaseActivity_MembersInjector.injectGcmHelper(instance, provideGcmHelperProvider.get());
      BaseActivity_MembersInjector.injectDeviceTokenRepository(instance, deviceTokenRepositoryProvider.get());
      BaseActivity_MembersInjector.injectMBookRepository(instance, bookRepositoryProvider.get());
      BaseActivity_MembersInjector.injectTwitterApiRepository(instance, twitterApiRepositoryProvider.get());
      // The filter base level sits between the base activity and this class. Leaving this call out
      // leaves that level's subscription field unset even though the base one is filled.
      BookFilterBaseActivity_MembersInjector.injectSubscriptions(instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      AuthorSelectActivity_MembersInjector.injectAuthorRepository(instance, authorRepositoryProvider.get());
      return instance;
    }

    /**
     * Same chain as the first author screen, plus a book repository and SpHelper at the leaf
     * level.
     */
    private AuthorSelect2Activity injectAuthorSelect2Activity(AuthorSelect2Activity instance) {
      BaseActivity_MembersInjector.injectAuthenticationRepository(instance, authenticationRepositoryProvider.get());
      BaseActivity_MembersInjector.injectSubscriptions(instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      BaseActivity_MembersInjector.injectBookShelvesRepository(instance, bookShelvesRepositoryProvider.get());
      BaseActivity_MembersInjector.injectGcmHelper(instance, provideGcmHelperProvider.get());
      BaseActivity_MembersInjector.injectDeviceTokenRepository(instance, deviceTokenRepositoryProvider.get());
      BaseActivity_MembersInjector.injectMBookRepository(instance, bookRepositoryProvider.get());
      BaseActivity_MembersInjector.injectTwitterApiRepository(instance, twitterApiRepositoryProvider.get());
      // Filter base subscription, set before this class's own fields, as in the first author
      // screen.
      BookFilterBaseActivity_MembersInjector.injectSubscriptions(instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      AuthorSelect2Activity_MembersInjector.injectBookRepository(instance, bookRepositoryProvider.get());
      AuthorSelect2Activity_MembersInjector.injectAuthorRepository(instance, authorRepositoryProvider.get());
      AuthorSelect2Activity_MembersInjector.injectSpHelper(instance, provideSpHelperProvider.get());
      return instance;
    }
  }
}
