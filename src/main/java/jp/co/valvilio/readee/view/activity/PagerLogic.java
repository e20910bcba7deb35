/*
 * Tracks a one-based page number, a fixed page size and the last reported hit and page counts, and
 * turns them into request parameters. Callers move with next and back, record each response with
 * setResult, and ask canLoadNext whether another page remains.
 */
package jp.co.valvilio.readee.view.activity;

import java.util.HashMap;

/**
 * ページング処理
 */
public class PagerLogic {
  /**
   * Page size, fixed at construction and sent as "hits".
   */
  private int limit;
  private int page;
  private int hitCount;
  private int pageCount;
  private HashMap<String, String> pagerParams;

  /**
   * コンストラクタ
   * 
   * @param limit
   *          １ページの最大件数
   */
  public PagerLogic(int limit) {
    this.limit = limit;
    this.page = 1;
    this.hitCount = 0;
    this.pageCount = 0;
    this.pagerParams = new HashMap<String, String>();
  }

  /**
   * 次ページに進む
   */
  public void next() {
    // No upper bound is applied here; canLoadNext is the only comparison against pageCount.
    this.page++;
  }

  /**
   * 前ページに戻る
   */
  public void back() {
    if (this.page > 1) {
      this.page--;
    }
  }

  /**
   * 次ページが存在するか判定する
   * 
   * @return 次ページが存在すればtrue
   */
  public boolean canLoadNext() {
    // False until setResult reports a pageCount above the current page: page 2 of 3 gives true,
    // page 3 of 3 gives false.
    return (this.page < this.pageCount);
  }

  /**
   * ページング情報をクリアする
   */
  public void clear() {
    this.page = 1;
    this.hitCount = 0;
    this.pageCount = 0;
  }

  /**
   * ページング用パラメータを取得する
   * 
   * @return HashMap形式のパラメータ
   */
  public HashMap<String, String> getPagerParams() {
    // The same map is cleared and refilled on each call, so a reference returned earlier changes
    // too; with limit 20 on page 3 it holds page=3 and hits=20.
    this.pagerParams.clear();
    this.pagerParams.put("page", String.valueOf(page));
    this.pagerParams.put("hits", String.valueOf(limit));
    return this.pagerParams;
  }

  /**
   * ページング番号を取得する
   * 
   * @return ページング番号
   */
  public int getPage() {
    return page;
  }

  /**
   * ページング番号を設定する
   * 
   * @param page
   *          ページング番号
   */
  public void setPage(int page) {
    this.page = page;
  }

  /**
   * 処理結果を設定する
   * 
   * @param hitCount
   *          ヒット件数
   * @param pageCount
   *          ページ数
   */
  public void setResult(int hitCount, int pageCount) {
    this.hitCount = hitCount;
    this.pageCount = pageCount;
  }
}
