/*
 * Serializable change record, tagged with a report id and version, that pairs one block id with
 * its new position.
 */
package ai.garrovio.report

import ai.garrovio.types.identifiers.BlockId
import ai.garrovio.types.identifiers.ReportId
import kotlinx.serialization.Serializable

@Serializable
public data class MoveBlockReportDescriptorChanges(
    override val id: ReportId,
    override val version: Int,
    val blockId: BlockId,
    val newPosition: Int,
) : ReportDescriptorChanges()
