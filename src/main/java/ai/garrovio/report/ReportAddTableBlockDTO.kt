/*
 * Serializable payload naming a flow, with a nullable position, node and permissions.
 */
package ai.garrovio.report

import ai.garrovio.types.api.auth.Permissions
import ai.garrovio.types.identifiers.FlowId
import ai.garrovio.types.identifiers.NodeId
import kotlinx.serialization.Serializable

/**
 * Only permissions has a default of null, so callers must pass position and nodeId explicitly,
 * even as null.
 */
@Serializable
public data class ReportAddTableBlockDTO(
  val flowId: FlowId,
  val position: Int?,
  val nodeId: NodeId?,
  val permissions: Permissions? = null,
)
