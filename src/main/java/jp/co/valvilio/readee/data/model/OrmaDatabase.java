/*
 * Central database handle that registers twenty-four model schemas and gives each one the same
 * entry points. Those entry points read a model from a Cursor, build a model through a
 * ModelFactory, return new relation, selector, updater and deleter objects, and return inserters
 * in blocking and RxJava Single form. A Builder supplies the schema hash and the schema list to a
 * new OrmaConnection. That one connection is stored in a final field and shared by every accessor
 * and transaction helper. migrate forces the database open for writing, and the four transaction
 * helpers group work on the same connection. For each schema, the insert overloads all funnel into
 * one Inserter constructor call, so the defaults of conflict algorithm 0 and ignoreModelAutoId
 * true are applied in a single chain.
 */
package jp.co.valvilio.readee.data.model;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteConstraintException;

import com.github.gfx.android.orma.DatabaseHandle;
import com.github.gfx.android.orma.Inserter;
import com.github.gfx.android.orma.ModelFactory;
import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.OrmaDatabaseBuilderBase;
import com.github.gfx.android.orma.Schema;

import java.util.Arrays;
import java.util.List;

import rx.Completable;
import rx.Single;
import rx.SingleSubscriber;

/**
 * Implements DatabaseHandle by returning the shared connection and the schema list, so library
 * code that accepts a DatabaseHandle can reach both through this object.
 */
public class OrmaDatabase implements DatabaseHandle {
  
  
  /**
   * Fixed-size list from Arrays.asList holding the schema singleton of every model, in the same
   * order as the accessor blocks below. The same list instance goes to every OrmaConnection that
   * Builder.build creates and is also returned by getSchemas. A model added to the database
   * therefore needs its schema here as well as its own block of accessors.
   */
  public static final List<Schema<?>> SCHEMAS = Arrays.asList(
      BooksToBookshelfs_Schema.INSTANCE,
      BooksToTags_Schema.INSTANCE,
      BookShelfCondition_Schema.INSTANCE,
      NewBookAuthor_Schema.INSTANCE,
      BookReadNotes_Schema.INSTANCE,
      Tag_Schema.INSTANCE,
      UploadedMagazineCovers_Schema.INSTANCE,
      Author_Schema.INSTANCE,
      DeleteNewBookshelfId_Schema.INSTANCE,
      SearchHistory_Schema.INSTANCE,
      ShopNameHistory_Schema.INSTANCE,
      NewBookAuthorsToNewBooks_Schema.INSTANCE,
      BookShelf_Schema.INSTANCE,
      BookImage_Schema.INSTANCE,
      Book_Schema.INSTANCE,
      DeleteBookshelfId_Schema.INSTANCE,
      DeleteBookId_Schema.INSTANCE,
      Genre_Schema.INSTANCE,
      BooksToGenres_Schema.INSTANCE,
      AuthorsToBooks_Schema.INSTANCE,
      NewBookSetting_Schema.INSTANCE,
      NewBook_Schema.INSTANCE,
      NewBookSettingsToNewBooks_Schema.INSTANCE,
      Publisher_Schema.INSTANCE
  );
  
  /**
   * Each call returns an independent Builder that passes the given Context to the base builder.
   * Configuration set on one Builder does not affect another.
   */
  public static Builder builder(Context context) {
    return new Builder(context);
  }
  
  @Override
  public List<Schema<?>> getSchemas() {
    return SCHEMAS;
  }
  
  /**
   * Returned by Builder.getSchemaHash. The field is read each time the base builder calls that
   * method, not captured when a Builder is created.
   */
  public static String SCHEMA_HASH = "BEB4467A2D129E45E929D6A8E9228601DCF5A5EAAE3676A5077887ADD63DE460";
  
  /**
   * The self type parameter lets the base class's fluent setters return Builder, so configuration
   * calls can chain straight into build.
   */
  public static class Builder extends OrmaDatabaseBuilderBase<Builder> {
    
    public Builder(Context context) {
      super(context);
    }
    
    @Override
    protected String getSchemaHash() {
      return SCHEMA_HASH;
    }
    
    /**
     * fillDefaults completes the base builder's configuration before OrmaConnection receives it
     * together with SCHEMAS. Each call creates a new connection, so two build calls give two
     * OrmaDatabase objects that share no connection.
     */
    public OrmaDatabase build() {
      return new OrmaDatabase(new OrmaConnection(fillDefaults(), SCHEMAS));
    }
  }
  
  /**
   * Set once in the constructor and read by every method below. All selectors, inserters, models
   * and transactions obtained from one OrmaDatabase run against this single connection.
   */
  private final OrmaConnection connection;
  
  /**
   * Public, so a caller can wrap a connection that was created outside the Builder; the Builder
   * path passes one created with SCHEMAS.
   */
  public OrmaDatabase(OrmaConnection connection) {
    this.connection = connection;
  }
  
  /**
   * Opening the writable database is what drives migration, as the inline note says; the returned
   * handle is discarded. SQLiteConstraintException is declared, so a constraint failure raised
   * while opening reaches the caller unchanged.
   */
  public void migrate()
      throws SQLiteConstraintException {
    connection.getWritableDatabase(); // ensuring DB migration
  }
  
  @Override
  public OrmaConnection getConnection() {
    return connection;
  }
  
  /**
   * Runs action inside a transaction on the shared connection and returns only after it has
   * finished. Blocking insert, update and delete calls made from the action share that
   * transaction.
   */
  public void transactionSync(Runnable action) {
    connection.transactionSync(action);
  }
  
  /**
   * Returns the connection's Completable rather than running anything immediately. Completion and
   * failure of the transactional action are reported through Rx, not as a return value.
   */
  public Completable transactionAsync(Runnable action) {
    return connection.transactionAsync(action);
  }
  
  /**
   * Same blocking contract as transactionSync, but it delegates to the connection's non-exclusive
   * transaction.
   */
  public void transactionNonExclusiveSync(Runnable action) {
    connection.transactionNonExclusiveSync(action);
  }
  
  /**
   * Rx form of the non-exclusive transaction; like transactionAsync, it hands back the
   * connection's Completable unchanged.
   */
  public Completable transactionNonExclusiveAsync(Runnable action) {
    return connection.transactionNonExclusiveAsync(action);
  }
  
  
  
  /**
   * Reads the current row of cursor into a BooksToBookshelfs, starting at column index 0. The
   * cursor's leading columns must therefore follow this schema's column order, and the cursor must
   * already be positioned on a row.
   */
  public BooksToBookshelfs newBooksToBookshelfsFromCursor(Cursor cursor) {
    return BooksToBookshelfs_Schema.INSTANCE.newModelFromCursor(connection, cursor, 0);
  }
  
  /**
   * Passes the BooksToBookshelfs schema and the caller's factory to the shared connection and
   * returns whatever model createModel produces.
   */
  public BooksToBookshelfs createBooksToBookshelfs(ModelFactory<BooksToBookshelfs> f) {
    return connection.createModel(BooksToBookshelfs_Schema.INSTANCE, f);
  }
  
  /**
   * Each call builds a new relation bound to the shared connection and this schema, so conditions
   * added to one relation never carry over to the next call.
   */
  public BooksToBookshelfs_Relation relationOfBooksToBookshelfs() {
    return new BooksToBookshelfs_Relation(connection, BooksToBookshelfs_Schema.INSTANCE);
  }
  
  /**
   * The selector is also new for each call, and no query runs until the caller executes it; this
   * method only allocates the object.
   */
  public BooksToBookshelfs_Selector selectFromBooksToBookshelfs() {
    return new BooksToBookshelfs_Selector(connection, BooksToBookshelfs_Schema.INSTANCE);
  }
  
  public BooksToBookshelfs_Updater updateBooksToBookshelfs() {
    return new BooksToBookshelfs_Updater(connection, BooksToBookshelfs_Schema.INSTANCE);
  }
  
  public BooksToBookshelfs_Deleter deleteFromBooksToBookshelfs() {
    return new BooksToBookshelfs_Deleter(connection, BooksToBookshelfs_Schema.INSTANCE);
  }
  
  /**
   * Trace: insertIntoBooksToBookshelfs(m) calls prepareInsertIntoBooksToBookshelfs(), which passes
   * 0, which then adds true, ending in new Inserter(connection, schema, 0, true). execute(m) then
   * runs on that Inserter, and its long result is returned unchanged. A new Inserter is built on
   * every call.
   */
  public long insertIntoBooksToBookshelfs(BooksToBookshelfs model) {
    return prepareInsertIntoBooksToBookshelfs().execute(model);
  }
  
  /**
   * The default conflict algorithm 0 is the value of Android's SQLiteDatabase.CONFLICT_NONE, so no
   * OR REPLACE or OR IGNORE clause is requested.
   */
  public Inserter<BooksToBookshelfs> prepareInsertIntoBooksToBookshelfs() {
    return prepareInsertIntoBooksToBookshelfs(0);
  }
  
  public Inserter<BooksToBookshelfs> prepareInsertIntoBooksToBookshelfs(
      int onConflictAlgorithm) {
    return prepareInsertIntoBooksToBookshelfs(onConflictAlgorithm, true);
  }
  
  /**
   * The only overload that reaches the Inserter constructor. Every other BooksToBookshelfs insert
   * path ends here, so values supplied by the shorter overloads are the ones the Inserter
   * receives.
   */
  public Inserter<BooksToBookshelfs> prepareInsertIntoBooksToBookshelfs(
      int onConflictAlgorithm,
      boolean ignoreModelAutoId) {
    return new Inserter<>(connection, BooksToBookshelfs_Schema.INSTANCE,
        onConflictAlgorithm, ignoreModelAutoId);
  }
  
  /**
   * Rx counterpart of the no-argument prepare method, with the same defaults of 0 and true.
   */
  public Single<Inserter<BooksToBookshelfs>> prepareInsertIntoBooksToBookshelfsAsObservable() {
    return prepareInsertIntoBooksToBookshelfsAsObservable(0);
  }
  
  public Single<Inserter<BooksToBookshelfs>> prepareInsertIntoBooksToBookshelfsAsObservable(
      final int onConflictAlgorithm) {
    return prepareInsertIntoBooksToBookshelfsAsObservable(onConflictAlgorithm, true);
  }
  
  /**
   * Single.create defers the work: nothing is built until something subscribes, and each
   * subscriber receives its own new Inserter through a single onSuccess call. The parameters are
   * final because the anonymous OnSubscribe captures them.
   */
  public Single<Inserter<BooksToBookshelfs>> prepareInsertIntoBooksToBookshelfsAsObservable(
      final int onConflictAlgorithm, final boolean ignoreModelAutoId) {
    return Single.create(new Single.OnSubscribe<Inserter<BooksToBookshelfs>>() {
      @Override
      public void call(SingleSubscriber<? super Inserter<BooksToBookshelfs>> subscriber) {
        subscriber.onSuccess(new Inserter<>(connection, BooksToBookshelfs_Schema.INSTANCE,
            onConflictAlgorithm, ignoreModelAutoId));
      }
    });
  }
  
  /**
   * Same offset-0 contract as the other cursor readers. The BooksToTags schema reads its fields
   * from index 0 of the current row, so a projection that puts other columns first fills the model
   * from the wrong columns.
   */
  public BooksToTags newBooksToTagsFromCursor(Cursor cursor) {
    return BooksToTags_Schema.INSTANCE.newModelFromCursor(connection, cursor, 0);
  }
  
  public BooksToTags createBooksToTags(ModelFactory<BooksToTags> f) {
    return connection.createModel(BooksToTags_Schema.INSTANCE, f);
  }
  
