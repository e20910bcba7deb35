/*
 * Builds readable summaries of a bookshelf's saved filter conditions, split into the conditions
 * shown before the rating setting and those shown after it. Each public entry point either loads
 * the shelf's BookShelfCondition list from BookshelfConditionRepository with sync() or takes a
 * list directly. It then sorts the conditions by their numeric type into local buckets, resolving
 * genre, tag and author values through the injected repositories. The buckets are appended in a
 * fixed order, each item preceded by BookFilterLogic.ConditionHolder.addSeparatorString, so the
 * output order follows the category, not the list order. Nothing is kept between calls apart from
 * the four injected repositories.
 */
package jp.co.valvilio.readee.view.setting;

import android.content.res.Resources;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.ReadeeApplication;
import jp.co.valvilio.readee.data.model.Author;
import jp.co.valvilio.readee.data.model.BookShelf;
import jp.co.valvilio.readee.data.model.BookShelfCondition;
import jp.co.valvilio.readee.data.model.Condition;
import jp.co.valvilio.readee.data.model.Genre;
import jp.co.valvilio.readee.data.model.Tag;
import jp.co.valvilio.readee.data.prefs.SpHelper;
import jp.co.valvilio.readee.data.repository.AuthorRepository;
import jp.co.valvilio.readee.data.repository.BookshelfConditionRepository;
import jp.co.valvilio.readee.data.repository.GenreRepository;
import jp.co.valvilio.readee.data.repository.TagRepository;
import jp.co.valvilio.readee.data.util.CollectionUtil;
import jp.co.valvilio.readee.data.util.StringUtil;

/**
 * All per-call data lives in local variables, so the single injected instance can serve repeated
 * calls.
 */
@Singleton
public class ConditionString {

    /**
     * Set once by the constructor: the condition repository feeds the BookShelf overloads, and the
     * other three turn stored condition values into Genre, Tag and Author objects.
     */
    BookshelfConditionRepository bookshelfConditionRepository;
    GenreRepository genreRepository;
    TagRepository tagRepository;
    AuthorRepository authorRepository;

    @Inject
    public ConditionString(BookshelfConditionRepository bookshelfConditionRepository,
                           GenreRepository genreRepository,
                           TagRepository tagRepository,
                           AuthorRepository authorRepository) {
        this.bookshelfConditionRepository = bookshelfConditionRepository;
        this.genreRepository = genreRepository;
        this.tagRepository = tagRepository;
        this.authorRepository = authorRepository;
    }

    /**
     * Fetches the shelf's conditions with sync() and hands them to the list overload, which
     * returns null for a null or empty list.
     */
    public String getConditionStringBeforeRating(BookShelf bookShelf, SpHelper spHelper) {
        final List<BookShelfCondition> bookShelfConditions = bookshelfConditionRepository.getBookshelfConditionList(bookShelf).sync();

        return getConditionStringBeforeRating(bookShelfConditions, spHelper);
    }

    /**
     * Same loading path as getConditionStringBeforeRating(BookShelf, ...), but renders with the
     * parent-setting variant, where type 5 is a single year/month pair rather than a list of
     * years.
     */
    public String getConditionStringBeforeRatingParentSetting(BookShelf bookShelf, SpHelper spHelper) {
        final List<BookShelfCondition> bookShelfConditions = bookshelfConditionRepository.getBookshelfConditionList(bookShelf).sync();

        return getConditionStringBeforeRatingParentSetting(bookShelfConditions, spHelper);
    }

