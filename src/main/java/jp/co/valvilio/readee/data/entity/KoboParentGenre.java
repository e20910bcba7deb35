/*
 * Reply entity for a parent genre, giving its level together with the genre id and name.
 */
package jp.co.valvilio.readee.data.entity;

public class KoboParentGenre extends CommonEntity {
    public int genreLevel;
    public String booksGenreId; //[String] Rakutenジャンルのジャンル番号
    public String booksGenreName; //[String] Rakutenジャンルのジャンル名
}