  /**
   * The relation, selector, updater and deleter accessors for BooksToTags each return a new object
   * on every call, built from the same two arguments: the shared connection and
   * BooksToTags_Schema.INSTANCE.
   */
  public BooksToTags_Relation relationOfBooksToTags() {
    return new BooksToTags_Relation(connection, BooksToTags_Schema.INSTANCE);
  }
  
  public BooksToTags_Selector selectFromBooksToTags() {
    return new BooksToTags_Selector(connection, BooksToTags_Schema.INSTANCE);
  }
  
  public BooksToTags_Updater updateBooksToTags() {
    return new BooksToTags_Updater(connection, BooksToTags_Schema.INSTANCE);
  }
  
  public BooksToTags_Deleter deleteFromBooksToTags() {
    return new BooksToTags_Deleter(connection, BooksToTags_Schema.INSTANCE);
  }
  
  /**
   * Convenience method for a single row. For many rows, keeping the Inserter from
   * prepareInsertIntoBooksToTags and calling execute on it repeatedly avoids the fresh Inserter
   * this method builds each time.
   */
  public long insertIntoBooksToTags(BooksToTags model) {
    return prepareInsertIntoBooksToTags().execute(model);
  }
  
  public Inserter<BooksToTags> prepareInsertIntoBooksToTags() {
    return prepareInsertIntoBooksToTags(0);
  }
  
  /**
   * Lets the caller choose the conflict algorithm while keeping ignoreModelAutoId true. For
   * example, prepareInsertIntoBooksToTags(x) is exactly prepareInsertIntoBooksToTags(x, true).
   */
  public Inserter<BooksToTags> prepareInsertIntoBooksToTags(
      int onConflictAlgorithm) {
    return prepareInsertIntoBooksToTags(onConflictAlgorithm, true);
  }
  
  /**
   * ignoreModelAutoId is forwarded to Inserter untouched. Only this overload and its Rx
   * counterpart let a caller pass false.
   */
  public Inserter<BooksToTags> prepareInsertIntoBooksToTags(
      int onConflictAlgorithm,
      boolean ignoreModelAutoId) {
    return new Inserter<>(connection, BooksToTags_Schema.INSTANCE,
        onConflictAlgorithm, ignoreModelAutoId);
  }
  
  public Single<Inserter<BooksToTags>> prepareInsertIntoBooksToTagsAsObservable() {
    return prepareInsertIntoBooksToTagsAsObservable(0);
  }
  
  public Single<Inserter<BooksToTags>> prepareInsertIntoBooksToTagsAsObservable(
      final int onConflictAlgorithm) {
    return prepareInsertIntoBooksToTagsAsObservable(onConflictAlgorithm, true);
  }
  
  /**
   * This code never signals an error on the Single, because its body only constructs the Inserter
   * and calls onSuccess. The insert itself happens later, when the subscriber calls execute.
   */
  public Single<Inserter<BooksToTags>> prepareInsertIntoBooksToTagsAsObservable(
      final int onConflictAlgorithm, final boolean ignoreModelAutoId) {
    return Single.create(new Single.OnSubscribe<Inserter<BooksToTags>>() {
      @Override
      public void call(SingleSubscriber<? super Inserter<BooksToTags>> subscriber) {
        subscriber.onSuccess(new Inserter<>(connection, BooksToTags_Schema.INSTANCE,
            onConflictAlgorithm, ignoreModelAutoId));
      }
    });
  }
  
  /**
   * Returns a BookShelfCondition for the row the cursor currently points at, reading from column 0
   * onward.
   */
  public BookShelfCondition newBookShelfConditionFromCursor(Cursor cursor) {
    return BookShelfCondition_Schema.INSTANCE.newModelFromCursor(connection, cursor, 0);
  }
  
  /**
   * The ModelFactory is passed through together with the BookShelfCondition schema; how it is
   * invoked is decided by OrmaConnection.createModel.
   */
  public BookShelfCondition createBookShelfCondition(ModelFactory<BookShelfCondition> f) {
    return connection.createModel(BookShelfCondition_Schema.INSTANCE, f);
  }
  
  public BookShelfCondition_Relation relationOfBookShelfCondition() {
    return new BookShelfCondition_Relation(connection, BookShelfCondition_Schema.INSTANCE);
  }
  
  public BookShelfCondition_Selector selectFromBookShelfCondition() {
    return new BookShelfCondition_Selector(connection, BookShelfCondition_Schema.INSTANCE);
  }
  
  /**
   * The updater targets the BookShelfCondition schema on the shared connection. Executing it
   * inside a transactionSync action commits it together with the other writes in that action.
   */
  public BookShelfCondition_Updater updateBookShelfCondition() {
    return new BookShelfCondition_Updater(connection, BookShelfCondition_Schema.INSTANCE);
  }
  
  public BookShelfCondition_Deleter deleteFromBookShelfCondition() {
    return new BookShelfCondition_Deleter(connection, BookShelfCondition_Schema.INSTANCE);
  }
  
  /**
   * Returns the long from Inserter.execute. With the default conflict algorithm 0, no OR REPLACE
   * is requested, so an existing conflicting row is not overwritten by this call.
   */
  public long insertIntoBookShelfCondition(BookShelfCondition model) {
    return prepareInsertIntoBookShelfCondition().execute(model);
  }
  
  public Inserter<BookShelfCondition> prepareInsertIntoBookShelfCondition() {
    return prepareInsertIntoBookShelfCondition(0);
  }
  
  public Inserter<BookShelfCondition> prepareInsertIntoBookShelfCondition(
      int onConflictAlgorithm) {
    return prepareInsertIntoBookShelfCondition(onConflictAlgorithm, true);
  }
  
  public Inserter<BookShelfCondition> prepareInsertIntoBookShelfCondition(
      int onConflictAlgorithm,
      boolean ignoreModelAutoId) {
    return new Inserter<>(connection, BookShelfCondition_Schema.INSTANCE,
        onConflictAlgorithm, ignoreModelAutoId);
  }
  
  /**
   * The no-argument and one-argument Rx forms both end in the two-argument form below, so all
   * three behave alike apart from the values they pass.
   */
  public Single<Inserter<BookShelfCondition>> prepareInsertIntoBookShelfConditionAsObservable() {
    return prepareInsertIntoBookShelfConditionAsObservable(0);
  }
  
  public Single<Inserter<BookShelfCondition>> prepareInsertIntoBookShelfConditionAsObservable(
      final int onConflictAlgorithm) {
    return prepareInsertIntoBookShelfConditionAsObservable(onConflictAlgorithm, true);
  }
  
  /**
   * Each subscription constructs a fresh Inserter, so subscribing twice yields two distinct
   * Inserter objects with the same schema and settings.
   */
  public Single<Inserter<BookShelfCondition>> prepareInsertIntoBookShelfConditionAsObservable(
      final int onConflictAlgorithm, final boolean ignoreModelAutoId) {
    return Single.create(new Single.OnSubscribe<Inserter<BookShelfCondition>>() {
      @Override
      public void call(SingleSubscriber<? super Inserter<BookShelfCondition>> subscriber) {
        subscriber.onSuccess(new Inserter<>(connection, BookShelfCondition_Schema.INSTANCE,
            onConflictAlgorithm, ignoreModelAutoId));
      }
    });
  }
  
  /**
   * Offset 0 means the NewBookAuthor columns must come first in the cursor's projection.
   */
  public NewBookAuthor newNewBookAuthorFromCursor(Cursor cursor) {
    return NewBookAuthor_Schema.INSTANCE.newModelFromCursor(connection, cursor, 0);
  }
  
  public NewBookAuthor createNewBookAuthor(ModelFactory<NewBookAuthor> f) {
    return connection.createModel(NewBookAuthor_Schema.INSTANCE, f);
  }
  
  /**
   * The four builder accessors for NewBookAuthor do not touch the database. They only pair the
   * shared connection with the NewBookAuthor schema in a new object.
   */
  public NewBookAuthor_Relation relationOfNewBookAuthor() {
    return new NewBookAuthor_Relation(connection, NewBookAuthor_Schema.INSTANCE);
  }
  
  public NewBookAuthor_Selector selectFromNewBookAuthor() {
    return new NewBookAuthor_Selector(connection, NewBookAuthor_Schema.INSTANCE);
  }
  
  public NewBookAuthor_Updater updateNewBookAuthor() {
    return new NewBookAuthor_Updater(connection, NewBookAuthor_Schema.INSTANCE);
  }
  
  public NewBookAuthor_Deleter deleteFromNewBookAuthor() {
    return new NewBookAuthor_Deleter(connection, NewBookAuthor_Schema.INSTANCE);
  }
  
  /**
   * With the defaults applied, insertIntoNewBookAuthor(a) behaves exactly like
   * prepareInsertIntoNewBookAuthor(0, true).execute(a).
   */
  public long insertIntoNewBookAuthor(NewBookAuthor model) {
    return prepareInsertIntoNewBookAuthor().execute(model);
  }
  
  public Inserter<NewBookAuthor> prepareInsertIntoNewBookAuthor() {
    return prepareInsertIntoNewBookAuthor(0);
  }
  
  /**
   * Overload chain for NewBookAuthor: the zero-argument form supplies 0, this form supplies true,
   * and the three-parameter form builds the Inserter.
   */
  public Inserter<NewBookAuthor> prepareInsertIntoNewBookAuthor(
      int onConflictAlgorithm) {
    return prepareInsertIntoNewBookAuthor(onConflictAlgorithm, true);
  }
  
  public Inserter<NewBookAuthor> prepareInsertIntoNewBookAuthor(
      int onConflictAlgorithm,
      boolean ignoreModelAutoId) {
    return new Inserter<>(connection, NewBookAuthor_Schema.INSTANCE,
        onConflictAlgorithm, ignoreModelAutoId);
  }
  
  public Single<Inserter<NewBookAuthor>> prepareInsertIntoNewBookAuthorAsObservable() {
    return prepareInsertIntoNewBookAuthorAsObservable(0);
  }
  
  public Single<Inserter<NewBookAuthor>> prepareInsertIntoNewBookAuthorAsObservable(
      final int onConflictAlgorithm) {
    return prepareInsertIntoNewBookAuthorAsObservable(onConflictAlgorithm, true);
  }
  
  /**
   * onConflictAlgorithm and ignoreModelAutoId are final so the anonymous OnSubscribe can read
   * them. The connection is read through the enclosing OrmaDatabase when a subscription happens.
   */
  public Single<Inserter<NewBookAuthor>> prepareInsertIntoNewBookAuthorAsObservable(
      final int onConflictAlgorithm, final boolean ignoreModelAutoId) {
    return Single.create(new Single.OnSubscribe<Inserter<NewBookAuthor>>() {
      @Override
      public void call(SingleSubscriber<? super Inserter<NewBookAuthor>> subscriber) {
        subscriber.onSuccess(new Inserter<>(connection, NewBookAuthor_Schema.INSTANCE,
            onConflictAlgorithm, ignoreModelAutoId));
      }
    });
  }
  
  /**
   * Column index 0 is passed as the starting offset, so the model is filled from the first column
   * of the current row onward.
   */
  public BookReadNotes newBookReadNotesFromCursor(Cursor cursor) {
    return BookReadNotes_Schema.INSTANCE.newModelFromCursor(connection, cursor, 0);
  }
  
  public BookReadNotes createBookReadNotes(ModelFactory<BookReadNotes> f) {
    return connection.createModel(BookReadNotes_Schema.INSTANCE, f);
  }
  
