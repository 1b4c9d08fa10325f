/*
 * Serializable report change that pairs a report id and version with a single block descriptor.
 */
package ai.garrovio.report

import ai.garrovio.types.identifiers.ReportId
import kotlinx.serialization.Serializable

@Serializable
data class UpdateBlockReportDescriptorChanges(
    override val id: ReportId,
    override val version: Int,
    val block: BlockDescriptor,
) : ReportDescriptorChanges()
