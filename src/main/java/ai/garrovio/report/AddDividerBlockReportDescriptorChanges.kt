/*
 * Change record for adding a divider block to a report descriptor, with a position that may be
 * null.
 */
package ai.garrovio.report

import ai.garrovio.types.identifiers.ReportId
import kotlinx.serialization.Serializable

@Serializable
data class AddDividerBlockReportDescriptorChanges(
    override val id: ReportId,
    override val version: Int,
    val position: Int?
) : ReportDescriptorChanges()
