/*
 * Genre that links to a parent of the same kind, so genres form a chain.
 */
package jp.co.valvilio.readee.data.entity;

import jp.co.valvilio.readee.data.model.Genre;

public class MagazineGenre extends Genre {
  public MagazineGenre parentGenre;
}
