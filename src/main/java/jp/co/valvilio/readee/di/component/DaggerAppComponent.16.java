package jp.co.valvilio.readee.di.component;

import javax.inject.Provider;
import jp.co.valvilio.readee.data.prefs.SpHelper;
import jp.co.valvilio.readee.data.repository.AuthenticationRepository;
import jp.co.valvilio.readee.data.repository.BookImageRepository;
import jp.co.valvilio.readee.data.repository.BookRepository;
import jp.co.valvilio.readee.data.repository.BookShelvesRepository;
import jp.co.valvilio.readee.data.repository.DeviceTokenRepository;
import jp.co.valvilio.readee.data.repository.ShopNameHistoryRepository;
import jp.co.valvilio.readee.data.repository.TwitterApiRepository;
import jp.co.valvilio.readee.data.util.RHelper;
import jp.co.valvilio.readee.di.module.AppModule;
import jp.co.valvilio.readee.di.module.AppModule_ProvideCompositeSubscriptionFactory;
import jp.co.valvilio.readee.util.GcmHelper;
import jp.co.valvilio.readee.view.activity.ActivityNavigator;
import jp.co.valvilio.readee.view.activity.BaseActivity_MembersInjector;
import jp.co.valvilio.readee.view.activity.BookImagePropertyEditActivity;
import jp.co.valvilio.readee.view.activity.BookPriceEditActivity;
import jp.co.valvilio.readee.view.activity.BookShelfPropertyEditActivity;
import jp.co.valvilio.readee.view.activity.BookShelfPropertyEditActivity_MembersInjector;
import jp.co.valvilio.readee.view.activity.BookShopNameAllEditActivity;
import jp.co.valvilio.readee.view.activity.BookShopNameAllEditActivity_MembersInjector;
import jp.co.valvilio.readee.view.activity.BookShopNameEditActivity;
import jp.co.valvilio.readee.view.activity.BookShopNameEditActivity_MembersInjector;
import jp.co.valvilio.readee.view.activity.LogoutDeleteActivity;
import jp.co.valvilio.readee.view.activity.LogoutDeleteActivity_MembersInjector;
import jp.co.valvilio.readee.view.activity.MyPageIntroductionActivity;
import jp.co.valvilio.readee.view.activity.MyPageSettingActivity;
import jp.co.valvilio.readee.view.activity.MyPageSettingActivity_MembersInjector;
import jp.co.valvilio.readee.view.activity.PropertyBookMemoEditActivity;
import jp.co.valvilio.readee.view.activity.PropertyBookMemoEditActivity_MembersInjector;
import jp.co.valvilio.readee.view.activity.PublicSettingActivity;
import jp.co.valvilio.readee.view.activity.PublicSettingActivity_MembersInjector;
import jp.co.valvilio.readee.view.activity.RakutenLoginCompleteActivity;
import jp.co.valvilio.readee.view.activity.ReadeeLicenseListActivity;
import jp.co.valvilio.readee.view.setting.bookfilter.BookFilterBaseActivity_MembersInjector;

