/*
 * Fills two fields of NewBookListAdapter, a Context and a BookImageRepository, by writing values
 * straight into the adapter. The injector keeps one Provider per dependency. injectMembers pulls a
 * value from each Provider and passes it to a static setter. Those setters can also be called on
 * their own with ready values.
 */
package jp.co.valvilio.readee.view.newbook;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

import jp.co.valvilio.readee.data.repository.BookImageRepository;

public final class NewBookListAdapter_MembersInjector implements MembersInjector<NewBookListAdapter> {
  private final Provider<Context> contextProvider;

  private final Provider<BookImageRepository> bookImageRepositoryProvider;

  public NewBookListAdapter_MembersInjector(Provider<Context> contextProvider,
      Provider<BookImageRepository> bookImageRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.bookImageRepositoryProvider = bookImageRepositoryProvider;
  }

  public static MembersInjector<NewBookListAdapter> create(Provider<Context> contextProvider,
      Provider<BookImageRepository> bookImageRepositoryProvider) {
    return new NewBookListAdapter_MembersInjector(contextProvider, bookImageRepositoryProvider);
  }

  @Override
  public void injectMembers(NewBookListAdapter instance) {
    // The Context is set before the image repository. Each get() runs once per injectMembers call,
    // so the adapter holds whatever the Provider returns at that moment.
    injectContext(instance, contextProvider.get());
    injectBookImageRepository(instance, bookImageRepositoryProvider.get());
  }

  /**
   * This qualifier names the Context binding that this setter expects: the one named
   * fragmentContext.
   */
  @Named("fragmentContext")
  public static void injectContext(NewBookListAdapter instance, Context context) {
    instance.context = context;
  }

  public static void injectBookImageRepository(NewBookListAdapter instance,
      BookImageRepository bookImageRepository) {
    instance.bookImageRepository = bookImageRepository;
  }
}
