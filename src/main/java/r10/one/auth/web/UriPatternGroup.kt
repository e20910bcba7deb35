/*
 * Parses http and https URI pattern strings into groups and matches Android Uri values against
 * them. The builder splits each pattern into scheme, authority and '/'-separated segment matchers,
 * and each Pattern compiles its segments into one anchored path regex. MergedMatcher flattens the
 * patterns of several groups, indexes them by scheme and exact authority, and returns the group
 * that owns the first pattern whose regex matches the URI path. Groups and patterns are tried in
 * the order they were given.
 */
package r10.one.auth.web

import android.net.Uri
import r10.one.auth.internal.removePrefixOrNull
import r10.one.auth.internal.splitToPair

/**
 * Runs the block on a fresh Builder, so each pattern added with unary plus inside it becomes part
 * of the returned group.
 */
fun UriPatternGroup(block: UriPatternGroup.Builder.() -> Unit): UriPatternGroup {
    return UriPatternGroup.Builder().apply(block).build()
}

class UriPatternGroup private constructor(private val validPatterns: List<UriPatternGroup.Pattern>) {
    class Builder {
        private val validPatterns = mutableListOf<Pattern>()

        /**
         * A malformed pattern string makes toPattern throw IllegalArgumentException at this point,
         * while the group is being built.
         */
        operator fun String.unaryPlus() {
            validPatterns.add(toPattern(this))
        }

        operator fun Iterable<String>.unaryPlus() {
            for (pattern in this) {
                validPatterns.add(toPattern(pattern))
            }
        }

        internal fun build() = UriPatternGroup(validPatterns)

        /**
         * A leading '?' is stripped before the segment is classified and only sets optional, so
         * "?foo*" becomes an optional Prefix("foo").
         */
        private fun toPathSegment(segment: String): SegmentMatcher {
            // supported segments:
            // 1. exact
            // 2. prefix
            // 3. suffix
            // 4. wildcard
            // 5. optional (leading '?')
            val pathSegment = if (segment.startsWith('?')) segment.substring(1) else segment

            val specifier = when {
                pathSegment == "*" -> SegmentSpecifier.SingleWildcard
                pathSegment == "**" -> SegmentSpecifier.MultiWildcard
                pathSegment.contains("**") -> throw IllegalArgumentException(
                    "Unsupported usage of wildcard '**' in segment '" + segment + "':\n" +
                            "'**' or '**?' can only be used for the matching an entire segment."
                )
                // A lone "*" was already taken as SingleWildcard above, so this branch only sees
                // text after the star, as in "*.json" becoming Suffix(".json").
                pathSegment.startsWith('*') -> SegmentSpecifier.Suffix(pathSegment.substring(1))
                pathSegment.endsWith('*') -> SegmentSpecifier.Prefix(pathSegment.substring(0, pathSegment.length - 1))
                pathSegment.contains('*') -> throw IllegalArgumentException(
                    "Unsupported usage of wildcard '?' in the middle of a segment '" + segment + "'"
                )
                else -> SegmentSpecifier.Literal(pathSegment)
            }
            return SegmentMatcher(specifier = specifier, optional = segment.startsWith('?'))
        }

        private fun toPattern(pattern: String): Pattern {
            val (scheme, schemeUriWithoutScheme) = pattern.removePrefixOrNull("http://")?.let { "http" to it }
                ?: pattern.removePrefixOrNull("https://")?.let { "https" to it }
                ?: throw IllegalArgumentException("URI pattern must starts with http:// or https://")

            // The authority is later compared verbatim with Uri.authority, so any port must be
            // written exactly as the URI reports it.
            val (authorityUri, pathUri) = schemeUriWithoutScheme.splitToPair('/')

            // An empty path yields no segments, which compiles to a regex that matches only "/".
            val pathSegments = if (pathUri.isEmpty()) emptyList() else pathUri.split('/').map { toPathSegment(it) }

            return Pattern(scheme, authorityUri, pathSegments)
        }
    }

    class MergedMatcher<T> private constructor(patterns: List<Pair<Pattern, T>>) {
        constructor(groups: Iterable<T>, keySelector: (T) -> UriPatternGroup) : this(
            groups.flatMap { group ->
                keySelector(group).validPatterns.map { pattern -> pattern to group }
            }
        )

