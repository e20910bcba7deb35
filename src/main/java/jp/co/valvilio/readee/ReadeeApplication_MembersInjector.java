package jp.co.valvilio.readee;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.valvilio.readee.data.prefs.SpHelper;
import jp.co.valvilio.readee.data.repository.BookRepository;
import jp.co.valvilio.readee.data.repository.BookShelvesRepository;
import jp.co.valvilio.readee.data.repository.GenreRepository;
import jp.co.valvilio.readee.data.repository.NewBookSettingRepository;
import jp.co.valvilio.readee.data.util.RHelper;
import jp.co.valvilio.readee.events.BookSyncEventListener;
import jp.co.valvilio.readee.events.PitariEventListener;

public final class ReadeeApplication_MembersInjector implements MembersInjector<ReadeeApplication> {
  private final Provider<BookSyncEventListener> bookSyncEventListenerProvider;

  private final Provider<PitariEventListener> pitariEventListenerProvider;

  private final Provider<BookShelvesRepository> bookShelvesRepositoryProvider;

  private final Provider<BookRepository> bookRepositoryProvider;

  private final Provider<GenreRepository> genreRepositoryProvider;

  private final Provider<NewBookSettingRepository> newBookSettingRepositoryProvider;

  private final Provider<SpHelper> spHelperProvider;

  private final Provider<RHelper> rHelperProvider;

  public ReadeeApplication_MembersInjector(
      Provider<BookSyncEventListener> bookSyncEventListenerProvider,
      Provider<PitariEventListener> pitariEventListenerProvider,
      Provider<BookShelvesRepository> bookShelvesRepositoryProvider,
      Provider<BookRepository> bookRepositoryProvider,
      Provider<GenreRepository> genreRepositoryProvider,
      Provider<NewBookSettingRepository> newBookSettingRepositoryProvider,
      Provider<SpHelper> spHelperProvider,
      Provider<RHelper> rHelperProvider) {
    this.bookSyncEventListenerProvider = bookSyncEventListenerProvider;
    this.pitariEventListenerProvider = pitariEventListenerProvider;
    this.bookShelvesRepositoryProvider = bookShelvesRepositoryProvider;
    this.bookRepositoryProvider = bookRepositoryProvider;
    this.genreRepositoryProvider = genreRepositoryProvider;
    this.newBookSettingRepositoryProvider = newBookSettingRepositoryProvider;
    this.spHelperProvider = spHelperProvider;
    this.rHelperProvider = rHelperProvider;
  }

  public static MembersInjector<ReadeeApplication> create(
      Provider<BookSyncEventListener> bookSyncEventListenerProvider,
      Provider<PitariEventListener> pitariEventListenerProvider,
      Provider<BookShelvesRepository> bookShelvesRepositoryProvider,
      Provider<BookRepository> bookRepositoryProvider,
      Provider<GenreRepository> genreRepositoryProvider,
      Provider<NewBookSettingRepository> newBookSettingRepositoryProvider,
      Provider<SpHelper> spHelperProvider,
      Provider<RHelper> rHelperProvider) {
    return new ReadeeApplication_MembersInjector(
        bookSyncEventListenerProvider,
        pitariEventListenerProvider,
        bookShelvesRepositoryProvider,
        bookRepositoryProvider,
        genreRepositoryProvider,
        newBookSettingRepositoryProvider,
        spHelperProvider,
        rHelperProvider);
  }

  @Override
  public void injectMembers(ReadeeApplication instance) {
    injectBookSyncEventListener(instance, bookSyncEventListenerProvider.get());
    injectPitariEventListener(instance, pitariEventListenerProvider.get());
    injectBookShelvesRepository(instance, bookShelvesRepositoryProvider.get());
    injectBookRepository(instance, bookRepositoryProvider.get());
    injectGenreRepository(instance, genreRepositoryProvider.get());
    injectNewBookSettingRepository(instance, newBookSettingRepositoryProvider.get());
    injectSpHelper(instance, spHelperProvider.get());
    injectRHelper(instance, rHelperProvider.get());
  }

  public static void injectBookSyncEventListener(
      ReadeeApplication instance, BookSyncEventListener bookSyncEventListener) {
    instance.bookSyncEventListener = bookSyncEventListener;
  }

  public static void injectPitariEventListener(
      ReadeeApplication instance, PitariEventListener pitariEventListener) {
    instance.pitariEventListener = pitariEventListener;
  }

  public static void injectBookShelvesRepository(
      ReadeeApplication instance, BookShelvesRepository bookShelvesRepository) {
    instance.bookShelvesRepository = bookShelvesRepository;
  }

  public static void injectBookRepository(
      ReadeeApplication instance, BookRepository bookRepository) {
    instance.bookRepository = bookRepository;
  }

  public static void injectGenreRepository(
      ReadeeApplication instance, GenreRepository genreRepository) {
    instance.genreRepository = genreRepository;
  }

  public static void injectNewBookSettingRepository(
      ReadeeApplication instance, NewBookSettingRepository newBookSettingRepository) {
    instance.newBookSettingRepository = newBookSettingRepository;
  }

  public static void injectSpHelper(ReadeeApplication instance, SpHelper spHelper) {
    instance.spHelper = spHelper;
  }

  public static void injectRHelper(ReadeeApplication instance, RHelper rHelper) {
    instance.rHelper = rHelper;
  }
}