    /**
     * Parent-setting form of the before-rating summary. Type 5 holds one year with an optional
     * month (the last such condition wins) instead of adding to a list of years. Authors are
     * looked up by normalized value when formatting is off and one is stored, and repeated
     * normalized names are all printed. Returns null for a null or empty list, and an empty string
     * when no condition produces output.
     */
    public String getConditionStringBeforeRatingParentSetting(List<BookShelfCondition> bookShelfConditions, SpHelper spHelper) {
        if (CollectionUtil.isNullOrEmpty(bookShelfConditions)) {
            return null;
        }

        // Resources come from the ReadeeApplication singleton, so this method needs the
        // application instance to exist.
        final Resources resources = ReadeeApplication.getInstance().getResources();
        final StringBuilder conditionString = new StringBuilder();
        final List<String> bookStatuses = new ArrayList<>();
        final List<Tag> tags = new ArrayList<>();
        final List<Author> authors = new ArrayList<>();
        final List<String> keywords = new ArrayList<>();
        final List<Integer> years = new ArrayList<>();
        // Zero means not set; the year blocks below print only values above zero.
        Integer year = 0;
        Integer month = 0;
        Integer otherYear = 0;
        Integer otherMonth = 0;
        Genre firstGenre = null;
        Genre secondGenre = null;
        Genre thirdGenre = null;
        String ngWord = null;
        String freeWord = null;
        // Each condition goes into one bucket by its type. Single-valued buckets (the three
        // genres, free word, year pairs, NG word) keep the last matching condition, and list
        // buckets keep every match in list order. Types not matched here are skipped.
        for (BookShelfCondition bookShelfCondition : bookShelfConditions) {
            if (bookShelfCondition.type == 16) {
                bookStatuses.add(bookShelfCondition.value);
            } else if (bookShelfCondition.type == 0) {
                // The lookup result replaces any earlier genre for this slot even when it is null,
                // and a null slot is left out of the output.
                firstGenre = genreRepository.getGenre(bookShelfCondition.value).sync();
            } else if (bookShelfCondition.type == 12) {
                secondGenre = genreRepository.getGenre(bookShelfCondition.value).sync();
            } else if (bookShelfCondition.type == 13) {
                thirdGenre = genreRepository.getGenre(bookShelfCondition.value).sync();
            } else if (bookShelfCondition.type == 1) {
                // Tags are resolved by name; a name with no matching tag is dropped.
                final Tag tag = tagRepository.getTagWithName(bookShelfCondition.value).sync();
                if (tag != null) {
                    tags.add(tag);
                }
            } else if (bookShelfCondition.type == 2) {
                // Any exception from the author lookup is swallowed, so an author that cannot be
                // resolved drops only that entry instead of aborting the summary.
                try {
                    // When the needFormatAuthorName preference is set, or the condition has no
                    // normalized value, the author is fetched by raw value. Otherwise it is
                    // fetched by its normalized value.
                    if (spHelper.getBoolean("needFormatAuthorName") || (bookShelfCondition.normalizeValue == null)) {
                        final Author author = authorRepository.getAuthor(bookShelfCondition.value).toBlocking().value();
                        if (author != null) {
                            // Clearing normalizeName on the fetched author routes it to the
                            // raw-name branch when the output is built.
                            author.normalizeName = null;
                            authors.add(author);
                        }
                    } else {
                        final Author author = authorRepository.getAuthorByNormalize(bookShelfCondition.normalizeValue).toBlocking().value();
                        if (author != null) {
                            authors.add(author);
                        }
                    }
                } catch (Exception ignored) {
                }
            } else if (bookShelfCondition.type == 14) {
                keywords.add(bookShelfCondition.value);
            } else if (bookShelfCondition.type == 4) {
                freeWord = bookShelfCondition.value;
            } else if (bookShelfCondition.type == 5) {
                // The literal string "null" counts as missing and leaves year or month at 0. Any
                // other non-numeric text makes parseInt throw NumberFormatException out of this
                // method.
                if (bookShelfCondition.value != null && !"null".equals(bookShelfCondition.value)) {
                    year = Integer.parseInt(bookShelfCondition.value);
                }
                if (bookShelfCondition.subValue != null && !"null".equals(bookShelfCondition.subValue)) {
                    month = Integer.parseInt(bookShelfCondition.subValue);
                }
            } else if (bookShelfCondition.type == 6) {
                // A condition whose value equals this fixed escaped string is skipped entirely, so
                // otherYear and otherMonth stay 0.
                if ("\u672a\u8a2d\u5b9a".equals(bookShelfCondition.value)) {
                    // ignore
                } else {
                    if (bookShelfCondition.value != null && !"null".equals(bookShelfCondition.value)) {
                        otherYear = Integer.parseInt(bookShelfCondition.value);
                    }
                    if (bookShelfCondition.subValue != null && !"null".equals(bookShelfCondition.subValue)) {
                        otherMonth = Integer.parseInt(bookShelfCondition.subValue);
                    }
                }
            } else if (bookShelfCondition.type == 11 && StringUtil.isNotEmpty(bookShelfCondition.value)) {
                ngWord = bookShelfCondition.value;
            }
        }

        // Fixed output order: read statuses, the three genre slots, free word, tags, authors,
        // keywords, year pairs, then the NG word with its prefix.
        if (CollectionUtil.isNotEmpty(bookStatuses)) {
            for (String status : bookStatuses) {
                BookFilterLogic.ConditionHolder.addSeparatorString(conditionString);
                // Status values are turned into display names through the application context
                // rather than printed as stored.
                conditionString.append(BookReadStatus.getStatusName(ReadeeApplication.getInstance().getApplicationContext(), status));
            }
        }
        if (firstGenre != null) {
            BookFilterLogic.ConditionHolder.addSeparatorString(conditionString);
            conditionString.append(firstGenre.getName());
        }
        if (secondGenre != null) {
            BookFilterLogic.ConditionHolder.addSeparatorString(conditionString);
            conditionString.append(secondGenre.getName());
        }
        if (thirdGenre != null) {
            BookFilterLogic.ConditionHolder.addSeparatorString(conditionString);
            conditionString.append(thirdGenre.getName());
        }
        if (StringUtil.isNotEmpty(freeWord)) {
            BookFilterLogic.ConditionHolder.addSeparatorString(conditionString);
            conditionString.append(freeWord);
        }
        if (CollectionUtil.isNotEmpty(tags)) {
            for (Tag tag : tags) {
                BookFilterLogic.ConditionHolder.addSeparatorString(conditionString);
                conditionString.append(tag.name);
            }
        }
        if (CollectionUtil.isNotEmpty(authors)) {
            for (Author author : authors) {
                BookFilterLogic.ConditionHolder.addSeparatorString(conditionString);
                // Every resolved author is printed here, including repeats of the same normalized
                // name.
                if (spHelper.getBoolean("needFormatAuthorName") || author.normalizeName == null) {
                    conditionString.append(author.name);
                } else {
                    conditionString.append(author.normalizeName);
                }
            }
        }
        if (CollectionUtil.isNotEmpty(keywords)) {
            for (String keyword : keywords) {
                BookFilterLogic.ConditionHolder.addSeparatorString(conditionString);
                conditionString.append(keyword);
            }
        }
        if (StringUtil.isNotEmpty(null)) {
            BookFilterLogic.ConditionHolder.addSeparatorString(conditionString);
            conditionString.append((String) null);
        }
        // Example: year 2 with month 3 prints 2, the year resource, 3, then the month resource. A
        // month without a year prints nothing, because the month check is nested inside the year
        // check.
        if (year > 0) {
            BookFilterLogic.ConditionHolder.addSeparatorString(conditionString);
            conditionString.append(year);
            conditionString.append(resources.getString(R.string.year));
            if (month > 0) {
                conditionString.append(month);
                conditionString.append(resources.getString(R.string.month));
            }
        }
        if (otherYear > 0) {
            BookFilterLogic.ConditionHolder.addSeparatorString(conditionString);
            conditionString.append(otherYear);
            conditionString.append(resources.getString(R.string.year));
            if (otherMonth > 0) {
                conditionString.append(otherMonth);
                conditionString.append(resources.getString(R.string.month));
            }
        }
        if (StringUtil.isNotEmpty(ngWord)) {
            BookFilterLogic.ConditionHolder.addSeparatorString(conditionString);
            // The NG word is printed after the prefix_ng_word resource text within a single
            // separated item.
            conditionString.append(resources.getString(R.string.prefix_ng_word));
            conditionString.append(ngWord);
        }

        return conditionString.toString();
    }

