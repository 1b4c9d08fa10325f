package ai.garrovio.core.table.views

import kotlinx.serialization.Serializable

/**
 * The views (sorts, filters and the like, by name) applied in order to a table; none by default.
 */
@Serializable
data class ViewsToApply(val views: List<String> = emptyList())
