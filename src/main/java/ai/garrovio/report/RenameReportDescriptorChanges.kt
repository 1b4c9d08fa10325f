/*
 * Serializable ReportDescriptorChanges subtype that carries a report id and version along with a
 * replacement name string.
 */
package ai.garrovio.report

import ai.garrovio.types.identifiers.ReportId
import kotlinx.serialization.Serializable

@Serializable
data class RenameReportDescriptorChanges(
    override val id: ReportId,
    override val version: Int,
    val newName: String,
) : ReportDescriptorChanges()
