package ai.garrovio.types.identifiers

import kotlinx.serialization.Serializable

/**
 * Identifies a report.
 */
@Serializable
data class ReportId(val id: Int)
