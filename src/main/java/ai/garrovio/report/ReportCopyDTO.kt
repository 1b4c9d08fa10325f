/*
 * Serializable payload pairing an origin flow with a target flow; permissions default to null when
 * omitted.
 */
package ai.garrovio.report

import ai.garrovio.types.api.auth.Permissions
import ai.garrovio.types.identifiers.FlowId
import kotlinx.serialization.Serializable

@Serializable
public data class ReportCopyDTO(
  val originFlowId: FlowId,
  val targetFlowId: FlowId,
  val permissions: Permissions? = null,
)
