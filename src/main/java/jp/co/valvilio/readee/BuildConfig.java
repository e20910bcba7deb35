/**
 * Automatically generated file. DO NOT MODIFY
 */
package jp.co.valvilio.readee;

public final class BuildConfig {
  // The product flavor this tree was built with (the same literal is inlined elsewhere).
  public static final String FLAVOR = "togoogle";
}