    /**
     * Before-rating summary used outside the parent setting. Type 5 values collect into a list of
     * years, and type 6 supplies one year with an optional month. Authors are always fetched by
     * raw value, and when needFormatAuthorName is off, authors sharing a normalized name are
     * printed once. Returns null for a null or empty list.
     */
    public String getConditionStringBeforeRating(List<BookShelfCondition> bookShelfConditions, SpHelper spHelper) {
        if (CollectionUtil.isNullOrEmpty(bookShelfConditions)) {
            return null;
        }

        final Resources resources = ReadeeApplication.getInstance().getResources();
        final StringBuilder conditionString = new StringBuilder();
        final List<String> bookStatuses = new ArrayList<>();
        final List<Tag> tags = new ArrayList<>();
        final List<Author> authors = new ArrayList<>();
        final List<String> keywords = new ArrayList<>();
        final List<Integer> years = new ArrayList<>();
        Integer year = 0;
        Integer month = 0;
        Genre firstGenre = null;
        Genre secondGenre = null;
        Genre thirdGenre = null;
        String ngWord = null;
        String freeWord = null;
        for (BookShelfCondition bookShelfCondition : bookShelfConditions) {
            if (bookShelfCondition.type == 16) {
                bookStatuses.add(bookShelfCondition.value);
            } else if (bookShelfCondition.type == 0) {
                firstGenre = genreRepository.getGenre(bookShelfCondition.value).sync();
            } else if (bookShelfCondition.type == 12) {
                secondGenre = genreRepository.getGenre(bookShelfCondition.value).sync();
            } else if (bookShelfCondition.type == 13) {
                thirdGenre = genreRepository.getGenre(bookShelfCondition.value).sync();
            } else if (bookShelfCondition.type == 1) {
                final Tag tag = tagRepository.getTagWithName(bookShelfCondition.value).sync();
                if (tag != null) {
                    tags.add(tag);
                }
            } else if (bookShelfCondition.type == 2) {
                try {
                    // Only the raw-value lookup is used here; normalization is applied when the
                    // names are printed.
                    final Author author = authorRepository.getAuthor(bookShelfCondition.value).toBlocking().value();
                    if (author != null) {
                        authors.add(author);
                    }
                } catch (Exception ignored) {
                }
            } else if (bookShelfCondition.type == 14) {
                keywords.add(bookShelfCondition.value);
            } else if (bookShelfCondition.type == 4) {
                freeWord = bookShelfCondition.value;
            } else if (bookShelfCondition.type == 5) {
                // Only an emptiness check guards this parse, so the literal "null" or any other
                // non-numeric text throws NumberFormatException.
                if (StringUtil.isNotEmpty(bookShelfCondition.value)) {
                    years.add(Integer.parseInt(bookShelfCondition.value));
                }
            } else if (bookShelfCondition.type == 6) {
                if ("\u672a\u8a2d\u5b9a".equals(bookShelfCondition.value)) {
                    // ignore
                } else {
                    if (bookShelfCondition.value != null && !"null".equals(bookShelfCondition.value)) {
                        year = Integer.parseInt(bookShelfCondition.value);
                    }
                    if (bookShelfCondition.subValue != null && !"null".equals(bookShelfCondition.subValue)) {
                        month = Integer.parseInt(bookShelfCondition.subValue);
                    }
                }
            } else if (bookShelfCondition.type == 11 && StringUtil.isNotEmpty(bookShelfCondition.value)) {
                ngWord = bookShelfCondition.value;
            }
        }

        if (CollectionUtil.isNotEmpty(bookStatuses)) {
            for (String status : bookStatuses) {
                BookFilterLogic.ConditionHolder.addSeparatorString(conditionString);
                conditionString.append(BookReadStatus.getStatusName(ReadeeApplication.getInstance().getApplicationContext(), status));
            }
        }
        if (firstGenre != null) {
            BookFilterLogic.ConditionHolder.addSeparatorString(conditionString);
            conditionString.append(firstGenre.getName());
        }
        if (secondGenre != null) {
            BookFilterLogic.ConditionHolder.addSeparatorString(conditionString);
            conditionString.append(secondGenre.getName());
        }
        if (thirdGenre != null) {
            BookFilterLogic.ConditionHolder.addSeparatorString(conditionString);
            conditionString.append(thirdGenre.getName());
        }
        if (StringUtil.isNotEmpty(freeWord)) {
            BookFilterLogic.ConditionHolder.addSeparatorString(conditionString);
            conditionString.append(freeWord);
        }
        if (CollectionUtil.isNotEmpty(tags)) {
            for (Tag tag : tags) {
                BookFilterLogic.ConditionHolder.addSeparatorString(conditionString);
                conditionString.append(tag.name);
            }
        }
        if (CollectionUtil.isNotEmpty(authors)) {
            // With formatting off, an author without a normalized name prints its raw name every
            // time, while a normalized name prints only when HashSet.add returns true. Example:
            // three authors normalized to A, A and null print A, then the third author's raw name.
            if (!spHelper.getBoolean("needFormatAuthorName")) {
                Set<String> addedNormalizeNameSet = new HashSet<>();
                for (Author author : authors) {
                    if (author.normalizeName == null) {
                        BookFilterLogic.ConditionHolder.addSeparatorString(conditionString);
                        conditionString.append(author.name);
                    } else if (addedNormalizeNameSet.add(author.normalizeName)) {
                        BookFilterLogic.ConditionHolder.addSeparatorString(conditionString);
                        conditionString.append(author.normalizeName);
                    }
                }
            } else {
                // With formatting on, every author's raw name is printed, duplicates included.
                for (Author author : authors) {
                    BookFilterLogic.ConditionHolder.addSeparatorString(conditionString);
                    conditionString.append(author.name);
                }
            }
        }
        if (CollectionUtil.isNotEmpty(keywords)) {
            for (String keyword : keywords) {
                BookFilterLogic.ConditionHolder.addSeparatorString(conditionString);
                conditionString.append(keyword);
            }
        }
        if (StringUtil.isNotEmpty(null)) {
            BookFilterLogic.ConditionHolder.addSeparatorString(conditionString);
            conditionString.append((String) null);
        }
        // Each collected year is its own separated item. Example: years 3 and 4 give two items,
        // each number followed by the year resource.
        if (CollectionUtil.isNotEmpty(years)) {
            for (Integer value : years) {
                BookFilterLogic.ConditionHolder.addSeparatorString(conditionString);
                conditionString.append(value);
                conditionString.append(resources.getString(R.string.year));
            }
        }
        if (year > 0) {
            BookFilterLogic.ConditionHolder.addSeparatorString(conditionString);
            conditionString.append(year);
            conditionString.append(resources.getString(R.string.year));
            if (month > 0) {
                conditionString.append(month);
                conditionString.append(resources.getString(R.string.month));
            }
        }
        if (StringUtil.isNotEmpty(ngWord)) {
            BookFilterLogic.ConditionHolder.addSeparatorString(conditionString);
            conditionString.append(resources.getString(R.string.prefix_ng_word));
            conditionString.append(ngWord);
        }

        return conditionString.toString();
    }