  public BookReadNotes_Relation relationOfBookReadNotes() {
    return new BookReadNotes_Relation(connection, BookReadNotes_Schema.INSTANCE);
  }
  
  /**
   * Starting point for reading BookReadNotes. The selector is built only from the connection and
   * the schema, so it carries no conditions when it is returned.
   */
  public BookReadNotes_Selector selectFromBookReadNotes() {
    return new BookReadNotes_Selector(connection, BookReadNotes_Schema.INSTANCE);
  }
  
  public BookReadNotes_Updater updateBookReadNotes() {
    return new BookReadNotes_Updater(connection, BookReadNotes_Schema.INSTANCE);
  }
  
  public BookReadNotes_Deleter deleteFromBookReadNotes() {
    return new BookReadNotes_Deleter(connection, BookReadNotes_Schema.INSTANCE);
  }
  
  /**
   * Single-row insert with fixed defaults. To use another conflict algorithm or ignoreModelAutoId
   * false, call the three-argument prepareInsertIntoBookReadNotes and then execute.
   */
  public long insertIntoBookReadNotes(BookReadNotes model) {
    return prepareInsertIntoBookReadNotes().execute(model);
  }
  
  public Inserter<BookReadNotes> prepareInsertIntoBookReadNotes() {
    return prepareInsertIntoBookReadNotes(0);
  }
  
  public Inserter<BookReadNotes> prepareInsertIntoBookReadNotes(
      int onConflictAlgorithm) {
    return prepareInsertIntoBookReadNotes(onConflictAlgorithm, true);
  }
  
  public Inserter<BookReadNotes> prepareInsertIntoBookReadNotes(
      int onConflictAlgorithm,
      boolean ignoreModelAutoId) {
    return new Inserter<>(connection, BookReadNotes_Schema.INSTANCE,
        onConflictAlgorithm, ignoreModelAutoId);
  }
  
  /**
   * Emits an Inserter preset to conflict algorithm 0 and ignoreModelAutoId true once subscribed.
   */
  public Single<Inserter<BookReadNotes>> prepareInsertIntoBookReadNotesAsObservable() {
    return prepareInsertIntoBookReadNotesAsObservable(0);
  }
  
  public Single<Inserter<BookReadNotes>> prepareInsertIntoBookReadNotesAsObservable(
      final int onConflictAlgorithm) {
    return prepareInsertIntoBookReadNotesAsObservable(onConflictAlgorithm, true);
  }
  
  public Single<Inserter<BookReadNotes>> prepareInsertIntoBookReadNotesAsObservable(
      final int onConflictAlgorithm, final boolean ignoreModelAutoId) {
    // Single.create wraps a plain constructor call. Unless a scheduler is applied to the Single,
    // the subscriber receives the Inserter on the thread that subscribes.
    return Single.create(new Single.OnSubscribe<Inserter<BookReadNotes>>() {
      @Override
      public void call(SingleSubscriber<? super Inserter<BookReadNotes>> subscriber) {
        subscriber.onSuccess(new Inserter<>(connection, BookReadNotes_Schema.INSTANCE,
            onConflictAlgorithm, ignoreModelAutoId));
      }
    });
  }
  
  /**
   * Builds one Tag from the cursor's current row, starting at column 0.
   */
  public Tag newTagFromCursor(Cursor cursor) {
    return Tag_Schema.INSTANCE.newModelFromCursor(connection, cursor, 0);
  }
  
  public Tag createTag(ModelFactory<Tag> f) {
    return connection.createModel(Tag_Schema.INSTANCE, f);
  }
  
  /**
   * Two calls return two separate Tag relations, and neither sees what was added to the other.
   */
  public Tag_Relation relationOfTag() {
    return new Tag_Relation(connection, Tag_Schema.INSTANCE);
  }
  
  public Tag_Selector selectFromTag() {
    return new Tag_Selector(connection, Tag_Schema.INSTANCE);
  }
  
  /**
   * The Tag update and delete builders take effect only when executed. Running that execution
   * inside transactionSync or transactionAsync groups it with other changes on the same
   * connection.
   */
  public Tag_Updater updateTag() {
    return new Tag_Updater(connection, Tag_Schema.INSTANCE);
  }
  
  public Tag_Deleter deleteFromTag() {
    return new Tag_Deleter(connection, Tag_Schema.INSTANCE);
  }
  
  /**
   * Worked case: insertIntoTag(t) calls prepareInsertIntoTag(), then prepareInsertIntoTag(0), then
   * prepareInsertIntoTag(0, true), which creates new Inserter(connection, Tag schema, 0, true).
   * execute(t) then runs, and the long it returns is passed straight back.
   */
  public long insertIntoTag(Tag model) {
    return prepareInsertIntoTag().execute(model);
  }
  
  public Inserter<Tag> prepareInsertIntoTag() {
    return prepareInsertIntoTag(0);
  }
  
  public Inserter<Tag> prepareInsertIntoTag(
      int onConflictAlgorithm) {
    return prepareInsertIntoTag(onConflictAlgorithm, true);
  }
  
  /**
   * Terminal Tag overload; both flags reach the Inserter exactly as given.
   */
  public Inserter<Tag> prepareInsertIntoTag(
      int onConflictAlgorithm,
      boolean ignoreModelAutoId) {
    return new Inserter<>(connection, Tag_Schema.INSTANCE,
        onConflictAlgorithm, ignoreModelAutoId);
  }
  
  public Single<Inserter<Tag>> prepareInsertIntoTagAsObservable() {
    return prepareInsertIntoTagAsObservable(0);
  }
  
  public Single<Inserter<Tag>> prepareInsertIntoTagAsObservable(
      final int onConflictAlgorithm) {
    return prepareInsertIntoTagAsObservable(onConflictAlgorithm, true);
  }
  
  /**
   * Subscribing writes no Tag row; the emitted Inserter must still be executed for anything to
   * reach the database.
   */
  public Single<Inserter<Tag>> prepareInsertIntoTagAsObservable(
      final int onConflictAlgorithm, final boolean ignoreModelAutoId) {
    return Single.create(new Single.OnSubscribe<Inserter<Tag>>() {
      @Override
      public void call(SingleSubscriber<? super Inserter<Tag>> subscriber) {
        subscriber.onSuccess(new Inserter<>(connection, Tag_Schema.INSTANCE,
            onConflictAlgorithm, ignoreModelAutoId));
      }
    });
  }
  
  /**
   * Reads UploadedMagazineCovers fields from the current cursor row, beginning at index 0.
   */
  public UploadedMagazineCovers newUploadedMagazineCoversFromCursor(Cursor cursor) {
    return UploadedMagazineCovers_Schema.INSTANCE.newModelFromCursor(connection, cursor, 0);
  }
  
  public UploadedMagazineCovers createUploadedMagazineCovers(ModelFactory<UploadedMagazineCovers> f) {
    return connection.createModel(UploadedMagazineCovers_Schema.INSTANCE, f);
  }
  
  public UploadedMagazineCovers_Relation relationOfUploadedMagazineCovers() {
    return new UploadedMagazineCovers_Relation(connection, UploadedMagazineCovers_Schema.INSTANCE);
  }
  
  /**
   * Selector over UploadedMagazineCovers on the shared connection; each call starts from an empty
   * query.
   */
  public UploadedMagazineCovers_Selector selectFromUploadedMagazineCovers() {
    return new UploadedMagazineCovers_Selector(connection, UploadedMagazineCovers_Schema.INSTANCE);
  }
  
  public UploadedMagazineCovers_Updater updateUploadedMagazineCovers() {
    return new UploadedMagazineCovers_Updater(connection, UploadedMagazineCovers_Schema.INSTANCE);
  }
  
  public UploadedMagazineCovers_Deleter deleteFromUploadedMagazineCovers() {
    return new UploadedMagazineCovers_Deleter(connection, UploadedMagazineCovers_Schema.INSTANCE);
  }
  
  /**
   * Returns Inserter.execute's long for the inserted model, using an Inserter created for this one
   * call with 0 and true.
   */
  public long insertIntoUploadedMagazineCovers(UploadedMagazineCovers model) {
    return prepareInsertIntoUploadedMagazineCovers().execute(model);
  }
  
  public Inserter<UploadedMagazineCovers> prepareInsertIntoUploadedMagazineCovers() {
    return prepareInsertIntoUploadedMagazineCovers(0);
  }
  
  public Inserter<UploadedMagazineCovers> prepareInsertIntoUploadedMagazineCovers(
      int onConflictAlgorithm) {
    return prepareInsertIntoUploadedMagazineCovers(onConflictAlgorithm, true);
  }
  
  /**
   * Terminal overload. onConflictAlgorithm is not checked here and is handed to the Inserter as
   * any int the caller passes.
   */
  public Inserter<UploadedMagazineCovers> prepareInsertIntoUploadedMagazineCovers(
      int onConflictAlgorithm,
      boolean ignoreModelAutoId) {
    return new Inserter<>(connection, UploadedMagazineCovers_Schema.INSTANCE,
        onConflictAlgorithm, ignoreModelAutoId);
  }
  
  public Single<Inserter<UploadedMagazineCovers>> prepareInsertIntoUploadedMagazineCoversAsObservable() {
    return prepareInsertIntoUploadedMagazineCoversAsObservable(0);
  }
  
  public Single<Inserter<UploadedMagazineCovers>> prepareInsertIntoUploadedMagazineCoversAsObservable(
      final int onConflictAlgorithm) {
    return prepareInsertIntoUploadedMagazineCoversAsObservable(onConflictAlgorithm, true);
  }
  
  /**
   * Same deferred construction as the other Rx inserters, here for UploadedMagazineCovers; each
   * subscriber gets its own Inserter.
   */
  public Single<Inserter<UploadedMagazineCovers>> prepareInsertIntoUploadedMagazineCoversAsObservable(
      final int onConflictAlgorithm, final boolean ignoreModelAutoId) {
    return Single.create(new Single.OnSubscribe<Inserter<UploadedMagazineCovers>>() {
      @Override
      public void call(SingleSubscriber<? super Inserter<UploadedMagazineCovers>> subscriber) {
        subscriber.onSuccess(new Inserter<>(connection, UploadedMagazineCovers_Schema.INSTANCE,
            onConflictAlgorithm, ignoreModelAutoId));
      }
    });
  }
  
  /**
   * The Author fields are taken from the current row starting at column 0, so a cursor from
   * selectFromAuthor, whose columns follow this schema, lines up with the offset.
   */
  public Author newAuthorFromCursor(Cursor cursor) {
    return Author_Schema.INSTANCE.newModelFromCursor(connection, cursor, 0);
  }
  
  /**
   * Creates an Author through the connection's createModel with the Author schema; the factory's
   * result is what the connection returns.
   */
  public Author createAuthor(ModelFactory<Author> f) {
    return connection.createModel(Author_Schema.INSTANCE, f);
  }
  
  public Author_Relation relationOfAuthor() {
    return new Author_Relation(connection, Author_Schema.INSTANCE);
  }
  
  /**
   * New Author selector on every call, so queries built by different callers stay independent.
   */
  public Author_Selector selectFromAuthor() {
    return new Author_Selector(connection, Author_Schema.INSTANCE);
  }
  
  public Author_Updater updateAuthor() {
    return new Author_Updater(connection, Author_Schema.INSTANCE);
  }
  
  public Author_Deleter deleteFromAuthor() {
    return new Author_Deleter(connection, Author_Schema.INSTANCE);
  }
  
