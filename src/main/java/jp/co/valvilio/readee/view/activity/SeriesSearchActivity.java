/*
 * A SearchActivity subclass that adds nothing, so it behaves as SearchActivity but can be launched
 * as its own activity class.
 */
package jp.co.valvilio.readee.view.activity;

public class SeriesSearchActivity extends SearchActivity {
}
