/*
 * Supplies ConditionString instances to Dagger by holding one Provider per repository. Each get()
 * pulls a value from every provider and passes them to the constructor through newInstance.
 * Whether callers share one instance is decided by the component that holds this factory, not
 * here.
 */
package jp.co.valvilio.readee.view.setting;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.valvilio.readee.data.repository.AuthorRepository;
import jp.co.valvilio.readee.data.repository.BookshelfConditionRepository;
import jp.co.valvilio.readee.data.repository.GenreRepository;
import jp.co.valvilio.readee.data.repository.TagRepository;

public final class ConditionString_Factory implements Factory<ConditionString> {
  private final Provider<BookshelfConditionRepository> bookshelfConditionRepositoryProvider;

  private final Provider<GenreRepository> genreRepositoryProvider;

  private final Provider<TagRepository> tagRepositoryProvider;

  private final Provider<AuthorRepository> authorRepositoryProvider;

  public ConditionString_Factory(
      Provider<BookshelfConditionRepository> bookshelfConditionRepositoryProvider,
      Provider<GenreRepository> genreRepositoryProvider,
      Provider<TagRepository> tagRepositoryProvider,
      Provider<AuthorRepository> authorRepositoryProvider) {
    this.bookshelfConditionRepositoryProvider = bookshelfConditionRepositoryProvider;
    this.genreRepositoryProvider = genreRepositoryProvider;
    this.tagRepositoryProvider = tagRepositoryProvider;
    this.authorRepositoryProvider = authorRepositoryProvider;
  }

  @Override
  public ConditionString get() {
    // The providers are read in constructor-parameter order, and each call builds a new
    // ConditionString.
    return newInstance(bookshelfConditionRepositoryProvider.get(), genreRepositoryProvider.get(), tagRepositoryProvider.get(), authorRepositoryProvider.get());
  }

  /**
   * Static creator taking the same four providers; equivalent to calling the constructor.
   */
  public static ConditionString_Factory create(
      Provider<BookshelfConditionRepository> bookshelfConditionRepositoryProvider,
      Provider<GenreRepository> genreRepositoryProvider,
      Provider<TagRepository> tagRepositoryProvider,
      Provider<AuthorRepository> authorRepositoryProvider) {
    return new ConditionString_Factory(bookshelfConditionRepositoryProvider, genreRepositoryProvider, tagRepositoryProvider, authorRepositoryProvider);
  }

  /**
   * Builds an instance straight from already-resolved repositories, without going through the
   * providers.
   */
  public static ConditionString newInstance(
      BookshelfConditionRepository bookshelfConditionRepository, GenreRepository genreRepository,
      TagRepository tagRepository, AuthorRepository authorRepository) {
    return new ConditionString(bookshelfConditionRepository, genreRepository, tagRepository, authorRepository);
  }
}
