/*
 * Describes a serializable change that adds a table block to a report version; position and nodeId
 * may each be null.
 */
package ai.garrovio.report

import ai.garrovio.types.identifiers.NodeId
import ai.garrovio.types.identifiers.ReportId

import kotlinx.serialization.Serializable

@Serializable
data class AddTableBlockReportDescriptorChanges(
    override val id: ReportId,
    override val version: Int,
    val position: Int?,
    val nodeId:NodeId?,

    ) : ReportDescriptorChanges()
