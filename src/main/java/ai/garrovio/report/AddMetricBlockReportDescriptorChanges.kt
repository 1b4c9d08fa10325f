/*
 * Serializable ReportDescriptorChanges subtype that carries a report id, a version, an optional
 * position and an optional node id for a metric block.
 */
package ai.garrovio.report

import ai.garrovio.types.identifiers.NodeId
import ai.garrovio.types.identifiers.ReportId
import kotlinx.serialization.Serializable

@Serializable
data class AddMetricBlockReportDescriptorChanges(
    override val id: ReportId,
    override val version: Int,
    val position: Int?,
    val nodeId: NodeId?,
): ReportDescriptorChanges()
