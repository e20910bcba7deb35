/*
 * Produces TagRepository objects for dependency injection from three providers, one each for
 * TagDao, BooksToTagsDao and BookShelfsConditionDao. create() only stores the providers. get()
 * asks each provider for a DAO and passes the three, in the constructor's order, to newInstance().
 * newInstance() can also be called directly with DAO objects already in hand.
 */
package jp.co.valvilio.readee.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.valvilio.readee.data.dao.BookShelfsConditionDao;
import jp.co.valvilio.readee.data.dao.BooksToTagsDao;
import jp.co.valvilio.readee.data.dao.TagDao;

public final class TagRepository_Factory implements Factory<TagRepository> {
  private final Provider<TagDao> daoProvider;

  private final Provider<BooksToTagsDao> booksToTagsDaoProvider;

  private final Provider<BookShelfsConditionDao> bookShelfsConditionDaoProvider;

  public TagRepository_Factory(Provider<TagDao> daoProvider,
      Provider<BooksToTagsDao> booksToTagsDaoProvider,
      Provider<BookShelfsConditionDao> bookShelfsConditionDaoProvider) {
    this.daoProvider = daoProvider;
    this.booksToTagsDaoProvider = booksToTagsDaoProvider;
    this.bookShelfsConditionDaoProvider = bookShelfsConditionDaoProvider;
  }

  @Override
  public TagRepository get() {
    // No instance is kept, so each call builds a new repository from newly requested DAOs.
    return newInstance(daoProvider.get(), booksToTagsDaoProvider.get(), bookShelfsConditionDaoProvider.get());
  }

  public static TagRepository_Factory create(Provider<TagDao> daoProvider,
      Provider<BooksToTagsDao> booksToTagsDaoProvider,
      Provider<BookShelfsConditionDao> bookShelfsConditionDaoProvider) {
    return new TagRepository_Factory(daoProvider, booksToTagsDaoProvider, bookShelfsConditionDaoProvider);
  }

  public static TagRepository newInstance(TagDao dao, BooksToTagsDao booksToTagsDao,
      BookShelfsConditionDao bookShelfsConditionDao) {
    return new TagRepository(dao, booksToTagsDao, bookShelfsConditionDao);
  }
}
