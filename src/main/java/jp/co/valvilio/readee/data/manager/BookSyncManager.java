package jp.co.valvilio.readee.data.manager;

import android.content.Context;
import android.text.TextUtils;

import org.greenrobot.eventbus.EventBus;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import jp.co.valvilio.readee.data.entity.request.BookSync;
import jp.co.valvilio.readee.data.entity.response.IncOrAllBookResponse;
import jp.co.valvilio.readee.data.events.SyncCountEvent;
import jp.co.valvilio.readee.data.events.SyncTimeEvent;
import jp.co.valvilio.readee.data.events.SyncTypeEnum;
import jp.co.valvilio.readee.data.exception.SyncFailedException;
import jp.co.valvilio.readee.data.model.Author;
import jp.co.valvilio.readee.data.model.Book;
import jp.co.valvilio.readee.data.model.BookImage;
import jp.co.valvilio.readee.data.model.BookReadNotes;
import jp.co.valvilio.readee.data.model.BookShelf;
import jp.co.valvilio.readee.data.model.DeleteBookId;
import jp.co.valvilio.readee.data.model.ReadState;
import jp.co.valvilio.readee.data.model.Tag;
import jp.co.valvilio.readee.data.prefs.SpHelper;
import jp.co.valvilio.readee.data.repository.AuthorRepository;
import jp.co.valvilio.readee.data.repository.BookImageRepository;
import jp.co.valvilio.readee.data.repository.BookReadNotesRepository;
import jp.co.valvilio.readee.data.repository.BookRepository;
import jp.co.valvilio.readee.data.repository.BookShelvesRepository;
import jp.co.valvilio.readee.data.repository.BookshelfConditionRepository;
import jp.co.valvilio.readee.data.repository.DeletedBooksRepository;
import jp.co.valvilio.readee.data.repository.GenreRepository;
import jp.co.valvilio.readee.data.repository.PublisherRepository;
import jp.co.valvilio.readee.data.repository.TagRepository;
import jp.co.valvilio.readee.data.util.BookShelfUtil;
import jp.co.valvilio.readee.data.util.DateUtil;

import rx.Observable;

/**
 * Book sync with the server (PUT newsync/sync/20241112), in rounds. Each round sends up to
 * MAX_PUSH_COUNT local books that are not synced yet and up to MAX_PUSH_COUNT local deletions,
 * together with the server cursors kept in the preferences, and applies what the server answers:
 * changed books, books changed by purchase, and deleted books. Rounds go on until neither side
 * has anything left, and stop early when a SyncStopHalfWayEvent has set "endThisSync".
 *
 * Cursors: each cursor pair is the updated_at (deleted_at for deletions) and server_user_book_id
 * of the latest item listed: of the pushed and the changed books together for
 * serverLastSyncDatetime / synced_book_id, of the deletions for last_delete_datetime /
 * deleted_book_id, of the purchased books for bsn_purchase_serverLastSyncDatetime /
 * bsn_purchase_synced_book_id.
 */
public class BookSyncManager {

    private static final int MAX_PUSH_COUNT = 50;

    private final SpHelper spHelper;
    private final BookRepository bookRepository;
    private final BookImageRepository bookImageRepository;
    private final BookShelvesRepository bookShelvesRepository;
    private final DeletedBooksRepository deletedBookRepository;
    private final PublisherRepository publisherRepository;
    private final BookShelfAutoRegisterManager bookShelfAutoRegisterManager;
    private final BookReadNotesRepository bookReadNotesRepository;

    @Inject
    public BookSyncManager(SpHelper spHelper, BookRepository bookRepository, BookImageRepository bookImageRepository,
                           BookShelvesRepository bookShelvesRepository, DeletedBooksRepository deletedBookRepository,
                           PublisherRepository publisherRepository, TagRepository bookTagRepository,
                           GenreRepository genreRepository, BookShelfAutoRegisterManager bookShelfAutoRegisterManager,
                           BookReadNotesRepository bookReadNotesRepository,
                           BookshelfConditionRepository bookshelfConditionRepository, TagRepository tagRepository,
                           AuthorRepository authorRepository) {
        this.spHelper = spHelper;
        this.bookRepository = bookRepository;
        this.bookImageRepository = bookImageRepository;
        this.bookShelvesRepository = bookShelvesRepository;
        this.deletedBookRepository = deletedBookRepository;
        this.publisherRepository = publisherRepository;
        this.bookShelfAutoRegisterManager = bookShelfAutoRegisterManager;
        this.bookReadNotesRepository = bookReadNotesRepository;
    }

