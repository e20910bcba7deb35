/*
 * Defines a second javax.inject scope annotation that is also retained at runtime for injector
 * use.
 */
package jp.co.valvilio.readee.di.scope;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface FragmentScope {
}
