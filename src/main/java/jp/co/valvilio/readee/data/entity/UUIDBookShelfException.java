package jp.co.valvilio.readee.data.entity;

/**
 * A shelf sync failure tagged with the id of the sync run it belongs to, so that errors of a
 * superseded run can be told apart.
 */
public class UUIDBookShelfException extends Exception {
  private final String uuid;

  public UUIDBookShelfException(Throwable cause, String uuid) {
    super(cause);
    this.uuid = uuid;
  }

  public String getUuid() {
    return uuid;
  }
}