    /**
     * Runs the sync when subscribed to and emits once whether any local book was added, changed or
     * deleted by the server's answer.
     *
     * @param syncFavorite  ask for favourite books too
     * @param syncServer    apply the books the server lists from the purchase history
     * @param bookStoreShow ask for book-store books too
     * @param purchaseDate  set when the purchase history was just fetched on the server; the
     *                      purchase cursor is then started afresh
     * @param type          "all" asks for every book, "push" only for the changes
     * @param syncUUID      id of this run (not used here)
     */
    public Observable<Boolean> incOrAllSyncBooks(Context context, boolean syncFavorite, boolean syncServer,
                                                 boolean bookStoreShow, String purchaseDate, String type,
                                                 String syncUUID) {
        return Observable.fromCallable(() -> {
            boolean hasChanges = false;
            Map<String, Integer> statusCount = new HashMap<>();
            statusCount.put("localCount", 0);
            statusCount.put("serverCount", 0);
            statusCount.put("purchaseCount", 0);
            statusCount.put("deleteCount", 0);
            List<String> appUpdate = new ArrayList<>();
            List<String> serverUpdateAt = new ArrayList<>();
            List<String> serverClientUpdateAt = new ArrayList<>();
            Set<String> pushedBookIds = new HashSet<>();
            Set<String> downloadedBookIds = new HashSet<>();
            if (!TextUtils.isEmpty(purchaseDate)) {
                spHelper.putString("bsn_purchase_serverLastSyncDatetime", "");
                spHelper.putString("bsn_purchase_synced_book_id", "");
            }

            while (true) {
                if (spHelper.getBoolean("endThisSync")) {
                    spHelper.putBoolean("endThisSync", false);
                    throw new SyncFailedException();
                }

                List<Book> localBooks = new ArrayList<>();
                for (Book book : bookRepository.fetchUnSyncBooks(MAX_PUSH_COUNT).toBlocking().value()) {
                    // A book that stays unsynced after it was sent is not sent again in this run.
                    if (pushedBookIds.add(book.bookId)) {
                        localBooks.add(book);
                    }
                }
                List<DeleteBookId> deletedBooks = deletedBookRepository.fetchDeletedBooks(MAX_PUSH_COUNT).sync();

                BookSync request = new BookSync();
                request.sync_mode = type;
                request.last_sync_datetime = spHelper.getString("serverLastSyncDatetime");
                request.synced_book_id = spHelper.getString("synced_book_id");
                request.last_delete_datetime = spHelper.getString("last_delete_datetime");
                request.deleted_book_id = spHelper.getString("deleted_book_id");
                request.bsn_purchase_last_sync_datetime = spHelper.getString("bsn_purchase_serverLastSyncDatetime");
                request.bsn_purchase_synced_book_id = spHelper.getString("bsn_purchase_synced_book_id");
                request.includeBookStoreBooks = bookStoreShow;
                request.includeFavoriteBooks = syncFavorite;
                request.includeSyncedBooks = SyncTypeEnum.ALL.getType().equals(type);
                for (Book book : localBooks) {
                    request.books.add(toSyncBook(book));
                }
                for (DeleteBookId deleted : deletedBooks) {
                    BookSync.Book syncBook = new BookSync.Book();
                    syncBook.id = deleted.bookId;
                    syncBook.deleted = true;
                    syncBook.updateDate = deleted.localUpdateAt;
                    request.books.add(syncBook);
                }

                IncOrAllBookResponse response = bookRepository.incOrAllSync(request).toBlocking().first();

                // What was sent is now on the server.
                for (Book book : localBooks) {
                    bookRepository.updateSyncState(book.bookId);
                    appUpdate.add(toText(book.updateDate));
                }
                for (DeleteBookId deleted : deletedBooks) {
                    deletedBookRepository.deleteDeletedBookId(deleted.bookId).sync();
                }
                add(statusCount, "localCount", localBooks.size() + deletedBooks.size());

                int serverItems = 0;
                List<jp.co.valvilio.readee.data.entity.Book> changed = new ArrayList<>();
                addAll(changed, response.unSyncBookList);
                addAll(changed, response.unUpdateBookList);
                for (jp.co.valvilio.readee.data.entity.Book serverBook : changed) {
                    if (applyServerBook(serverBook)) {
                        hasChanges = true;
                        serverUpdateAt.add(serverBook.updated_at);
                        serverClientUpdateAt.add(serverBook.client_updated_at);
                    }
                    // The echo of a book this run sent, and a book listed again in a later round,
                    // are no download.
                    if (!pushedBookIds.contains(serverBook.serverBookId) && downloadedBookIds.add(serverBook.serverBookId)) {
                        add(statusCount, "serverCount", 1);
                    }
                }
                serverItems += changed.size();
                boolean cursorMoved = moveCursor(changed, "serverLastSyncDatetime", "synced_book_id", false);

                if (syncServer && response.unSyncPlusPurchaseUpdateBookList != null) {
                    for (jp.co.valvilio.readee.data.entity.Book serverBook : response.unSyncPlusPurchaseUpdateBookList) {
                        if (applyServerBook(serverBook)) {
                            hasChanges = true;
                        }
                        add(statusCount, "purchaseCount", 1);
                    }
                    serverItems += response.unSyncPlusPurchaseUpdateBookList.size();
                    cursorMoved |= moveCursor(response.unSyncPlusPurchaseUpdateBookList,
                            "bsn_purchase_serverLastSyncDatetime", "bsn_purchase_synced_book_id", false);
                }

                if (response.deleteBookList != null) {
                    for (jp.co.valvilio.readee.data.entity.Book serverBook : response.deleteBookList) {
                        if (applyServerDeletion(context, serverBook)) {
                            hasChanges = true;
                        }
                        add(statusCount, "deleteCount", 1);
                    }
                    serverItems += response.deleteBookList.size();
                    cursorMoved |= moveCursor(response.deleteBookList, "last_delete_datetime", "deleted_book_id", true);
                }

                EventBus.getDefault().post(new SyncCountEvent(new HashMap<>(statusCount)));

                // Done when nothing was sent and the server listed nothing new. A server that lists
                // items without moving a cursor would list them again, so that ends the run too.
                if (localBooks.isEmpty() && deletedBooks.isEmpty() && (serverItems == 0 || !cursorMoved)) {
                    break;
                }
            }

            // The last sync time, for the inquiry (syncFinishDate) and as Settings shows it after "最終更新時間".
            spHelper.putString("syncFinishDate", DateUtil.dateToSyncApiDateString());
            spHelper.putString("syncFinishDate2", "：" + DateUtil.dateToApiDateString());
            EventBus.getDefault().post(new SyncTimeEvent(appUpdate, serverUpdateAt, serverClientUpdateAt));
            return hasChanges;
        });
    }

