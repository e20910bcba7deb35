package r10.one.auth.apic

/** DSL annotation marker for [ConfigurationBuilder]. */
@DslMarker
@Target(AnnotationTarget.CLASS)
internal annotation class ConfigurationDsl