  /**
   * Blocking insert of one Author. It runs on the calling thread, so when it is called from code
   * that must not block, use the Rx form or wrap the call in transactionAsync.
   */
  public long insertIntoAuthor(Author model) {
    return prepareInsertIntoAuthor().execute(model);
  }
  
  public Inserter<Author> prepareInsertIntoAuthor() {
    return prepareInsertIntoAuthor(0);
  }
  
  /**
   * Only the conflict algorithm is caller-chosen here; true is filled in for ignoreModelAutoId
   * before the terminal overload runs.
   */
  public Inserter<Author> prepareInsertIntoAuthor(
      int onConflictAlgorithm) {
    return prepareInsertIntoAuthor(onConflictAlgorithm, true);
  }
  
  public Inserter<Author> prepareInsertIntoAuthor(
      int onConflictAlgorithm,
      boolean ignoreModelAutoId) {
    return new Inserter<>(connection, Author_Schema.INSTANCE,
        onConflictAlgorithm, ignoreModelAutoId);
  }
  
  public Single<Inserter<Author>> prepareInsertIntoAuthorAsObservable() {
    return prepareInsertIntoAuthorAsObservable(0);
  }
  
  public Single<Inserter<Author>> prepareInsertIntoAuthorAsObservable(
      final int onConflictAlgorithm) {
    return prepareInsertIntoAuthorAsObservable(onConflictAlgorithm, true);
  }
  
  /**
   * The Author Inserter is created inside call, not when this method returns, so the Single can be
   * held and subscribed later.
   */
  public Single<Inserter<Author>> prepareInsertIntoAuthorAsObservable(
      final int onConflictAlgorithm, final boolean ignoreModelAutoId) {
    return Single.create(new Single.OnSubscribe<Inserter<Author>>() {
      @Override
      public void call(SingleSubscriber<? super Inserter<Author>> subscriber) {
        subscriber.onSuccess(new Inserter<>(connection, Author_Schema.INSTANCE,
            onConflictAlgorithm, ignoreModelAutoId));
      }
    });
  }
  
  /**
   * Reads a DeleteNewBookshelfId from the cursor's current row, starting at the first column.
   */
  public DeleteNewBookshelfId newDeleteNewBookshelfIdFromCursor(Cursor cursor) {
    return DeleteNewBookshelfId_Schema.INSTANCE.newModelFromCursor(connection, cursor, 0);
  }
  
  public DeleteNewBookshelfId createDeleteNewBookshelfId(ModelFactory<DeleteNewBookshelfId> f) {
    return connection.createModel(DeleteNewBookshelfId_Schema.INSTANCE, f);
  }
  
  public DeleteNewBookshelfId_Relation relationOfDeleteNewBookshelfId() {
    return new DeleteNewBookshelfId_Relation(connection, DeleteNewBookshelfId_Schema.INSTANCE);
  }
  
  /**
   * Selector over the DeleteNewBookshelfId schema; nothing is queried until the caller executes
   * it.
   */
  public DeleteNewBookshelfId_Selector selectFromDeleteNewBookshelfId() {
    return new DeleteNewBookshelfId_Selector(connection, DeleteNewBookshelfId_Schema.INSTANCE);
  }
  
  public DeleteNewBookshelfId_Updater updateDeleteNewBookshelfId() {
    return new DeleteNewBookshelfId_Updater(connection, DeleteNewBookshelfId_Schema.INSTANCE);
  }
  
  /**
   * New deleter on each call. Conditions must be added to this object before execution to limit
   * which DeleteNewBookshelfId rows it affects.
   */
  public DeleteNewBookshelfId_Deleter deleteFromDeleteNewBookshelfId() {
    return new DeleteNewBookshelfId_Deleter(connection, DeleteNewBookshelfId_Schema.INSTANCE);
  }
  
  /**
   * Example: insertIntoDeleteNewBookshelfId(d) resolves to new Inserter(connection,
   * DeleteNewBookshelfId schema, 0, true).execute(d).
   */
  public long insertIntoDeleteNewBookshelfId(DeleteNewBookshelfId model) {
    return prepareInsertIntoDeleteNewBookshelfId().execute(model);
  }
  
  public Inserter<DeleteNewBookshelfId> prepareInsertIntoDeleteNewBookshelfId() {
    return prepareInsertIntoDeleteNewBookshelfId(0);
  }
  
  public Inserter<DeleteNewBookshelfId> prepareInsertIntoDeleteNewBookshelfId(
      int onConflictAlgorithm) {
    return prepareInsertIntoDeleteNewBookshelfId(onConflictAlgorithm, true);
  }
  
  public Inserter<DeleteNewBookshelfId> prepareInsertIntoDeleteNewBookshelfId(
      int onConflictAlgorithm,
      boolean ignoreModelAutoId) {
    return new Inserter<>(connection, DeleteNewBookshelfId_Schema.INSTANCE,
        onConflictAlgorithm, ignoreModelAutoId);
  }
  
  public Single<Inserter<DeleteNewBookshelfId>> prepareInsertIntoDeleteNewBookshelfIdAsObservable() {
    return prepareInsertIntoDeleteNewBookshelfIdAsObservable(0);
  }
  
  public Single<Inserter<DeleteNewBookshelfId>> prepareInsertIntoDeleteNewBookshelfIdAsObservable(
      final int onConflictAlgorithm) {
    return prepareInsertIntoDeleteNewBookshelfIdAsObservable(onConflictAlgorithm, true);
  }
  
  /**
   * Deferred Inserter for DeleteNewBookshelfId, emitted once per subscription through onSuccess.
   */
  public Single<Inserter<DeleteNewBookshelfId>> prepareInsertIntoDeleteNewBookshelfIdAsObservable(
      final int onConflictAlgorithm, final boolean ignoreModelAutoId) {
    return Single.create(new Single.OnSubscribe<Inserter<DeleteNewBookshelfId>>() {
      @Override
      public void call(SingleSubscriber<? super Inserter<DeleteNewBookshelfId>> subscriber) {
        subscriber.onSuccess(new Inserter<>(connection, DeleteNewBookshelfId_Schema.INSTANCE,
            onConflictAlgorithm, ignoreModelAutoId));
      }
    });
  }
  
  /**
   * Fills a SearchHistory from the current row, with column 0 as the first field read.
   */
  public SearchHistory newSearchHistoryFromCursor(Cursor cursor) {
    return SearchHistory_Schema.INSTANCE.newModelFromCursor(connection, cursor, 0);
  }
  
  public SearchHistory createSearchHistory(ModelFactory<SearchHistory> f) {
    return connection.createModel(SearchHistory_Schema.INSTANCE, f);
  }
  
  public SearchHistory_Relation relationOfSearchHistory() {
    return new SearchHistory_Relation(connection, SearchHistory_Schema.INSTANCE);
  }
  
  /**
   * Returns a selector that queries SearchHistory on the shared connection.
   */
  public SearchHistory_Selector selectFromSearchHistory() {
    return new SearchHistory_Selector(connection, SearchHistory_Schema.INSTANCE);
  }
  
  public SearchHistory_Updater updateSearchHistory() {
    return new SearchHistory_Updater(connection, SearchHistory_Schema.INSTANCE);
  }
  
  /**
   * Deleter for SearchHistory rows, built fresh on each call with the shared connection and the
   * SearchHistory schema.
   */
  public SearchHistory_Deleter deleteFromSearchHistory() {
    return new SearchHistory_Deleter(connection, SearchHistory_Schema.INSTANCE);
  }
  
  /**
   * Each call allocates a new Inserter and then discards it after execute. When many SearchHistory
   * rows are written in a loop, calling execute repeatedly on one Inserter from
   * prepareInsertIntoSearchHistory avoids that.
   */
  public long insertIntoSearchHistory(SearchHistory model) {
    return prepareInsertIntoSearchHistory().execute(model);
  }
  
  public Inserter<SearchHistory> prepareInsertIntoSearchHistory() {
    return prepareInsertIntoSearchHistory(0);
  }
  
  public Inserter<SearchHistory> prepareInsertIntoSearchHistory(
      int onConflictAlgorithm) {
    return prepareInsertIntoSearchHistory(onConflictAlgorithm, true);
  }
  
  /**
   * Both arguments pass to the Inserter unchanged; the shorter SearchHistory overloads supply 0
   * and true.
   */
  public Inserter<SearchHistory> prepareInsertIntoSearchHistory(
      int onConflictAlgorithm,
      boolean ignoreModelAutoId) {
    return new Inserter<>(connection, SearchHistory_Schema.INSTANCE,
        onConflictAlgorithm, ignoreModelAutoId);
  }
  
  public Single<Inserter<SearchHistory>> prepareInsertIntoSearchHistoryAsObservable() {
    return prepareInsertIntoSearchHistoryAsObservable(0);
  }
  
  public Single<Inserter<SearchHistory>> prepareInsertIntoSearchHistoryAsObservable(
      final int onConflictAlgorithm) {
    return prepareInsertIntoSearchHistoryAsObservable(onConflictAlgorithm, true);
  }
  
  /**
   * The Single holds the two final arguments until subscription and then emits one Inserter built
   * from them.
   */
  public Single<Inserter<SearchHistory>> prepareInsertIntoSearchHistoryAsObservable(
      final int onConflictAlgorithm, final boolean ignoreModelAutoId) {
    return Single.create(new Single.OnSubscribe<Inserter<SearchHistory>>() {
      @Override
      public void call(SingleSubscriber<? super Inserter<SearchHistory>> subscriber) {
        subscriber.onSuccess(new Inserter<>(connection, SearchHistory_Schema.INSTANCE,
            onConflictAlgorithm, ignoreModelAutoId));
      }
    });
  }
  
  /**
   * Reads a ShopNameHistory from the cursor's current row, beginning at column 0.
   */
  public ShopNameHistory newShopNameHistoryFromCursor(Cursor cursor) {
    return ShopNameHistory_Schema.INSTANCE.newModelFromCursor(connection, cursor, 0);
  }
  
  public ShopNameHistory createShopNameHistory(ModelFactory<ShopNameHistory> f) {
    return connection.createModel(ShopNameHistory_Schema.INSTANCE, f);
  }
  
  public ShopNameHistory_Relation relationOfShopNameHistory() {
    return new ShopNameHistory_Relation(connection, ShopNameHistory_Schema.INSTANCE);
  }
  
  /**
   * Selector for ShopNameHistory; it is new on each call and has no conditions attached.
   */
  public ShopNameHistory_Selector selectFromShopNameHistory() {
    return new ShopNameHistory_Selector(connection, ShopNameHistory_Schema.INSTANCE);
  }
  
  public ShopNameHistory_Updater updateShopNameHistory() {
    return new ShopNameHistory_Updater(connection, ShopNameHistory_Schema.INSTANCE);
  }
  
  public ShopNameHistory_Deleter deleteFromShopNameHistory() {
    return new ShopNameHistory_Deleter(connection, ShopNameHistory_Schema.INSTANCE);
  }
  
  /**
   * Returns the long from execute, using an Inserter built for this one call with algorithm 0 and
   * ignoreModelAutoId true.
   */
  public long insertIntoShopNameHistory(ShopNameHistory model) {
    return prepareInsertIntoShopNameHistory().execute(model);
  }
  
  public Inserter<ShopNameHistory> prepareInsertIntoShopNameHistory() {
    return prepareInsertIntoShopNameHistory(0);
  }
  
  public Inserter<ShopNameHistory> prepareInsertIntoShopNameHistory(
      int onConflictAlgorithm) {
    return prepareInsertIntoShopNameHistory(onConflictAlgorithm, true);
  }
  