        /**
         * Patterns for a scheme are grouped by exact authority, and groupBy keeps insertion order,
         * so earlier groups win in match.
         */
        private val httpPatternsByAuthority = patterns.filter { it.first.scheme == "http" }.groupBy { it.first.authority }
        private val httpsPatternsByAuthority = patterns.filter { it.first.scheme == "https" }.groupBy { it.first.authority }

        fun match(uri: Uri): T? {
            val patternsByAuthority = when (uri.scheme ?: return null) {
                "http" -> httpPatternsByAuthority
                "https" -> httpsPatternsByAuthority
                else -> return null
            }

            val matchedPatterns = uri.authority?.let { patternsByAuthority[it] } ?: return null

            // a missing or empty path is treated as the root path
            val normalizedPath = uri.path?.ifEmpty { null } ?: "/"
            // A path that does not start with '/' cannot match any compiled regex, so it is
            // rejected at once.
            if (!normalizedPath.startsWith('/')) {
                return null
            }
            return matchedPatterns.firstOrNull { (pattern) -> pattern.pathRegex.matches(normalizedPath) }?.second
        }
    }

    /**
     * Two groups are equal when their parsed pattern lists are equal in the same order.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UriPatternGroup) return false

        return validPatterns == other.validPatterns
    }

    override fun hashCode() = validPatterns.hashCode()

    internal data class Pattern(
        val scheme: String,
        val authority: String,
        val pathSegments: List<SegmentMatcher>
    ) {
        // The regex is compiled once, when the Pattern is constructed, and is then reused for
        // every match.
        val pathRegex = toRegexMatcher(pathSegments)

        private fun toRegexMatcher(segments: List<SegmentMatcher>): Regex {
            if (segments.isEmpty()) {
                return EMPTY_PATH_PATTERN_REGEX
            }
            val pathPattern = segments.withIndex().joinToString(separator = "") { (index, segmentMatcher) ->
                segmentMatcher.toRegexString(isFirst = index == 0)
            }
            // The anchors force a full-path match. For example, Literal("a") followed by an
            // optional SingleWildcard gives "^/a(/[^/]*)?$", which matches "/a" and "/a/x" but not
            // "/a/x/y".
            return Regex("^$pathPattern$")
        }

        private fun SegmentMatcher.toRegexString(isFirst: Boolean): String {
            val readableSegment = when (specifier) {
                SegmentSpecifier.SingleWildcard -> ANY_SEGMENT_CHAR
                SegmentSpecifier.MultiWildcard -> ".*"
                is SegmentSpecifier.Literal -> Regex.escape(specifier.text)
                is SegmentSpecifier.Prefix -> Regex.escape(specifier.text) + ANY_SEGMENT_CHAR
                is SegmentSpecifier.Suffix -> ANY_SEGMENT_CHAR + Regex.escape(specifier.text)
            }
            // An optional first segment keeps its slash outside the group, so "?foo" alone gives
            // "^/(foo)?$", which matches both "/" and "/foo".
            return if (optional && isFirst) "/($readableSegment)?"
            else if (optional && !isFirst) "(/$readableSegment)?"
            else "/$readableSegment"
        }
    }

    // one '/'-separated segment of a pattern's path
    internal data class SegmentMatcher(
        val specifier: SegmentSpecifier,
        val optional: Boolean
    )

    internal sealed class SegmentSpecifier {
        data class Literal(val text: String) : SegmentSpecifier() // foo (exact match)
        data class Prefix(val text: String): SegmentSpecifier() // foo* (text + anything)
        data class Suffix(val text: String): SegmentSpecifier() // *foo (anything + text)
        object SingleWildcard : SegmentSpecifier() // * (single wildcard)
        object MultiWildcard : SegmentSpecifier() // ** (single or multiple wildcard)
    }
}

/**
 * Matches any run of characters inside one segment, including an empty run.
 */
private const val ANY_SEGMENT_CHAR = "[^/]*"
// path that only contains '/'
private val EMPTY_PATH_PATTERN_REGEX = Regex("^/$")
