package jp.co.valvilio.readee.util;

import android.webkit.WebViewClient;

/**
 * WebViewClient type of the web fragments' unused searchResult field; the fragments set up their
 * clients inline.
 */
public class WebViewClientUtil extends WebViewClient {
}
