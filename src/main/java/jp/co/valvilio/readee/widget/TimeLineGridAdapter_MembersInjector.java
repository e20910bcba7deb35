/*
 * Fills the injected fields of a TimeLineGridAdapter from two providers. injectMembers gets a
 * context and then a book repository, and passes each to a static setter. The setters write the
 * adapter's package-private fields directly, which is why those fields cannot be private, and each
 * setter can also be called on its own.
 */
package jp.co.valvilio.readee.widget;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

import jp.co.valvilio.readee.data.repository.BookRepository;

public final class TimeLineGridAdapter_MembersInjector implements MembersInjector<TimeLineGridAdapter> {
  private final Provider<Context> contextProvider;

  private final Provider<BookRepository> bookRepositoryProvider;

  public TimeLineGridAdapter_MembersInjector(
      Provider<Context> contextProvider, Provider<BookRepository> bookRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.bookRepositoryProvider = bookRepositoryProvider;
  }

  public static MembersInjector<TimeLineGridAdapter> create(
      Provider<Context> contextProvider, Provider<BookRepository> bookRepositoryProvider) {
    return new TimeLineGridAdapter_MembersInjector(contextProvider, bookRepositoryProvider);
  }

  @Override
  public void injectMembers(TimeLineGridAdapter instance) {
    // Each provider is asked once per call, so an injection receives whatever instance the
    // provider returns at that moment.
    injectContext(instance, contextProvider.get());
    injectBookRepository(instance, bookRepositoryProvider.get());
  }

  @Named("fragmentContext")
  public static void injectContext(TimeLineGridAdapter instance, Context context) {
    instance.context = context;
  }

  public static void injectBookRepository(
      TimeLineGridAdapter instance, BookRepository bookRepository) {
    instance.bookRepository = bookRepository;
  }
}
