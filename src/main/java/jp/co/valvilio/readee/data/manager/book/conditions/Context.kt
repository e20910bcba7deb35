package jp.co.valvilio.readee.data.manager.book.conditions

import jp.co.valvilio.readee.data.repository.BookImageRepository
import jp.co.valvilio.readee.data.repository.BookRepository

/**
 * What the matchers may look up about a book besides its own fields: its authors and tags through
 * bookRepository, its images through bookImageRepository. Not an android.content.Context.
 */
class Context(
    val bookRepository: BookRepository,
    val bookImageRepository: BookImageRepository
)