  /**
   * Terminal ShopNameHistory overload, reached by every insert path for this schema.
   */
  public Inserter<ShopNameHistory> prepareInsertIntoShopNameHistory(
      int onConflictAlgorithm,
      boolean ignoreModelAutoId) {
    return new Inserter<>(connection, ShopNameHistory_Schema.INSTANCE,
        onConflictAlgorithm, ignoreModelAutoId);
  }
  
  public Single<Inserter<ShopNameHistory>> prepareInsertIntoShopNameHistoryAsObservable() {
    return prepareInsertIntoShopNameHistoryAsObservable(0);
  }
  
  public Single<Inserter<ShopNameHistory>> prepareInsertIntoShopNameHistoryAsObservable(
      final int onConflictAlgorithm) {
    return prepareInsertIntoShopNameHistoryAsObservable(onConflictAlgorithm, true);
  }
  
  /**
   * Rx form that constructs the ShopNameHistory Inserter at subscription time and emits it exactly
   * once.
   */
  public Single<Inserter<ShopNameHistory>> prepareInsertIntoShopNameHistoryAsObservable(
      final int onConflictAlgorithm, final boolean ignoreModelAutoId) {
    return Single.create(new Single.OnSubscribe<Inserter<ShopNameHistory>>() {
      @Override
      public void call(SingleSubscriber<? super Inserter<ShopNameHistory>> subscriber) {
        subscriber.onSuccess(new Inserter<>(connection, ShopNameHistory_Schema.INSTANCE,
            onConflictAlgorithm, ignoreModelAutoId));
      }
    });
  }
  
  /**
   * Reads a NewBookAuthorsToNewBooks from column 0 onward of the current row.
   */
  public NewBookAuthorsToNewBooks newNewBookAuthorsToNewBooksFromCursor(Cursor cursor) {
    return NewBookAuthorsToNewBooks_Schema.INSTANCE.newModelFromCursor(connection, cursor, 0);
  }
  
  /**
   * The factory and schema go to the connection unchanged; this method adds no logic of its own.
   */
  public NewBookAuthorsToNewBooks createNewBookAuthorsToNewBooks(
      ModelFactory<NewBookAuthorsToNewBooks> f) {
    return connection.createModel(NewBookAuthorsToNewBooks_Schema.INSTANCE, f);
  }
  
  public NewBookAuthorsToNewBooks_Relation relationOfNewBookAuthorsToNewBooks() {
    return new NewBookAuthorsToNewBooks_Relation(connection, NewBookAuthorsToNewBooks_Schema.INSTANCE);
  }
  
  /**
   * Selector over the NewBookAuthorsToNewBooks schema, built new on each call.
   */
  public NewBookAuthorsToNewBooks_Selector selectFromNewBookAuthorsToNewBooks() {
    return new NewBookAuthorsToNewBooks_Selector(connection, NewBookAuthorsToNewBooks_Schema.INSTANCE);
  }
  
  public NewBookAuthorsToNewBooks_Updater updateNewBookAuthorsToNewBooks() {
    return new NewBookAuthorsToNewBooks_Updater(connection, NewBookAuthorsToNewBooks_Schema.INSTANCE);
  }
  
  public NewBookAuthorsToNewBooks_Deleter deleteFromNewBookAuthorsToNewBooks() {
    return new NewBookAuthorsToNewBooks_Deleter(connection, NewBookAuthorsToNewBooks_Schema.INSTANCE);
  }
  
  /**
   * Worked chain: prepareInsertIntoNewBookAuthorsToNewBooks() passes 0, then true is added, so the
   * model is inserted with CONFLICT_NONE and ignoreModelAutoId true.
   */
  public long insertIntoNewBookAuthorsToNewBooks(NewBookAuthorsToNewBooks model) {
    return prepareInsertIntoNewBookAuthorsToNewBooks().execute(model);
  }
  
  public Inserter<NewBookAuthorsToNewBooks> prepareInsertIntoNewBookAuthorsToNewBooks() {
    return prepareInsertIntoNewBookAuthorsToNewBooks(0);
  }
  
  public Inserter<NewBookAuthorsToNewBooks> prepareInsertIntoNewBookAuthorsToNewBooks(
      int onConflictAlgorithm) {
    return prepareInsertIntoNewBookAuthorsToNewBooks(onConflictAlgorithm, true);
  }
  
  /**
   * The only place an Inserter for NewBookAuthorsToNewBooks is constructed on the blocking path.
   */
  public Inserter<NewBookAuthorsToNewBooks> prepareInsertIntoNewBookAuthorsToNewBooks(
      int onConflictAlgorithm,
      boolean ignoreModelAutoId) {
    return new Inserter<>(connection, NewBookAuthorsToNewBooks_Schema.INSTANCE,
        onConflictAlgorithm, ignoreModelAutoId);
  }
  
  public Single<Inserter<NewBookAuthorsToNewBooks>> prepareInsertIntoNewBookAuthorsToNewBooksAsObservable() {
    return prepareInsertIntoNewBookAuthorsToNewBooksAsObservable(0);
  }
  
  public Single<Inserter<NewBookAuthorsToNewBooks>> prepareInsertIntoNewBookAuthorsToNewBooksAsObservable(
      final int onConflictAlgorithm) {
    return prepareInsertIntoNewBookAuthorsToNewBooksAsObservable(onConflictAlgorithm, true);
  }
  
  /**
   * Same as the blocking three-argument form, except that construction waits for subscription and
   * the Inserter is delivered through onSuccess.
   */
  public Single<Inserter<NewBookAuthorsToNewBooks>> prepareInsertIntoNewBookAuthorsToNewBooksAsObservable(
      final int onConflictAlgorithm, final boolean ignoreModelAutoId) {
    return Single.create(new Single.OnSubscribe<Inserter<NewBookAuthorsToNewBooks>>() {
      @Override
      public void call(SingleSubscriber<? super Inserter<NewBookAuthorsToNewBooks>> subscriber) {
        subscriber.onSuccess(new Inserter<>(connection, NewBookAuthorsToNewBooks_Schema.INSTANCE,
            onConflictAlgorithm, ignoreModelAutoId));
      }
    });
  }
  
  /**
   * Reads a BookShelf from the current cursor row, beginning at index 0.
   */
  public BookShelf newBookShelfFromCursor(Cursor cursor) {
    return BookShelf_Schema.INSTANCE.newModelFromCursor(connection, cursor, 0);
  }
  
  public BookShelf createBookShelf(ModelFactory<BookShelf> f) {
    return connection.createModel(BookShelf_Schema.INSTANCE, f);
  }
  
  /**
   * The BookShelf relation and the selector, updater and deleter that follow are each new objects
   * bound to the shared connection.
   */
  public BookShelf_Relation relationOfBookShelf() {
    return new BookShelf_Relation(connection, BookShelf_Schema.INSTANCE);
  }
  
  public BookShelf_Selector selectFromBookShelf() {
    return new BookShelf_Selector(connection, BookShelf_Schema.INSTANCE);
  }
  
  public BookShelf_Updater updateBookShelf() {
    return new BookShelf_Updater(connection, BookShelf_Schema.INSTANCE);
  }
  
  public BookShelf_Deleter deleteFromBookShelf() {
    return new BookShelf_Deleter(connection, BookShelf_Schema.INSTANCE);
  }
  
  /**
   * Inserts one BookShelf with conflict algorithm 0 and ignoreModelAutoId true, and returns the
   * long from execute.
   */
  public long insertIntoBookShelf(BookShelf model) {
    return prepareInsertIntoBookShelf().execute(model);
  }
  
  public Inserter<BookShelf> prepareInsertIntoBookShelf() {
    return prepareInsertIntoBookShelf(0);
  }
  
  public Inserter<BookShelf> prepareInsertIntoBookShelf(
      int onConflictAlgorithm) {
    return prepareInsertIntoBookShelf(onConflictAlgorithm, true);
  }
  
  /**
   * Overload that receives the caller's values or the defaults supplied by the two shorter
   * BookShelf overloads, then builds the Inserter.
   */
  public Inserter<BookShelf> prepareInsertIntoBookShelf(
      int onConflictAlgorithm,
      boolean ignoreModelAutoId) {
    return new Inserter<>(connection, BookShelf_Schema.INSTANCE,
        onConflictAlgorithm, ignoreModelAutoId);
  }
  
  public Single<Inserter<BookShelf>> prepareInsertIntoBookShelfAsObservable() {
    return prepareInsertIntoBookShelfAsObservable(0);
  }
  
  public Single<Inserter<BookShelf>> prepareInsertIntoBookShelfAsObservable(
      final int onConflictAlgorithm) {
    return prepareInsertIntoBookShelfAsObservable(onConflictAlgorithm, true);
  }
  
  /**
   * Each subscriber receives its own BookShelf Inserter; nothing is cached between subscriptions.
   */
  public Single<Inserter<BookShelf>> prepareInsertIntoBookShelfAsObservable(
      final int onConflictAlgorithm, final boolean ignoreModelAutoId) {
    return Single.create(new Single.OnSubscribe<Inserter<BookShelf>>() {
      @Override
      public void call(SingleSubscriber<? super Inserter<BookShelf>> subscriber) {
        subscriber.onSuccess(new Inserter<>(connection, BookShelf_Schema.INSTANCE,
            onConflictAlgorithm, ignoreModelAutoId));
      }
    });
  }
  
  /**
   * Reads a BookImage starting at column index 0 of the cursor's current row.
   */
  public BookImage newBookImageFromCursor(Cursor cursor) {
    return BookImage_Schema.INSTANCE.newModelFromCursor(connection, cursor, 0);
  }
  
  public BookImage createBookImage(ModelFactory<BookImage> f) {
    return connection.createModel(BookImage_Schema.INSTANCE, f);
  }
  
  public BookImage_Relation relationOfBookImage() {
    return new BookImage_Relation(connection, BookImage_Schema.INSTANCE);
  }
  
  /**
   * A new BookImage selector each time, with no filtering yet applied.
   */
  public BookImage_Selector selectFromBookImage() {
    return new BookImage_Selector(connection, BookImage_Schema.INSTANCE);
  }
  
  public BookImage_Updater updateBookImage() {
    return new BookImage_Updater(connection, BookImage_Schema.INSTANCE);
  }
  
  public BookImage_Deleter deleteFromBookImage() {
    return new BookImage_Deleter(connection, BookImage_Schema.INSTANCE);
  }
  
  /**
   * Blocking single insert; it goes through the same three-step default chain as every other
   * schema, ending with 0 and true.
   */
  public long insertIntoBookImage(BookImage model) {
    return prepareInsertIntoBookImage().execute(model);
  }
  
  public Inserter<BookImage> prepareInsertIntoBookImage() {
    return prepareInsertIntoBookImage(0);
  }
  
  public Inserter<BookImage> prepareInsertIntoBookImage(
      int onConflictAlgorithm) {
    return prepareInsertIntoBookImage(onConflictAlgorithm, true);
  }
  
  /**
   * onConflictAlgorithm and ignoreModelAutoId are forwarded without change to the BookImage
   * Inserter.
   */
  public Inserter<BookImage> prepareInsertIntoBookImage(
      int onConflictAlgorithm,
      boolean ignoreModelAutoId) {
    return new Inserter<>(connection, BookImage_Schema.INSTANCE,
        onConflictAlgorithm, ignoreModelAutoId);
  }
  
  public Single<Inserter<BookImage>> prepareInsertIntoBookImageAsObservable() {
    return prepareInsertIntoBookImageAsObservable(0);
  }
  
