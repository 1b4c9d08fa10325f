/*
 * Serializable ReportDescriptorChanges subtype carrying a report id, its version and one target
 * block id.
 */
package ai.garrovio.report

import ai.garrovio.types.identifiers.BlockId
import ai.garrovio.types.identifiers.ReportId
import kotlinx.serialization.Serializable

@Serializable
data class ConvertBlockReportDescriptorToMetricChanges(
    override val id: ReportId,
    override val version: Int,
    val blockId: BlockId,
) : ReportDescriptorChanges()
