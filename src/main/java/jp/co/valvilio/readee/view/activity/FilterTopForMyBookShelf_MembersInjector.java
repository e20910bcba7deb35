/*
 * Fills the injectable fields of a FilterTopForMyBookShelf instance from nine Providers that are
 * given at construction. injectMembers first passes seven values to BaseActivity_MembersInjector's
 * static setters for the fields the base class receives. It then sets the class's own
 * bookShelfsRepository and spHelper through the two static methods at the end. Each Provider's
 * get() is called once per injectMembers call, so the binding behind each Provider decides whether
 * the instance receives a shared object or a fresh one.
 */
package jp.co.valvilio.readee.view.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.valvilio.readee.data.prefs.SpHelper;
import jp.co.valvilio.readee.data.repository.AuthenticationRepository;
import jp.co.valvilio.readee.data.repository.BookRepository;
import jp.co.valvilio.readee.data.repository.BookShelvesRepository;
import jp.co.valvilio.readee.data.repository.DeviceTokenRepository;
import jp.co.valvilio.readee.data.repository.TwitterApiRepository;
import jp.co.valvilio.readee.util.GcmHelper;

import rx.subscriptions.CompositeSubscription;

public final class FilterTopForMyBookShelf_MembersInjector
    implements MembersInjector<FilterTopForMyBookShelf> {
  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

  private final Provider<CompositeSubscription> subscriptionsProvider;

  private final Provider<BookShelvesRepository> bookShelvesRepositoryProvider;

  private final Provider<GcmHelper> gcmHelperProvider;

  private final Provider<DeviceTokenRepository> deviceTokenRepositoryProvider;

  private final Provider<BookRepository> mBookRepositoryProvider;

  private final Provider<TwitterApiRepository> twitterApiRepositoryProvider;

  /**
   * A second BookShelvesRepository provider, separate from bookShelvesRepositoryProvider: that one
   * feeds the setter in BaseActivity_MembersInjector, this one feeds this class's own
   * bookShelfsRepository field, and each of the two is resolved on its own.
   */
  private final Provider<BookShelvesRepository> bookShelfsRepositoryProvider;

  private final Provider<SpHelper> spHelperProvider;

  /**
   * Only stores the providers; no dependency is resolved until injectMembers runs.
   */
  public FilterTopForMyBookShelf_MembersInjector(
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<CompositeSubscription> subscriptionsProvider,
      Provider<BookShelvesRepository> bookShelvesRepositoryProvider,
      Provider<GcmHelper> gcmHelperProvider,
      Provider<DeviceTokenRepository> deviceTokenRepositoryProvider,
      Provider<BookRepository> mBookRepositoryProvider,
      Provider<TwitterApiRepository> twitterApiRepositoryProvider,
      Provider<BookShelvesRepository> bookShelfsRepositoryProvider,
      Provider<SpHelper> spHelperProvider) {
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    this.subscriptionsProvider = subscriptionsProvider;
    this.bookShelvesRepositoryProvider = bookShelvesRepositoryProvider;
    this.gcmHelperProvider = gcmHelperProvider;
    this.deviceTokenRepositoryProvider = deviceTokenRepositoryProvider;
    this.mBookRepositoryProvider = mBookRepositoryProvider;
    this.twitterApiRepositoryProvider = twitterApiRepositoryProvider;
    this.bookShelfsRepositoryProvider = bookShelfsRepositoryProvider;
    this.spHelperProvider = spHelperProvider;
  }

  /**
   * Static factory that passes its arguments straight to the constructor, so the argument order
   * must stay the same as the constructor's.
   */
  public static MembersInjector<FilterTopForMyBookShelf> create(
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<CompositeSubscription> subscriptionsProvider,
      Provider<BookShelvesRepository> bookShelvesRepositoryProvider,
      Provider<GcmHelper> gcmHelperProvider,
      Provider<DeviceTokenRepository> deviceTokenRepositoryProvider,
      Provider<BookRepository> mBookRepositoryProvider,
      Provider<TwitterApiRepository> twitterApiRepositoryProvider,
      Provider<BookShelvesRepository> bookShelfsRepositoryProvider,
      Provider<SpHelper> spHelperProvider) {
    return new FilterTopForMyBookShelf_MembersInjector(
        authenticationRepositoryProvider,
        subscriptionsProvider,
        bookShelvesRepositoryProvider,
        gcmHelperProvider,
        deviceTokenRepositoryProvider,
        mBookRepositoryProvider,
        twitterApiRepositoryProvider,
        bookShelfsRepositoryProvider,
        spHelperProvider);
  }

  @Override
  public void injectMembers(FilterTopForMyBookShelf instance) {
    // The base-class values are set first, in the base injector's order, and the subclass's own
    // fields are set afterwards.
    BaseActivity_MembersInjector.injectAuthenticationRepository(
        instance, authenticationRepositoryProvider.get());
    BaseActivity_MembersInjector.injectSubscriptions(instance, subscriptionsProvider.get());
    BaseActivity_MembersInjector.injectBookShelvesRepository(
        instance, bookShelvesRepositoryProvider.get());
    BaseActivity_MembersInjector.injectGcmHelper(instance, gcmHelperProvider.get());
    BaseActivity_MembersInjector.injectDeviceTokenRepository(
        instance, deviceTokenRepositoryProvider.get());
    BaseActivity_MembersInjector.injectMBookRepository(instance, mBookRepositoryProvider.get());
    BaseActivity_MembersInjector.injectTwitterApiRepository(
        instance, twitterApiRepositoryProvider.get());
    // These two fields belong to FilterTopForMyBookShelf itself, so this injector sets them with
    // its own static setters.
    injectBookShelfsRepository(instance, bookShelfsRepositoryProvider.get());
    injectSpHelper(instance, spHelperProvider.get());
  }

  /**
   * A public static setter that writes the field directly with no null check, so passing null
   * clears the field; injectMembers calls it with a freshly resolved value.
   */
  public static void injectBookShelfsRepository(
      FilterTopForMyBookShelf instance, BookShelvesRepository bookShelfsRepository) {
    instance.bookShelfsRepository = bookShelfsRepository;
  }

  /**
   * Works like injectBookShelfsRepository: a direct write to the spHelper field that the instance
   * later reads.
   */
  public static void injectSpHelper(FilterTopForMyBookShelf instance, SpHelper spHelper) {
    instance.spHelper = spHelper;
  }
}