  public Single<Inserter<BookImage>> prepareInsertIntoBookImageAsObservable(
      final int onConflictAlgorithm) {
    return prepareInsertIntoBookImageAsObservable(onConflictAlgorithm, true);
  }
  
  /**
   * Lazy Single: the BookImage Inserter exists only after subscription, and one is created for
   * each subscriber.
   */
  public Single<Inserter<BookImage>> prepareInsertIntoBookImageAsObservable(
      final int onConflictAlgorithm, final boolean ignoreModelAutoId) {
    return Single.create(new Single.OnSubscribe<Inserter<BookImage>>() {
      @Override
      public void call(SingleSubscriber<? super Inserter<BookImage>> subscriber) {
        subscriber.onSuccess(new Inserter<>(connection, BookImage_Schema.INSTANCE,
            onConflictAlgorithm, ignoreModelAutoId));
      }
    });
  }
  
  /**
   * Reads a Book from the current row, taking its first field from column 0.
   */
  public Book newBookFromCursor(Cursor cursor) {
    return Book_Schema.INSTANCE.newModelFromCursor(connection, cursor, 0);
  }
  
  /**
   * Model creation for Book is delegated to createModel together with the Book schema.
   */
  public Book createBook(ModelFactory<Book> f) {
    return connection.createModel(Book_Schema.INSTANCE, f);
  }
  
  public Book_Relation relationOfBook() {
    return new Book_Relation(connection, Book_Schema.INSTANCE);
  }
  
  /**
   * Starting point for Book queries: a selector built only from the connection and the Book
   * schema.
   */
  public Book_Selector selectFromBook() {
    return new Book_Selector(connection, Book_Schema.INSTANCE);
  }
  
  /**
   * Book updater; the changes it describes are applied only when it is executed on the shared
   * connection.
   */
  public Book_Updater updateBook() {
    return new Book_Updater(connection, Book_Schema.INSTANCE);
  }
  
  public Book_Deleter deleteFromBook() {
    return new Book_Deleter(connection, Book_Schema.INSTANCE);
  }
  
  /**
   * Example: insertIntoBook(b) runs prepareInsertIntoBook(0, true).execute(b) on a new Inserter
   * and returns its long.
   */
  public long insertIntoBook(Book model) {
    return prepareInsertIntoBook().execute(model);
  }
  
  public Inserter<Book> prepareInsertIntoBook() {
    return prepareInsertIntoBook(0);
  }
  
  public Inserter<Book> prepareInsertIntoBook(
      int onConflictAlgorithm) {
    return prepareInsertIntoBook(onConflictAlgorithm, true);
  }
  
  /**
   * Terminal overload for Book; both flags reach the Inserter exactly as given.
   */
  public Inserter<Book> prepareInsertIntoBook(
      int onConflictAlgorithm,
      boolean ignoreModelAutoId) {
    return new Inserter<>(connection, Book_Schema.INSTANCE,
        onConflictAlgorithm, ignoreModelAutoId);
  }
  
  public Single<Inserter<Book>> prepareInsertIntoBookAsObservable() {
    return prepareInsertIntoBookAsObservable(0);
  }
  
  public Single<Inserter<Book>> prepareInsertIntoBookAsObservable(
      final int onConflictAlgorithm) {
    return prepareInsertIntoBookAsObservable(onConflictAlgorithm, true);
  }
  
  /**
   * Creates the Book Inserter inside OnSubscribe.call, so each subscription produces a new one
   * with the captured final arguments.
   */
  public Single<Inserter<Book>> prepareInsertIntoBookAsObservable(
      final int onConflictAlgorithm, final boolean ignoreModelAutoId) {
    return Single.create(new Single.OnSubscribe<Inserter<Book>>() {
      @Override
      public void call(SingleSubscriber<? super Inserter<Book>> subscriber) {
        subscriber.onSuccess(new Inserter<>(connection, Book_Schema.INSTANCE,
            onConflictAlgorithm, ignoreModelAutoId));
      }
    });
  }
  
  /**
   * Reads a DeleteBookshelfId from the current row, with column 0 as the first field.
   */
  public DeleteBookshelfId newDeleteBookshelfIdFromCursor(Cursor cursor) {
    return DeleteBookshelfId_Schema.INSTANCE.newModelFromCursor(connection, cursor, 0);
  }
  
  public DeleteBookshelfId createDeleteBookshelfId(ModelFactory<DeleteBookshelfId> f) {
    return connection.createModel(DeleteBookshelfId_Schema.INSTANCE, f);
  }
  
  public DeleteBookshelfId_Relation relationOfDeleteBookshelfId() {
    return new DeleteBookshelfId_Relation(connection, DeleteBookshelfId_Schema.INSTANCE);
  }
  
  public DeleteBookshelfId_Selector selectFromDeleteBookshelfId() {
    return new DeleteBookshelfId_Selector(connection, DeleteBookshelfId_Schema.INSTANCE);
  }
  
  public DeleteBookshelfId_Updater updateDeleteBookshelfId() {
    return new DeleteBookshelfId_Updater(connection, DeleteBookshelfId_Schema.INSTANCE);
  }
  
  /**
   * Deleter for DeleteBookshelfId, built new on each call. Running it inside a transaction helper
   * groups it with related writes.
   */
  public DeleteBookshelfId_Deleter deleteFromDeleteBookshelfId() {
    return new DeleteBookshelfId_Deleter(connection, DeleteBookshelfId_Schema.INSTANCE);
  }
  
  /**
   * Single insert using defaults 0 and true; the returned long comes directly from execute.
   */
  public long insertIntoDeleteBookshelfId(DeleteBookshelfId model) {
    return prepareInsertIntoDeleteBookshelfId().execute(model);
  }
  
  public Inserter<DeleteBookshelfId> prepareInsertIntoDeleteBookshelfId() {
    return prepareInsertIntoDeleteBookshelfId(0);
  }
  
  public Inserter<DeleteBookshelfId> prepareInsertIntoDeleteBookshelfId(
      int onConflictAlgorithm) {
    return prepareInsertIntoDeleteBookshelfId(onConflictAlgorithm, true);
  }
  
  /**
   * Every DeleteBookshelfId insert overload ends here.
   */
  public Inserter<DeleteBookshelfId> prepareInsertIntoDeleteBookshelfId(
      int onConflictAlgorithm,
      boolean ignoreModelAutoId) {
    return new Inserter<>(connection, DeleteBookshelfId_Schema.INSTANCE,
        onConflictAlgorithm, ignoreModelAutoId);
  }
  
  public Single<Inserter<DeleteBookshelfId>> prepareInsertIntoDeleteBookshelfIdAsObservable() {
    return prepareInsertIntoDeleteBookshelfIdAsObservable(0);
  }
  
  public Single<Inserter<DeleteBookshelfId>> prepareInsertIntoDeleteBookshelfIdAsObservable(
      final int onConflictAlgorithm) {
    return prepareInsertIntoDeleteBookshelfIdAsObservable(onConflictAlgorithm, true);
  }
  
  /**
   * The Rx form emits the DeleteBookshelfId Inserter once and does nothing else; executing it is
   * left to the subscriber.
   */
  public Single<Inserter<DeleteBookshelfId>> prepareInsertIntoDeleteBookshelfIdAsObservable(
      final int onConflictAlgorithm, final boolean ignoreModelAutoId) {
    return Single.create(new Single.OnSubscribe<Inserter<DeleteBookshelfId>>() {
      @Override
      public void call(SingleSubscriber<? super Inserter<DeleteBookshelfId>> subscriber) {
        subscriber.onSuccess(new Inserter<>(connection, DeleteBookshelfId_Schema.INSTANCE,
            onConflictAlgorithm, ignoreModelAutoId));
      }
    });
  }
  
  /**
   * Reads a DeleteBookId from column 0 onward of the cursor's current row.
   */
  public DeleteBookId newDeleteBookIdFromCursor(Cursor cursor) {
    return DeleteBookId_Schema.INSTANCE.newModelFromCursor(connection, cursor, 0);
  }
  
  public DeleteBookId createDeleteBookId(ModelFactory<DeleteBookId> f) {
    return connection.createModel(DeleteBookId_Schema.INSTANCE, f);
  }
  
  public DeleteBookId_Relation relationOfDeleteBookId() {
    return new DeleteBookId_Relation(connection, DeleteBookId_Schema.INSTANCE);
  }
  
  /**
   * Selector over DeleteBookId, new on each call.
   */
  public DeleteBookId_Selector selectFromDeleteBookId() {
    return new DeleteBookId_Selector(connection, DeleteBookId_Schema.INSTANCE);
  }
  
  public DeleteBookId_Updater updateDeleteBookId() {
    return new DeleteBookId_Updater(connection, DeleteBookId_Schema.INSTANCE);
  }
  
  public DeleteBookId_Deleter deleteFromDeleteBookId() {
    return new DeleteBookId_Deleter(connection, DeleteBookId_Schema.INSTANCE);
  }
  
  /**
   * Traced defaults: insertIntoDeleteBookId(x) becomes new Inserter(connection, DeleteBookId
   * schema, 0, true).execute(x).
   */
  public long insertIntoDeleteBookId(DeleteBookId model) {
    return prepareInsertIntoDeleteBookId().execute(model);
  }
  
  public Inserter<DeleteBookId> prepareInsertIntoDeleteBookId() {
    return prepareInsertIntoDeleteBookId(0);
  }
  
  public Inserter<DeleteBookId> prepareInsertIntoDeleteBookId(
      int onConflictAlgorithm) {
    return prepareInsertIntoDeleteBookId(onConflictAlgorithm, true);
  }
  
  /**
   * The caller's onConflictAlgorithm and ignoreModelAutoId go straight into the Inserter.
   */
  public Inserter<DeleteBookId> prepareInsertIntoDeleteBookId(
      int onConflictAlgorithm,
      boolean ignoreModelAutoId) {
    return new Inserter<>(connection, DeleteBookId_Schema.INSTANCE,
        onConflictAlgorithm, ignoreModelAutoId);
  }
  
  public Single<Inserter<DeleteBookId>> prepareInsertIntoDeleteBookIdAsObservable() {
    return prepareInsertIntoDeleteBookIdAsObservable(0);
  }
  
  public Single<Inserter<DeleteBookId>> prepareInsertIntoDeleteBookIdAsObservable(
      final int onConflictAlgorithm) {
    return prepareInsertIntoDeleteBookIdAsObservable(onConflictAlgorithm, true);
  }
  
  /**
   * Deferred DeleteBookId Inserter; subscribing twice yields two separate Inserter objects.
   */
  public Single<Inserter<DeleteBookId>> prepareInsertIntoDeleteBookIdAsObservable(
      final int onConflictAlgorithm, final boolean ignoreModelAutoId) {
    return Single.create(new Single.OnSubscribe<Inserter<DeleteBookId>>() {
      @Override
      public void call(SingleSubscriber<? super Inserter<DeleteBookId>> subscriber) {
        subscriber.onSuccess(new Inserter<>(connection, DeleteBookId_Schema.INSTANCE,
            onConflictAlgorithm, ignoreModelAutoId));
      }
    });
  }
  
  /**
   * Reads a Genre from the current row, beginning at index 0.
   */
  public Genre newGenreFromCursor(Cursor cursor) {
    return Genre_Schema.INSTANCE.newModelFromCursor(connection, cursor, 0);
  }
  
  public Genre createGenre(ModelFactory<Genre> f) {
    return connection.createModel(Genre_Schema.INSTANCE, f);
  }
  
  public Genre_Relation relationOfGenre() {
    return new Genre_Relation(connection, Genre_Schema.INSTANCE);
  }
  
