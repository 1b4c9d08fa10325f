/*
 * Holds a serializable change record that ties one block id to a report id and its version.
 */
package ai.garrovio.report

import ai.garrovio.types.identifiers.BlockId
import ai.garrovio.types.identifiers.ReportId
import kotlinx.serialization.Serializable

@Serializable
data class ConvertBlockReportDescriptorToTableChanges(
    override val id: ReportId,
    override val version: Int,
    val blockId: BlockId,
) : ReportDescriptorChanges()
