/*
 * Serializable data that names a flow, with a nullable position and node id. Only permissions has
 * a default value, which is null.
 */
package ai.garrovio.report

import ai.garrovio.types.api.auth.Permissions
import ai.garrovio.types.identifiers.FlowId
import ai.garrovio.types.identifiers.NodeId
import kotlinx.serialization.Serializable

@Serializable
data class ReportAddChartBlockDTO(
    val flowId: FlowId,
    val position: Int?,
    val nodeId: NodeId?,
    val permissions: Permissions? = null,
)