  /**
   * Genre selector, built from the shared connection and the Genre schema on each call.
   */
  public Genre_Selector selectFromGenre() {
    return new Genre_Selector(connection, Genre_Schema.INSTANCE);
  }
  
  public Genre_Updater updateGenre() {
    return new Genre_Updater(connection, Genre_Schema.INSTANCE);
  }
  
  public Genre_Deleter deleteFromGenre() {
    return new Genre_Deleter(connection, Genre_Schema.INSTANCE);
  }
  
  /**
   * Blocking insert of one Genre with a new Inserter configured with 0 and true.
   */
  public long insertIntoGenre(Genre model) {
    return prepareInsertIntoGenre().execute(model);
  }
  
  public Inserter<Genre> prepareInsertIntoGenre() {
    return prepareInsertIntoGenre(0);
  }
  
  public Inserter<Genre> prepareInsertIntoGenre(
      int onConflictAlgorithm) {
    return prepareInsertIntoGenre(onConflictAlgorithm, true);
  }
  
  /**
   * Terminal Genre overload; no checks are applied to either argument before construction.
   */
  public Inserter<Genre> prepareInsertIntoGenre(
      int onConflictAlgorithm,
      boolean ignoreModelAutoId) {
    return new Inserter<>(connection, Genre_Schema.INSTANCE,
        onConflictAlgorithm, ignoreModelAutoId);
  }
  
  public Single<Inserter<Genre>> prepareInsertIntoGenreAsObservable() {
    return prepareInsertIntoGenreAsObservable(0);
  }
  
  public Single<Inserter<Genre>> prepareInsertIntoGenreAsObservable(
      final int onConflictAlgorithm) {
    return prepareInsertIntoGenreAsObservable(onConflictAlgorithm, true);
  }
  
  /**
   * The Genre Inserter is built when the Single is subscribed and is delivered through a single
   * onSuccess call.
   */
  public Single<Inserter<Genre>> prepareInsertIntoGenreAsObservable(
      final int onConflictAlgorithm, final boolean ignoreModelAutoId) {
    return Single.create(new Single.OnSubscribe<Inserter<Genre>>() {
      @Override
      public void call(SingleSubscriber<? super Inserter<Genre>> subscriber) {
        subscriber.onSuccess(new Inserter<>(connection, Genre_Schema.INSTANCE,
            onConflictAlgorithm, ignoreModelAutoId));
      }
    });
  }
  
  /**
   * Reads a BooksToGenres from column 0 onward of the current row.
   */
  public BooksToGenres newBooksToGenresFromCursor(Cursor cursor) {
    return BooksToGenres_Schema.INSTANCE.newModelFromCursor(connection, cursor, 0);
  }
  
  public BooksToGenres createBooksToGenres(ModelFactory<BooksToGenres> f) {
    return connection.createModel(BooksToGenres_Schema.INSTANCE, f);
  }
  
  public BooksToGenres_Relation relationOfBooksToGenres() {
    return new BooksToGenres_Relation(connection, BooksToGenres_Schema.INSTANCE);
  }
  
  /**
   * New BooksToGenres selector on each call; filters added to it stay with that object.
   */
  public BooksToGenres_Selector selectFromBooksToGenres() {
    return new BooksToGenres_Selector(connection, BooksToGenres_Schema.INSTANCE);
  }
  
  public BooksToGenres_Updater updateBooksToGenres() {
    return new BooksToGenres_Updater(connection, BooksToGenres_Schema.INSTANCE);
  }
  
  public BooksToGenres_Deleter deleteFromBooksToGenres() {
    return new BooksToGenres_Deleter(connection, BooksToGenres_Schema.INSTANCE);
  }
  
  /**
   * Inserts one BooksToGenres with defaults 0 and true and returns the long from execute.
   */
  public long insertIntoBooksToGenres(BooksToGenres model) {
    return prepareInsertIntoBooksToGenres().execute(model);
  }
  
  public Inserter<BooksToGenres> prepareInsertIntoBooksToGenres() {
    return prepareInsertIntoBooksToGenres(0);
  }
  
  public Inserter<BooksToGenres> prepareInsertIntoBooksToGenres(
      int onConflictAlgorithm) {
    return prepareInsertIntoBooksToGenres(onConflictAlgorithm, true);
  }
  
  /**
   * Every BooksToGenres insert overload ends here.
   */
  public Inserter<BooksToGenres> prepareInsertIntoBooksToGenres(
      int onConflictAlgorithm,
      boolean ignoreModelAutoId) {
    return new Inserter<>(connection, BooksToGenres_Schema.INSTANCE,
        onConflictAlgorithm, ignoreModelAutoId);
  }
  
  public Single<Inserter<BooksToGenres>> prepareInsertIntoBooksToGenresAsObservable() {
    return prepareInsertIntoBooksToGenresAsObservable(0);
  }
  
  public Single<Inserter<BooksToGenres>> prepareInsertIntoBooksToGenresAsObservable(
      final int onConflictAlgorithm) {
    return prepareInsertIntoBooksToGenresAsObservable(onConflictAlgorithm, true);
  }
  
  /**
   * Rx variant whose OnSubscribe captures the final arguments and emits one BooksToGenres Inserter
   * per subscription.
   */
  public Single<Inserter<BooksToGenres>> prepareInsertIntoBooksToGenresAsObservable(
      final int onConflictAlgorithm, final boolean ignoreModelAutoId) {
    return Single.create(new Single.OnSubscribe<Inserter<BooksToGenres>>() {
      @Override
      public void call(SingleSubscriber<? super Inserter<BooksToGenres>> subscriber) {
        subscriber.onSuccess(new Inserter<>(connection, BooksToGenres_Schema.INSTANCE,
            onConflictAlgorithm, ignoreModelAutoId));
      }
    });
  }
  
  /**
   * Reads an AuthorsToBooks from the current row, beginning at column 0.
   */
  public AuthorsToBooks newAuthorsToBooksFromCursor(Cursor cursor) {
    return AuthorsToBooks_Schema.INSTANCE.newModelFromCursor(connection, cursor, 0);
  }
  
  public AuthorsToBooks createAuthorsToBooks(ModelFactory<AuthorsToBooks> f) {
    return connection.createModel(AuthorsToBooks_Schema.INSTANCE, f);
  }
  
  public AuthorsToBooks_Relation relationOfAuthorsToBooks() {
    return new AuthorsToBooks_Relation(connection, AuthorsToBooks_Schema.INSTANCE);
  }
  
  /**
   * AuthorsToBooks selector, built from the connection and schema only.
   */
  public AuthorsToBooks_Selector selectFromAuthorsToBooks() {
    return new AuthorsToBooks_Selector(connection, AuthorsToBooks_Schema.INSTANCE);
  }
  
  public AuthorsToBooks_Updater updateAuthorsToBooks() {
    return new AuthorsToBooks_Updater(connection, AuthorsToBooks_Schema.INSTANCE);
  }
  
  public AuthorsToBooks_Deleter deleteFromAuthorsToBooks() {
    return new AuthorsToBooks_Deleter(connection, AuthorsToBooks_Schema.INSTANCE);
  }
  
  /**
   * Example: insertIntoAuthorsToBooks(r) becomes prepareInsertIntoAuthorsToBooks(0,
   * true).execute(r).
   */
  public long insertIntoAuthorsToBooks(AuthorsToBooks model) {
    return prepareInsertIntoAuthorsToBooks().execute(model);
  }
  
  public Inserter<AuthorsToBooks> prepareInsertIntoAuthorsToBooks() {
    return prepareInsertIntoAuthorsToBooks(0);
  }
  
  public Inserter<AuthorsToBooks> prepareInsertIntoAuthorsToBooks(
      int onConflictAlgorithm) {
    return prepareInsertIntoAuthorsToBooks(onConflictAlgorithm, true);
  }
  
  /**
   * The terminal overload passes the caller's flags unchanged into the AuthorsToBooks Inserter.
   */
  public Inserter<AuthorsToBooks> prepareInsertIntoAuthorsToBooks(
      int onConflictAlgorithm,
      boolean ignoreModelAutoId) {
    return new Inserter<>(connection, AuthorsToBooks_Schema.INSTANCE,
        onConflictAlgorithm, ignoreModelAutoId);
  }
  
  public Single<Inserter<AuthorsToBooks>> prepareInsertIntoAuthorsToBooksAsObservable() {
    return prepareInsertIntoAuthorsToBooksAsObservable(0);
  }
  
  public Single<Inserter<AuthorsToBooks>> prepareInsertIntoAuthorsToBooksAsObservable(
      final int onConflictAlgorithm) {
    return prepareInsertIntoAuthorsToBooksAsObservable(onConflictAlgorithm, true);
  }
  
  /**
   * Lazy AuthorsToBooks Inserter; nothing is written until the subscriber calls execute on what it
   * receives.
   */
  public Single<Inserter<AuthorsToBooks>> prepareInsertIntoAuthorsToBooksAsObservable(
      final int onConflictAlgorithm, final boolean ignoreModelAutoId) {
    return Single.create(new Single.OnSubscribe<Inserter<AuthorsToBooks>>() {
      @Override
      public void call(SingleSubscriber<? super Inserter<AuthorsToBooks>> subscriber) {
        subscriber.onSuccess(new Inserter<>(connection, AuthorsToBooks_Schema.INSTANCE,
            onConflictAlgorithm, ignoreModelAutoId));
      }
    });
  }
  
  /**
   * Reads a NewBookSetting from the current row, taking column 0 as its first field.
   */
  public NewBookSetting newNewBookSettingFromCursor(Cursor cursor) {
    return NewBookSetting_Schema.INSTANCE.newModelFromCursor(connection, cursor, 0);
  }
  
  public NewBookSetting createNewBookSetting(ModelFactory<NewBookSetting> f) {
    return connection.createModel(NewBookSetting_Schema.INSTANCE, f);
  }
  
  public NewBookSetting_Relation relationOfNewBookSetting() {
    return new NewBookSetting_Relation(connection, NewBookSetting_Schema.INSTANCE);
  }
  
  /**
   * NewBookSetting selector, new on each call and holding no prior conditions.
   */
  public NewBookSetting_Selector selectFromNewBookSetting() {
    return new NewBookSetting_Selector(connection, NewBookSetting_Schema.INSTANCE);
  }
  
  public NewBookSetting_Updater updateNewBookSetting() {
    return new NewBookSetting_Updater(connection, NewBookSetting_Schema.INSTANCE);
  }
  
  public NewBookSetting_Deleter deleteFromNewBookSetting() {
    return new NewBookSetting_Deleter(connection, NewBookSetting_Schema.INSTANCE);
  }
  
  /**
   * Single-row insert with the default chain of 0 then true; a new Inserter is allocated for each
   * call.
   */
  public long insertIntoNewBookSetting(NewBookSetting model) {
    return prepareInsertIntoNewBookSetting().execute(model);
  }
  
  public Inserter<NewBookSetting> prepareInsertIntoNewBookSetting() {
    return prepareInsertIntoNewBookSetting(0);
  }
  
  public Inserter<NewBookSetting> prepareInsertIntoNewBookSetting(
      int onConflictAlgorithm) {
    return prepareInsertIntoNewBookSetting(onConflictAlgorithm, true);
  }
  
  /**
   * Every NewBookSetting insert overload ends here.
   */
  public Inserter<NewBookSetting> prepareInsertIntoNewBookSetting(
      int onConflictAlgorithm,
      boolean ignoreModelAutoId) {
    return new Inserter<>(connection, NewBookSetting_Schema.INSTANCE,
        onConflictAlgorithm, ignoreModelAutoId);
  }
  