    /**
     * Stores the time and server_user_book_id of the latest item as the cursor. Returns whether
     * the cursor changed.
     */
    private boolean moveCursor(List<jp.co.valvilio.readee.data.entity.Book> list, String timeKey, String idKey,
                               boolean isDeletion) {
        String time = null;
        String id = null;
        for (jp.co.valvilio.readee.data.entity.Book item : list) {
            String itemTime = isDeletion ? item.deleted_at : item.updated_at;
            if (itemTime == null || item.server_user_book_id == null) {
                continue;
            }
            int order = time == null ? 1 : itemTime.compareTo(time);
            if (order > 0 || order == 0 && Long.parseLong(item.server_user_book_id) > Long.parseLong(id)) {
                time = itemTime;
                id = item.server_user_book_id;
            }
        }
        if (time == null) {
            return false;
        }
        boolean moved = !time.equals(spHelper.getString(timeKey)) || !id.equals(spHelper.getString(idKey));
        spHelper.putString(timeKey, time);
        spHelper.putString(idKey, id);
        return moved;
    }

    /**
     * Adds or updates the local copy of a book the server lists. A local copy changed after the
     * server's one is kept. Returns whether the local data changed.
     */
    private boolean applyServerBook(jp.co.valvilio.readee.data.entity.Book serverBook) {
        String bookId = serverBook.serverBookId;
        if (TextUtils.isEmpty(bookId)) {
            return false;
        }
        String serverTime = serverTime(serverBook);
        Book local = bookRepository.fetchByBookId(bookId).toBlocking().value();
        if (local == null) {
            serverBook.isSync = true;
            List<BookShelf> shelves = new ArrayList<>();
            BookShelf defaultShelf = bookShelvesRepository.findDefaultBookShelf().sync();
            if (defaultShelf != null) {
                shelves.add(defaultShelf);
            }
            if (serverBook.releaseDate == null) {
                serverBook.releaseDate = serverBook.salesDate;
            }
            int readState = serverBook.readStatus != null ? serverBook.readStatus : ReadState.UNSPECIFIED.getCode();
            Book book = bookRepository.insertBook(serverBook, shelves, ReadState.forCode(readState)).sync();
            bookRepository.updateSyncState(bookId);
            autoRegister(book);
            return true;
        }

        Book book = bookRepository.fetchByBookIdOrNewBookOrDeleted(bookId, false, serverTime, serverBook.updated_at,
                spHelper.getString("all_no_public"), serverBook.bookMemo).toBlocking().value();
        if (book.bookId == null) {
            // The local copy is newer; it is sent in a later round.
            return false;
        }
        if ("readeeEqualtime".equals(book.title)) {
            bookRepository.updateSyncState(bookId);
            return false;
        }
        book.title = serverBook.title;
        book.subTitle = serverBook.subTitle;
        book.titleKana = serverBook.titleKana;
        book.isbn = serverBook.isbn;
        book.itemNumber = serverBook.itemNumber;
        book.size = serverBook.size;
        book.rakutenUrl = serverBook.rakutenUrl;
        book.seriesName = serverBook.seriesName;
        book.seriesId = serverBook.seriesId;
        book.seriesNameNew = serverBook.seriesNameNew;
        book.seriesNo = serverBook.seriesNo;
        book.seller = serverBook.seller;
        book.itemCaption = serverBook.itemCaption;
        book.genreId = serverBook.genreId;
        book.contentz = serverBook.contents;
        if (serverBook.itemPrice != null && serverBook.itemPrice > 0) {
            book.price = serverBook.itemPrice;
        }
        book.readState = serverBook.readStatus != null ? serverBook.readStatus : ReadState.UNSPECIFIED.getCode();
        book.rating = serverBook.readeeReview != null ? serverBook.readeeReview : 0d;
        if (serverBook.createDate != null) {
            book.registerDate = DateUtil.stringToTimestamp(serverBook.createDate);
        }
        book.releaseDate = DateUtil.stringToTimestamp(
                serverBook.releaseDate != null ? serverBook.releaseDate : serverBook.salesDate);
        book.purchaseDate = DateUtil.stringToTimestamp(serverBook.purchaseDate);
        book.finishReadDate = DateUtil.stringToTimestamp(serverBook.readedDate);
        book.readStartDate = DateUtil.stringToTimestamp(serverBook.readStartDate);
        book.memo = serverBook.memo;
        book.bookMemo = serverBook.bookMemo;
        book.review = serverBook.impression;
        book.reviewTitle = serverBook.impressionTitle;
        book.spoiler = serverBook.isSpoiler;
        if (!TextUtils.isEmpty(serverBook.publisherName)) {
            book.publisher = publisherRepository.findOrCreate(serverBook.publisherName, true).sync();
        }
        book.didSync = 1;
        book.updateDate = DateUtil.stringToTimestamp(serverTime);
        bookRepository.updateForSync(book).toBlocking().value();
        if (serverBook.authorNameArray != null) {
            bookRepository.replaceAuthor(book, serverBook.authorNameArray, serverBook.authorNameKanaArray, true);
        }
        if (serverBook.tags != null) {
            bookRepository.updateTagNames(book, serverBook.tags).toBlocking().value();
        }
        if (serverBook.shelves != null) {
            List<String> shelfIds = new ArrayList<>();
            for (jp.co.valvilio.readee.data.entity.BookShelf shelf : serverBook.shelves) {
                shelfIds.add(shelf.id);
            }
            bookRepository.checkShelfServerIdAndInsert(shelfIds, book.id);
        }
        autoRegister(book);
        return true;
    }

