package r10.one.auth

/**
 * A simple abstraction over a key/value store.
 */
public interface Storage {

  /**
   * Session entries are found by substring, so any key containing KEY_METADATA is read as session
   * metadata JSON.
   */
  public companion object {
    public const val KEY_METADATA: String = "metadata"

    public const val KEY_KID: String = "ephemeral_key_kid"

    public const val KEY_TOKEN_ID: String = "id_token"

    public const val KEY_TOKEN_REFRESH: String = "refresh_token"
  }

  /**
   * @return a [String] if found, null otherwise
   */
  public fun fetch(key: String): String?

  public fun save(key: String, value: String)

  public fun remove(key: String)

  /**
   * @return A set of all keys.
   */
  public fun keys(): Set<String>

  /**
   * Clear the underlying storage.
   */
  public fun clear()
}