  public Single<Inserter<NewBookSetting>> prepareInsertIntoNewBookSettingAsObservable() {
    return prepareInsertIntoNewBookSettingAsObservable(0);
  }
  
  public Single<Inserter<NewBookSetting>> prepareInsertIntoNewBookSettingAsObservable(
      final int onConflictAlgorithm) {
    return prepareInsertIntoNewBookSettingAsObservable(onConflictAlgorithm, true);
  }
  
  /**
   * Emits one freshly built NewBookSetting Inserter to each subscriber.
   */
  public Single<Inserter<NewBookSetting>> prepareInsertIntoNewBookSettingAsObservable(
      final int onConflictAlgorithm, final boolean ignoreModelAutoId) {
    return Single.create(new Single.OnSubscribe<Inserter<NewBookSetting>>() {
      @Override
      public void call(SingleSubscriber<? super Inserter<NewBookSetting>> subscriber) {
        subscriber.onSuccess(new Inserter<>(connection, NewBookSetting_Schema.INSTANCE,
            onConflictAlgorithm, ignoreModelAutoId));
      }
    });
  }
  
  /**
   * Reads a NewBook from column 0 onward of the cursor's current row.
   */
  public NewBook newNewBookFromCursor(Cursor cursor) {
    return NewBook_Schema.INSTANCE.newModelFromCursor(connection, cursor, 0);
  }
  
  public NewBook createNewBook(ModelFactory<NewBook> f) {
    return connection.createModel(NewBook_Schema.INSTANCE, f);
  }
  
  public NewBook_Relation relationOfNewBook() {
    return new NewBook_Relation(connection, NewBook_Schema.INSTANCE);
  }
  
  /**
   * New NewBook selector built from the shared connection and the NewBook schema.
   */
  public NewBook_Selector selectFromNewBook() {
    return new NewBook_Selector(connection, NewBook_Schema.INSTANCE);
  }
  
  public NewBook_Updater updateNewBook() {
    return new NewBook_Updater(connection, NewBook_Schema.INSTANCE);
  }
  
  public NewBook_Deleter deleteFromNewBook() {
    return new NewBook_Deleter(connection, NewBook_Schema.INSTANCE);
  }
  
  /**
   * Inserts one NewBook using conflict algorithm 0 and ignoreModelAutoId true, then returns
   * execute's long.
   */
  public long insertIntoNewBook(NewBook model) {
    return prepareInsertIntoNewBook().execute(model);
  }
  
  public Inserter<NewBook> prepareInsertIntoNewBook() {
    return prepareInsertIntoNewBook(0);
  }
  
  public Inserter<NewBook> prepareInsertIntoNewBook(
      int onConflictAlgorithm) {
    return prepareInsertIntoNewBook(onConflictAlgorithm, true);
  }
  
  /**
   * Overload that builds the NewBook Inserter from whatever values arrive, defaults or explicit.
   */
  public Inserter<NewBook> prepareInsertIntoNewBook(
      int onConflictAlgorithm,
      boolean ignoreModelAutoId) {
    return new Inserter<>(connection, NewBook_Schema.INSTANCE,
        onConflictAlgorithm, ignoreModelAutoId);
  }
  
  public Single<Inserter<NewBook>> prepareInsertIntoNewBookAsObservable() {
    return prepareInsertIntoNewBookAsObservable(0);
  }
  
  public Single<Inserter<NewBook>> prepareInsertIntoNewBookAsObservable(
      final int onConflictAlgorithm) {
    return prepareInsertIntoNewBookAsObservable(onConflictAlgorithm, true);
  }
  
  /**
   * Deferred NewBook Inserter; the final parameters are captured by the anonymous OnSubscribe.
   */
  public Single<Inserter<NewBook>> prepareInsertIntoNewBookAsObservable(
      final int onConflictAlgorithm, final boolean ignoreModelAutoId) {
    return Single.create(new Single.OnSubscribe<Inserter<NewBook>>() {
      @Override
      public void call(SingleSubscriber<? super Inserter<NewBook>> subscriber) {
        subscriber.onSuccess(new Inserter<>(connection, NewBook_Schema.INSTANCE,
            onConflictAlgorithm, ignoreModelAutoId));
      }
    });
  }
  
  /**
   * Reads a NewBookSettingsToNewBooks from the current row, beginning at index 0.
   */
  public NewBookSettingsToNewBooks newNewBookSettingsToNewBooksFromCursor(Cursor cursor) {
    return NewBookSettingsToNewBooks_Schema.INSTANCE.newModelFromCursor(connection, cursor, 0);
  }
  
  public NewBookSettingsToNewBooks createNewBookSettingsToNewBooks(
      ModelFactory<NewBookSettingsToNewBooks> f) {
    return connection.createModel(NewBookSettingsToNewBooks_Schema.INSTANCE, f);
  }
  
  public NewBookSettingsToNewBooks_Relation relationOfNewBookSettingsToNewBooks() {
    return new NewBookSettingsToNewBooks_Relation(connection, NewBookSettingsToNewBooks_Schema.INSTANCE);
  }
  
  /**
   * Selector for NewBookSettingsToNewBooks, created new on each call.
   */
  public NewBookSettingsToNewBooks_Selector selectFromNewBookSettingsToNewBooks() {
    return new NewBookSettingsToNewBooks_Selector(connection, NewBookSettingsToNewBooks_Schema.INSTANCE);
  }
  
  public NewBookSettingsToNewBooks_Updater updateNewBookSettingsToNewBooks() {
    return new NewBookSettingsToNewBooks_Updater(connection, NewBookSettingsToNewBooks_Schema.INSTANCE);
  }
  
  public NewBookSettingsToNewBooks_Deleter deleteFromNewBookSettingsToNewBooks() {
    return new NewBookSettingsToNewBooks_Deleter(connection, NewBookSettingsToNewBooks_Schema.INSTANCE);
  }
  
  /**
   * Traced defaults: insertIntoNewBookSettingsToNewBooks(s) becomes new Inserter(connection,
   * schema, 0, true).execute(s).
   */
  public long insertIntoNewBookSettingsToNewBooks(NewBookSettingsToNewBooks model) {
    return prepareInsertIntoNewBookSettingsToNewBooks().execute(model);
  }
  
  public Inserter<NewBookSettingsToNewBooks> prepareInsertIntoNewBookSettingsToNewBooks() {
    return prepareInsertIntoNewBookSettingsToNewBooks(0);
  }
  
  public Inserter<NewBookSettingsToNewBooks> prepareInsertIntoNewBookSettingsToNewBooks(
      int onConflictAlgorithm) {
    return prepareInsertIntoNewBookSettingsToNewBooks(onConflictAlgorithm, true);
  }
  
  /**
   * Every NewBookSettingsToNewBooks insert overload ends here, and both flags reach the Inserter
   * unchanged.
   */
  public Inserter<NewBookSettingsToNewBooks> prepareInsertIntoNewBookSettingsToNewBooks(
      int onConflictAlgorithm,
      boolean ignoreModelAutoId) {
    return new Inserter<>(connection, NewBookSettingsToNewBooks_Schema.INSTANCE,
        onConflictAlgorithm, ignoreModelAutoId);
  }
  
  public Single<Inserter<NewBookSettingsToNewBooks>> prepareInsertIntoNewBookSettingsToNewBooksAsObservable() {
    return prepareInsertIntoNewBookSettingsToNewBooksAsObservable(0);
  }
  
  public Single<Inserter<NewBookSettingsToNewBooks>> prepareInsertIntoNewBookSettingsToNewBooksAsObservable(
      final int onConflictAlgorithm) {
    return prepareInsertIntoNewBookSettingsToNewBooksAsObservable(onConflictAlgorithm, true);
  }
  
  /**
   * Per-subscription construction of the NewBookSettingsToNewBooks Inserter, emitted through
   * onSuccess.
   */
  public Single<Inserter<NewBookSettingsToNewBooks>> prepareInsertIntoNewBookSettingsToNewBooksAsObservable(
      final int onConflictAlgorithm, final boolean ignoreModelAutoId) {
    return Single.create(new Single.OnSubscribe<Inserter<NewBookSettingsToNewBooks>>() {
      @Override
      public void call(SingleSubscriber<? super Inserter<NewBookSettingsToNewBooks>> subscriber) {
        subscriber.onSuccess(new Inserter<>(connection, NewBookSettingsToNewBooks_Schema.INSTANCE,
            onConflictAlgorithm, ignoreModelAutoId));
      }
    });
  }
  
  /**
   * Reads a Publisher from the current row, starting at column 0. Publisher is the last schema in
   * SCHEMAS, and this is the last accessor block.
   */
  public Publisher newPublisherFromCursor(Cursor cursor) {
    return Publisher_Schema.INSTANCE.newModelFromCursor(connection, cursor, 0);
  }
  
  public Publisher createPublisher(ModelFactory<Publisher> f) {
    return connection.createModel(Publisher_Schema.INSTANCE, f);
  }
  
  public Publisher_Relation relationOfPublisher() {
    return new Publisher_Relation(connection, Publisher_Schema.INSTANCE);
  }
  
  /**
   * New Publisher selector bound to the shared connection.
   */
  public Publisher_Selector selectFromPublisher() {
    return new Publisher_Selector(connection, Publisher_Schema.INSTANCE);
  }
  
  public Publisher_Updater updatePublisher() {
    return new Publisher_Updater(connection, Publisher_Schema.INSTANCE);
  }
  
  public Publisher_Deleter deleteFromPublisher() {
    return new Publisher_Deleter(connection, Publisher_Schema.INSTANCE);
  }
  
  /**
   * Inserts one Publisher with defaults 0 and true and returns the long from execute.
   */
  public long insertIntoPublisher(Publisher model) {
    return prepareInsertIntoPublisher().execute(model);
  }
  
  public Inserter<Publisher> prepareInsertIntoPublisher() {
    return prepareInsertIntoPublisher(0);
  }
  
  public Inserter<Publisher> prepareInsertIntoPublisher(
      int onConflictAlgorithm) {
    return prepareInsertIntoPublisher(onConflictAlgorithm, true);
  }
  
  /**
   * Terminal Publisher overload; the caller's or default values go directly into the Inserter.
   */
  public Inserter<Publisher> prepareInsertIntoPublisher(
      int onConflictAlgorithm,
      boolean ignoreModelAutoId) {
    return new Inserter<>(connection, Publisher_Schema.INSTANCE,
        onConflictAlgorithm, ignoreModelAutoId);
  }
  
  public Single<Inserter<Publisher>> prepareInsertIntoPublisherAsObservable() {
    return prepareInsertIntoPublisherAsObservable(0);
  }
  
  public Single<Inserter<Publisher>> prepareInsertIntoPublisherAsObservable(
      final int onConflictAlgorithm) {
    return prepareInsertIntoPublisherAsObservable(onConflictAlgorithm, true);
  }
  
  /**
   * The Publisher Inserter is built only when the Single is subscribed, and each subscriber
   * receives its own.
   */
  public Single<Inserter<Publisher>> prepareInsertIntoPublisherAsObservable(
      final int onConflictAlgorithm, final boolean ignoreModelAutoId) {
    return Single.create(new Single.OnSubscribe<Inserter<Publisher>>() {
      @Override
      public void call(SingleSubscriber<? super Inserter<Publisher>> subscriber) {
        subscriber.onSuccess(new Inserter<>(connection, Publisher_Schema.INSTANCE,
            onConflictAlgorithm, ignoreModelAutoId));
      }
    });
  }
}
