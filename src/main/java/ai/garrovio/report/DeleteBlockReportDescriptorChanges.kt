/*
 * Has the same fields as ConvertBlockReportDescriptorToTableChanges, so only the subtype tells
 * these two change records apart.
 */
package ai.garrovio.report

import ai.garrovio.types.identifiers.BlockId
import ai.garrovio.types.identifiers.ReportId
import kotlinx.serialization.Serializable

@Serializable
data class DeleteBlockReportDescriptorChanges(
    override val id: ReportId,
    override val version: Int,
    val blockId: BlockId,
) : ReportDescriptorChanges()
