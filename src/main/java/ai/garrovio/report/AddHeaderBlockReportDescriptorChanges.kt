/*
 * Serializable ReportDescriptorChanges subtype that carries a report id, a version and an optional
 * position for a header block.
 */
package ai.garrovio.report

import ai.garrovio.types.identifiers.ReportId
import kotlinx.serialization.Serializable

@Serializable
data class AddHeaderBlockReportDescriptorChanges(
    override val id: ReportId,
    override val version: Int,
    val position: Int?,
): ReportDescriptorChanges()
