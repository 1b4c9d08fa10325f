package ai.garrovio.report

import ai.garrovio.types.identifiers.ReportId
import kotlinx.serialization.Serializable

/**
 * A change to a report descriptor.
 */
@Serializable
sealed class ReportDescriptorChanges {
    /** The ID of the report. */
    abstract val id: ReportId

    /** The version of the descriptor. */
    abstract val version: Int
}
