/*
 * Callback contract for web page events: URL overrides, load start and progress, page title,
 * intercepted requests, load finish and drawing done.
 */
package jp.co.valvilio.readee.view.fragment.detail;

public interface WebViewListener {
  void shouldOverrideUrl(String url);

  void onLoadStart(String url);

  void pageTile(String title);

  void shouldInterceptRequest(String url);

  void onFinishLoad(String url);

  void loadProgress(String url,int current);

  void drawFinish();
}