/**
 * Component that holds one Provider per dependency. The inject methods below call get() on these
 * fields, so each field has to be assigned before any activity is injected. Until then the fields
 * hold null and a get() call would throw NullPointerException.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * The module is handed to the subscription factory on every injection, not wrapped in a
   * Provider, so it is kept for the whole life of the component.
   */
  private final AppModule appModule;
  private Provider<TwitterApiRepository> twitterApiRepositoryProvider;
  private Provider<AuthenticationRepository> authenticationRepositoryProvider;
  private Provider<BookShelvesRepository> bookShelvesRepositoryProvider;
  private Provider<BookRepository> bookRepositoryProvider;
  private Provider<ShopNameHistoryRepository> shopNameHistoryRepositoryProvider;
  private Provider<DeviceTokenRepository> deviceTokenRepositoryProvider;
  private Provider<GcmHelper> provideGcmHelperProvider;
  private Provider<SpHelper> provideSpHelperProvider;
  private Provider<BookImageRepository> bookImageRepositoryProvider;
  private Provider<RHelper> provideRHelperProvider;

  private Provider<ActivityNavigator> provideActivityNavigatorProvider;

  /**
   * Each method fills one activity's fields in place and returns that same instance. The order is
   * always the same: BaseActivity fields first, then any intermediate superclass, then the
   * activity's own fields. Every BaseActivity block sets the same seven fields in the same order.
   * If a field is added to BaseActivity, add its line to every method here, or that activity keeps
   * a null field.
   */
  private final class ActivityComponentImpl implements ActivityComponent {

    /**
     * This activity receives only the BaseActivity fields; nothing of its own is injected.
     */
    private RakutenLoginCompleteActivity injectRakutenLoginCompleteActivity(RakutenLoginCompleteActivity instance) {
      BaseActivity_MembersInjector.injectAuthenticationRepository(instance, authenticationRepositoryProvider.get());
      // Subscriptions come from a direct factory call, not from a Provider, so each injection
      // point gets the result of its own call. Whether those results are distinct objects is up to
      // AppModule, not this class.
      BaseActivity_MembersInjector.injectSubscriptions(instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      BaseActivity_MembersInjector.injectBookShelvesRepository(instance, bookShelvesRepositoryProvider.get());
      BaseActivity_MembersInjector.injectGcmHelper(instance, provideGcmHelperProvider.get());
      BaseActivity_MembersInjector.injectDeviceTokenRepository(instance, deviceTokenRepositoryProvider.get());
      BaseActivity_MembersInjector.injectMBookRepository(instance, bookRepositoryProvider.get());
      BaseActivity_MembersInjector.injectTwitterApiRepository(instance, twitterApiRepositoryProvider.get());
      return instance;
    }

    /**
     * This activity receives only the BaseActivity fields.
     */
    private BookPriceEditActivity injectBookPriceEditActivity(BookPriceEditActivity instance) {
      BaseActivity_MembersInjector.injectAuthenticationRepository(instance, authenticationRepositoryProvider.get());
      BaseActivity_MembersInjector.injectSubscriptions(instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      BaseActivity_MembersInjector.injectBookShelvesRepository(instance, bookShelvesRepositoryProvider.get());
      BaseActivity_MembersInjector.injectGcmHelper(instance, provideGcmHelperProvider.get());
      BaseActivity_MembersInjector.injectDeviceTokenRepository(instance, deviceTokenRepositoryProvider.get());
      BaseActivity_MembersInjector.injectMBookRepository(instance, bookRepositoryProvider.get());
      BaseActivity_MembersInjector.injectTwitterApiRepository(instance, twitterApiRepositoryProvider.get());
      return instance;
    }

    private BookImagePropertyEditActivity injectBookImagePropertyEditActivity(BookImagePropertyEditActivity instance) {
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
     * This activity receives only the BaseActivity fields.
     */
    private ReadeeLicenseListActivity injectReadeeLicenseListActivity(ReadeeLicenseListActivity instance) {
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
     * This activity is filled at three levels: BaseActivity, then BookFilterBaseActivity, then
     * PublicSettingActivity. Each level gets a subscriptions value from a separate factory call.
     * Clearing one level's subscriptions reaches the others only if AppModule returns one shared
     * object.
     */
    private PublicSettingActivity injectPublicSettingActivity(PublicSettingActivity instance) {
      BaseActivity_MembersInjector.injectAuthenticationRepository(instance, authenticationRepositoryProvider.get());
      BaseActivity_MembersInjector.injectSubscriptions(instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      BaseActivity_MembersInjector.injectBookShelvesRepository(instance, bookShelvesRepositoryProvider.get());
      BaseActivity_MembersInjector.injectGcmHelper(instance, provideGcmHelperProvider.get());
      BaseActivity_MembersInjector.injectDeviceTokenRepository(instance, deviceTokenRepositoryProvider.get());
      BaseActivity_MembersInjector.injectMBookRepository(instance, bookRepositoryProvider.get());
      BaseActivity_MembersInjector.injectTwitterApiRepository(instance, twitterApiRepositoryProvider.get());
      // The intermediate level is set after BaseActivity and before the activity's own fields.
      // Keep it in this position when editing.
      BookFilterBaseActivity_MembersInjector.injectSubscriptions(instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      // The image loader comes from a method of the enclosing component, not from a Provider
      // field. It is fetched again for each injection.
      PublicSettingActivity_MembersInjector.injectAwsImageLoader(instance, getAWSImageLoader());
      PublicSettingActivity_MembersInjector.injectSubscriptions(instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      PublicSettingActivity_MembersInjector.injectSpHelper(instance, provideSpHelperProvider.get());
      PublicSettingActivity_MembersInjector.injectBookImageRepository(instance, bookImageRepositoryProvider.get());
      PublicSettingActivity_MembersInjector.injectBookRepository(instance, bookRepositoryProvider.get());
      PublicSettingActivity_MembersInjector.injectRHelper(instance, provideRHelperProvider.get());
      // The navigator is injected here and in no other method shown.
      PublicSettingActivity_MembersInjector.injectNavigator(instance, provideActivityNavigatorProvider.get());
      return instance;
    }

    /**
     * The activity has its own subscriptions field in addition to BaseActivity's. The two are
     * filled by separate factory calls.
     */
    private BookShelfPropertyEditActivity injectBookShelfPropertyEditActivity(BookShelfPropertyEditActivity instance) {
      BaseActivity_MembersInjector.injectAuthenticationRepository(instance, authenticationRepositoryProvider.get());
      BaseActivity_MembersInjector.injectSubscriptions(instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      BaseActivity_MembersInjector.injectBookShelvesRepository(instance, bookShelvesRepositoryProvider.get());
      BaseActivity_MembersInjector.injectGcmHelper(instance, provideGcmHelperProvider.get());
      BaseActivity_MembersInjector.injectDeviceTokenRepository(instance, deviceTokenRepositoryProvider.get());
      BaseActivity_MembersInjector.injectMBookRepository(instance, bookRepositoryProvider.get());
      BaseActivity_MembersInjector.injectTwitterApiRepository(instance, twitterApiRepositoryProvider.get());
      BookShelfPropertyEditActivity_MembersInjector.injectSubscriptions(instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      return instance;
    }

    /**
     * Same shape as the shelf edit method: the BaseActivity fields plus one subscriptions field of
     * the activity's own.
     */
    private PropertyBookMemoEditActivity injectPropertyBookMemoEditActivity(PropertyBookMemoEditActivity instance) {
      BaseActivity_MembersInjector.injectAuthenticationRepository(instance, authenticationRepositoryProvider.get());
      BaseActivity_MembersInjector.injectSubscriptions(instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      BaseActivity_MembersInjector.injectBookShelvesRepository(instance, bookShelvesRepositoryProvider.get());
      BaseActivity_MembersInjector.injectGcmHelper(instance, provideGcmHelperProvider.get());
      BaseActivity_MembersInjector.injectDeviceTokenRepository(instance, deviceTokenRepositoryProvider.get());
      BaseActivity_MembersInjector.injectMBookRepository(instance, bookRepositoryProvider.get());
      BaseActivity_MembersInjector.injectTwitterApiRepository(instance, twitterApiRepositoryProvider.get());
      PropertyBookMemoEditActivity_MembersInjector.injectSubscriptions(instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      return instance;
    }

    /**
     * LogoutDeleteActivity asks for TwitterApiRepository twice. One value goes to BaseActivity's
     * field and one to its own. The two get() calls return the same object only if that provider
     * is scoped.
     */
    private LogoutDeleteActivity injectLogoutDeleteActivity(LogoutDeleteActivity instance) {
      BaseActivity_MembersInjector.injectAuthenticationRepository(instance, authenticationRepositoryProvider.get());
      BaseActivity_MembersInjector.injectSubscriptions(instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      BaseActivity_MembersInjector.injectBookShelvesRepository(instance, bookShelvesRepositoryProvider.get());
      BaseActivity_MembersInjector.injectGcmHelper(instance, provideGcmHelperProvider.get());
      BaseActivity_MembersInjector.injectDeviceTokenRepository(instance, deviceTokenRepositoryProvider.get());
      BaseActivity_MembersInjector.injectMBookRepository(instance, bookRepositoryProvider.get());
      BaseActivity_MembersInjector.injectTwitterApiRepository(instance, twitterApiRepositoryProvider.get());
      // SpHelper and RHelper go to this activity's own fields and are set after all BaseActivity
      // fields.
      LogoutDeleteActivity_MembersInjector.injectSpHelper(instance, provideSpHelperProvider.get());
      LogoutDeleteActivity_MembersInjector.injectRHelper(instance, provideRHelperProvider.get());
      LogoutDeleteActivity_MembersInjector.injectTwitterApiRepository(instance, twitterApiRepositoryProvider.get());
      return instance;
    }

    /**
     * The shop name history repository is used only by the two shop name edit activities. This one
     * and the all-edit variant take the same two extra fields.
     */
    private BookShopNameEditActivity injectBookShopNameEditActivity(BookShopNameEditActivity instance) {
      BaseActivity_MembersInjector.injectAuthenticationRepository(instance, authenticationRepositoryProvider.get());
      BaseActivity_MembersInjector.injectSubscriptions(instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      BaseActivity_MembersInjector.injectBookShelvesRepository(instance, bookShelvesRepositoryProvider.get());
      BaseActivity_MembersInjector.injectGcmHelper(instance, provideGcmHelperProvider.get());
      BaseActivity_MembersInjector.injectDeviceTokenRepository(instance, deviceTokenRepositoryProvider.get());
      BaseActivity_MembersInjector.injectMBookRepository(instance, bookRepositoryProvider.get());
      BaseActivity_MembersInjector.injectTwitterApiRepository(instance, twitterApiRepositoryProvider.get());
      BookShopNameEditActivity_MembersInjector.injectShopNameHistoryRepository(instance, shopNameHistoryRepositoryProvider.get());
      BookShopNameEditActivity_MembersInjector.injectSubscriptions(instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      return instance;
    }

    /**
     * Same extra fields as the single shop name edit: the history repository and a separate
     * subscriptions value.
     */
    private BookShopNameAllEditActivity injectBookShopNameAllEditActivity(BookShopNameAllEditActivity instance) {
      BaseActivity_MembersInjector.injectAuthenticationRepository(instance, authenticationRepositoryProvider.get());
      BaseActivity_MembersInjector.injectSubscriptions(instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      BaseActivity_MembersInjector.injectBookShelvesRepository(instance, bookShelvesRepositoryProvider.get());
      BaseActivity_MembersInjector.injectGcmHelper(instance, provideGcmHelperProvider.get());
      BaseActivity_MembersInjector.injectDeviceTokenRepository(instance, deviceTokenRepositoryProvider.get());
      BaseActivity_MembersInjector.injectMBookRepository(instance, bookRepositoryProvider.get());
      BaseActivity_MembersInjector.injectTwitterApiRepository(instance, twitterApiRepositoryProvider.get());
      BookShopNameAllEditActivity_MembersInjector.injectShopNameHistoryRepository(instance, shopNameHistoryRepositoryProvider.get());
      BookShopNameAllEditActivity_MembersInjector.injectSubscriptions(instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      return instance;
    }

    /**
     * MyPageSettingActivity gets AuthenticationRepository and BookRepository both through
     * BaseActivity and again through its own injector. Each is a separate get() call. Sharing an
     * instance depends on how the provider is scoped, not on this method.
     */
    private MyPageSettingActivity injectMyPageSettingActivity(MyPageSettingActivity instance) {
      BaseActivity_MembersInjector.injectAuthenticationRepository(instance, authenticationRepositoryProvider.get());
      BaseActivity_MembersInjector.injectSubscriptions(instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      BaseActivity_MembersInjector.injectBookShelvesRepository(instance, bookShelvesRepositoryProvider.get());
      BaseActivity_MembersInjector.injectGcmHelper(instance, provideGcmHelperProvider.get());
      BaseActivity_MembersInjector.injectDeviceTokenRepository(instance, deviceTokenRepositoryProvider.get());
      BaseActivity_MembersInjector.injectMBookRepository(instance, bookRepositoryProvider.get());
      BaseActivity_MembersInjector.injectTwitterApiRepository(instance, twitterApiRepositoryProvider.get());
      // This uses the same image loader source as PublicSettingActivity. The rest of its own
      // fields follow in a fixed order after it.
      MyPageSettingActivity_MembersInjector.injectAwsImageLoader(instance, getAWSImageLoader());
      MyPageSettingActivity_MembersInjector.injectSubscriptions(instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      MyPageSettingActivity_MembersInjector.injectSpHelper(instance, provideSpHelperProvider.get());
      MyPageSettingActivity_MembersInjector.injectBookImageRepository(instance, bookImageRepositoryProvider.get());
      MyPageSettingActivity_MembersInjector.injectAuthenticationRepository(instance, authenticationRepositoryProvider.get());
      MyPageSettingActivity_MembersInjector.injectBookRepository(instance, bookRepositoryProvider.get());
      return instance;
    }

    /**
     * This activity receives only the BaseActivity fields.
     */
    private MyPageIntroductionActivity injectMyPageIntroductionActivity(MyPageIntroductionActivity instance) {
      BaseActivity_MembersInjector.injectAuthenticationRepository(instance, authenticationRepositoryProvider.get());
      BaseActivity_MembersInjector.injectSubscriptions(instance, AppModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(appModule));
      BaseActivity_MembersInjector.injectBookShelvesRepository(instance, bookShelvesRepositoryProvider.get());
      BaseActivity_MembersInjector.injectGcmHelper(instance, provideGcmHelperProvider.get());
      BaseActivity_MembersInjector.injectDeviceTokenRepository(instance, deviceTokenRepositoryProvider.get());
      BaseActivity_MembersInjector.injectMBookRepository(instance, bookRepositoryProvider.get());
      BaseActivity_MembersInjector.injectTwitterApiRepository(instance, twitterApiRepositoryProvider.get());
      return instance;
    }
  }
}
