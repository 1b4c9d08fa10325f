/*
 * Change record for adding a chart block to a report descriptor.
 */
package ai.garrovio.report

import ai.garrovio.types.identifiers.NodeId
import ai.garrovio.types.identifiers.ReportId
import kotlinx.serialization.Serializable

/**
 * Both position and nodeId may be null.
 */
@Serializable
data class AddChartBlockReportDescriptorChanges(
    override val id: ReportId,
    override val version: Int,
    val position: Int?,
    val nodeId: NodeId?
) : ReportDescriptorChanges()
