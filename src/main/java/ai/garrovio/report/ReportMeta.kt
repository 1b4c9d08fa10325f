/*
 * Serializable report summary holding its id, owning flow, name, nullable last run time and draft
 * flag.
 */
package ai.garrovio.report

import ai.garrovio.types.identifiers.FlowId
import ai.garrovio.types.identifiers.ReportId
import kotlinx.serialization.Serializable

@Serializable
data class ReportMeta(
  val id: ReportId,
  val flowId: FlowId,
  val name: String = "",
  val lastRunTime: String?,
  val isDraft: Boolean,
)
