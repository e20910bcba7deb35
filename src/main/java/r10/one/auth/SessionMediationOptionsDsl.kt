/*
 * DSL marker for classes, so nested builder lambdas cannot implicitly reach outer receivers.
 */
package r10.one.auth

@DslMarker
@Target(AnnotationTarget.CLASS)
annotation class SessionMediationOptionsDsl
