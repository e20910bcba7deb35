/*
 * Flattens every service's pattern groups into one ordered list and builds a single matcher over
 * it. Services keep their iteration order, so all of an earlier service's patterns come before a
 * later one's.
 */
package r10.one.auth.web.jid

import r10.one.auth.web.UriPatternGroup

internal fun Iterable<JIDWebService>.generateMatcher(): JIDWebServiceURIMatcher {
    // Per service, Exclude patterns are listed before all other patterns
    val patternsPrioritized = asSequence()
        .flatMap { service ->
            service.uriSpecificBehavior
                .map { JIDWebServicePattern(it.key, service, it.value) }
                .partition { it.behavior is JIDWebService.Behavior.Exclude }
                .toList()
                .flatten()
        }
        .asIterable()
    // The lambda gives the merged matcher each entry's pattern group.
    val matcher = UriPatternGroup.MergedMatcher(patternsPrioritized) { it.pattern }
    return JIDWebServiceURIMatcher(matcher::match)
}