    /**
     * Deletes the local copy of a book the server deleted, unless the local copy was changed
     * later. Returns whether a book was deleted.
     */
    private boolean applyServerDeletion(Context context, jp.co.valvilio.readee.data.entity.Book serverBook) {
        String bookId = serverBook.deletedBookId;
        if (TextUtils.isEmpty(bookId)) {
            return false;
        }
        String deletedAt = serverBook.deleted_at != null ? serverBook.deleted_at : DateUtil.dateToSyncApiDateString();
        Book book = bookRepository.fetchByBookIdOrNewBookOrDeleted(bookId, true, null, deletedAt,
                spHelper.getString("all_no_public"), null).toBlocking().value();
        if (!"deleteBook".equals(book.title)) {
            return false;
        }
        bookRepository.deleteBook(context, book);
        return true;
    }

    private void autoRegister(Book book) {
        bookShelfAutoRegisterManager.factoryBookShelfConditionMatcher().exec(book).toList().toBlocking().single();
    }

    /**
     * The time the server's copy was last changed, as the client that changed it saw it.
     */
    private static String serverTime(jp.co.valvilio.readee.data.entity.Book serverBook) {
        if (!TextUtils.isEmpty(serverBook.client_updated_at)) {
            return serverBook.client_updated_at;
        }
        if (!TextUtils.isEmpty(serverBook.updated_at)) {
            return serverBook.updated_at;
        }
        return DateUtil.dateToSyncApiDateString();
    }

