/*
 * Callback contract with two no-argument hooks reporting an open or closed state.
 */
package jp.co.valvilio.readee.view.fragment.detail;

public interface WebviewOpenNewWindow {
  void isOpen();

  void isClose();
}
