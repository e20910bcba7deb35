/*
 * Event object carrying one mutable int position, set at construction.
 */
package jp.co.valvilio.readee.view.fragment.detail;

public class WebviewRefreshEvent {
  public int position;
  public WebviewRefreshEvent(int position) {
    this.position = position;
  }
}