    private BookSync.Book toSyncBook(Book book) {
        BookSync.Book syncBook = new BookSync.Book();
        syncBook.id = book.bookId;
        syncBook.status = book.readState;
        syncBook.title = book.title;
        syncBook.subTitle = book.subTitle;
        syncBook.seriesId = book.seriesId;
        syncBook.seriesName = book.seriesName;
        syncBook.seriesNameNew = book.seriesNameNew;
        syncBook.seriesNo = book.seriesNo;
        List<String> authorNames = new ArrayList<>();
        for (Author author : bookRepository.getAuthors(book)) {
            authorNames.add(author.name);
        }
        syncBook.author = authorNames.isEmpty() ? book.authorsName : TextUtils.join(",", authorNames);
        syncBook.authorKana = book.authorsNameKana;
        syncBook.titleKana = book.titleKana;
        syncBook.genreId = book.genreId;
        syncBook.itemPrice = book.price;
        syncBook.salesDate = toText(book.releaseDate);
        syncBook.publisherName = book.publisher != null ? book.publisher.name : null;
        syncBook.itemCaption = book.itemCaption;
        syncBook.isbn = book.isbn;
        syncBook.jan = book.jan;
        syncBook.itemNumber = book.itemNumber;
        syncBook.shopName = book.shopName;
        syncBook.seller = book.seller;
        syncBook.original = book.original;
        syncBook.itemUrl = book.rakutenUrl;
        syncBook.registerDate = toText(book.registerDate);
        syncBook.createDate = toText(book.registerDate);
        syncBook.createDateYMDHIS = toText(book.registerDate);
        syncBook.updateDate = toText(book.updateDate);
        syncBook.purchaseDate = toText(book.purchaseDate);
        syncBook.readDate = toText(book.finishReadDate);
        syncBook.readFinishTime = toText(book.finishReadSetDate);
        syncBook.readStartDate = toText(book.readStartDate);
        syncBook.book_memo = book.bookMemo;
        syncBook.memo = book.memo;
        syncBook.memos = new ArrayList<>();
        for (BookReadNotes note : bookReadNotesRepository.findReadNotes2(book.id)) {
            BookSync.Memo memo = new BookSync.Memo();
            memo.id = note.serverCode;
            memo.code = String.valueOf(note.id);
            memo.memo = note.readNoteText;
            memo.memoDate = toText(note.readNoteDate);
            memo.isDelete = note.isDelete ? "1" : "0";
            syncBook.memos.add(memo);
        }
        syncBook.impression = book.review;
        syncBook.impressionTitle = book.reviewTitle;
        syncBook.readeeReview = book.rating;
        for (Tag tag : bookRepository.getBookTags(book)) {
            syncBook.tags.add(tag.name);
        }
        for (BookShelf shelf : bookRepository.getBookShelfs(book)) {
            if (Boolean.TRUE.equals(shelf.isDefault)) {
                continue;
            }
            BookSync.BookShelf syncShelf = new BookSync.BookShelf();
            syncShelf.id = TextUtils.isEmpty(shelf.serverId) ? BookShelfUtil.getDataId(shelf) : shelf.serverId;
            syncShelf.name = shelf.name;
            syncBook.shelves.add(syncShelf);
        }
        for (BookImage image : bookImageRepository.findBookImages(book).sync()) {
            if (Boolean.TRUE.equals(image.isUserImage)) {
                BookSync.UserImage userImage = new BookSync.UserImage();
                userImage.imageUrl = TextUtils.isEmpty(image.awss3key) ? image.imageUrl : image.awss3key;
                userImage.comment = image.comment;
                userImage.coverFlag = Boolean.TRUE.equals(image.isCover) ? 1 : 0;
                syncBook.userImages.add(userImage);
            }
        }
        syncBook.deleted = false;
        syncBook.spoiler = Boolean.TRUE.equals(book.spoiler) ? 1 : 0;
        syncBook.timestamp = book.updateDate != null ? book.updateDate.getTime() : null;
        syncBook.book_from = book.add_book_from;
        syncBook.fastest = book.new_book_fastest;
        return syncBook;
    }

    private static String toText(Timestamp timestamp) {
        return timestamp == null ? null : DateUtil.dateToApiDateSync(timestamp);
    }

    private static void add(Map<String, Integer> statusCount, String key, int count) {
        statusCount.put(key, statusCount.get(key) + count);
    }

    private static <T> void addAll(List<T> to, List<T> from) {
        if (from != null) {
            to.addAll(from);
        }
    }
}