    /**
     * Fetches the shelf's conditions with sync() and delegates. Unlike the before-rating forms,
     * the list form has no emptiness check, so an empty list yields an empty string.
     */
    public String getConditionStringAfterRating(BookShelf bookShelf) {
        List<BookShelfCondition> bookShelfConditions = bookshelfConditionRepository.getBookshelfConditionList(bookShelf).sync();
        return getConditionStringAfterRating(bookShelfConditions);
    }

    /**
     * Reduces the type 8, 9 and 10 conditions to one three-state Condition each, starting at
     * UNSPECIFIED. A later condition of the same type overwrites an earlier one. Only states that
     * are not UNSPECIFIED are printed, in memo, review, image order, through ConditionHolder's
     * string helpers.
     */
    public String getConditionStringAfterRating(List<BookShelfCondition> bookShelfConditions) {
        final ReadeeApplication app = ReadeeApplication.getInstance();
        final StringBuilder conditionString = new StringBuilder();
        Condition memoCondition = Condition.UNSPECIFIED;
        Condition reviewCondition = Condition.UNSPECIFIED;
        Condition imageCondition = Condition.UNSPECIFIED;
        for (BookShelfCondition bookShelfCondition : bookShelfConditions) {
            if (bookShelfCondition.type == 8) {
                // Boolean.valueOf(String) is true only for "true", ignoring case; any other value,
                // including null, gives NOT_HAS rather than leaving the state unspecified.
                if (Boolean.valueOf(bookShelfCondition.value)) {
                    memoCondition = Condition.HAS;
                } else {
                    memoCondition = Condition.NOT_HAS;
                }
            } else if (bookShelfCondition.type == 9) {
                if (Boolean.valueOf(bookShelfCondition.value)) {
                    reviewCondition = Condition.HAS;
                } else {
                    reviewCondition = Condition.NOT_HAS;
                }
            } else if (bookShelfCondition.type == 10) {
                if (Boolean.valueOf(bookShelfCondition.value)) {
                    imageCondition = Condition.HAS;
                } else {
                    imageCondition = Condition.NOT_HAS;
                }
            }
        }
        if (!memoCondition.equals(Condition.UNSPECIFIED)) {
            BookFilterLogic.ConditionHolder.addSeparatorString(conditionString);
            conditionString.append(BookFilterLogic.ConditionHolder.getMemoConditionString(app, memoCondition));
        }
        if (!reviewCondition.equals(Condition.UNSPECIFIED)) {
            BookFilterLogic.ConditionHolder.addSeparatorString(conditionString);
            conditionString.append(BookFilterLogic.ConditionHolder.getReviewConditionString(app, reviewCondition));
        }
        if (!imageCondition.equals(Condition.UNSPECIFIED)) {
            BookFilterLogic.ConditionHolder.addSeparatorString(conditionString);
            conditionString.append(BookFilterLogic.ConditionHolder.getRegisterImageConditionString(app, imageCondition));
        }
        return conditionString.toString();
    }
}
