/*
 * Serializable data pairing a flow id with a next name string.
 */
package ai.garrovio.report

import ai.garrovio.types.identifiers.FlowId
import kotlinx.serialization.Serializable

@Serializable
data class ReportRenameDTO(
  val flowId: FlowId,
  val nextName: String,
)
