/*
 * Holds one genre that is filled both from API JSON (through the Gson names on its fields) and
 * from the Orma database, and sorts it into a kind by reading the prefix of genreId and the
 * isEbook flag. getGenreIdName, isMagazine and isForeignBook all test the same prefixes: "007" for
 * magazine and "005" for foreign book. The text getters return an empty string in place of null.
 */
package jp.co.valvilio.readee.data.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Comparator;
import java.util.StringTokenizer;

import jp.co.valvilio.readee.data.entity.CommonEntity;

/*
 * ジャンル管理クラス
 */
public class Genre extends CommonEntity implements Serializable
{
  /** DB ID */
  @SerializedName("database_id")
  public long id;

  /** API 返り値のID */
  @SerializedName("id")
  public String genreId;

  /** ジャンル名 */
  public String name;

  /** レベル */
  public Integer level;

  /** 親ジャンルID */
  public String parentGenreId;

  /** 親ジャンル */
  public Genre parentGenre;

  /** ebookジャンルフラグ */
  public boolean isEbook = false;

  /**
   * ジャンルのソート用Comparator
   * DB IDの昇順
   */
  class GenreComparator implements Comparator<Genre>
  {
    /**
     * ジャンル比較
     * DB IDで昇順
     * @param one ジャンル1
     * @param two ジャンル2
     * @return 比較結果
     */
    @Override
    public int compare(final Genre one, final Genre two)
    {
      // Boxing one.id and calling compareTo keeps the ascending order exact, where subtracting two
      // long ids and casting to int could flip the sign.
      return Long.valueOf(one.id).compareTo(two.id);
    }
  }

  /**
   * 書籍ジャンル管理を取得
   * @param orma ORMAのデータベース
   * @return リレーション
   */
  public BooksToGenres_Relation getBooksToGenres(final OrmaDatabase orma)
  {
    // Starts from all book-to-genre links and keeps only those whose genre equals this object.
    return orma.relationOfBooksToGenres().genreEq(this);
  }

  /**
   * ジャンル種別に応じたジャンルIDの名前を返す
   * @return ジャンルIDの名前
   */
  public String getGenreIdName()
  {
    String result = "booksGenre";
    // The order of these checks matters: an ebook gives "koboGenre" even when its genreId starts
    // with "007" or "005".
    if (this.isEbook)
    {
      result = "koboGenre";
    }
    else if (this.genreId == null)
    {
      result = "booksGenre";
    }
    else if (this.genreId.startsWith("007"))
    {
      result = "magazineGenre";
    }
    else
    {
      // A comma list such as "001,005123" is split, and the result becomes "foreignBook" if any
      // token starts with "005". The "007" test above looks only at the start of the whole string,
      // so "001,007" stays "booksGenre".
      if (this.genreId.contains(","))
      {
        final StringTokenizer st = new StringTokenizer(this.genreId, ",");
        while (st.hasMoreTokens())
        {
          if (st.nextToken().startsWith("005"))
          {
            result = "foreignBook";
            break;
          }
        }
      }
      else
      {
        if (this.genreId.startsWith("005"))
        {
          result = "foreignBook";
        }
      }
    }

    return result;
  }

  public String getName()
  {
    return name == null ? "" : name;
  }

  public String getGenreId()
  {
    return genreId == null ? "" : genreId;
  }

  public String getParentGenreId()
  {
    // Reads the linked parentGenre object, not the parentGenreId field, and gives null when that
    // parent has no genreId.
    return parentGenre != null ? parentGenre.genreId : "";
  }

  public Boolean isEbook()
  {
    return this.isEbook;
  }

  public boolean isMagazine()
  {
    boolean result = false;
    if (!this.isEbook && this.genreId != null)
    {
      result = this.genreId.startsWith("007");
    }

    return result;
  }

  /**
   * Unlike getGenreIdName, this method does not check isEbook, so an ebook whose genreId is "005"
   * still returns true.
   */
  public boolean isForeignBook()
  {
    boolean result = false;

    if(this.genreId == null)
    {
      return result;
    }

    if (this.genreId.contains(","))
    {
      final StringTokenizer st = new StringTokenizer(this.genreId, ",");
      while (st.hasMoreTokens())
      {
        if (st.nextToken().startsWith("005"))
        {
          result = true;
          break;
        }
      }
    }
    else
    {
      result = this.genreId.startsWith("005");
    }

    return result;
  }

  @Override
  public String toString()
  {
    return "Genre{" +
        "id=" + id +
        ", genreId='" + genreId + '\'' +
        ", name='" + name + '\'' +
        ", level=" + level +
        ", parentGenre=" + parentGenre +
        ", isEbook=" + isEbook +
        '}';
  }
}
