/*
 * Holds a flow ID plus optional permissions, serializable with kotlinx.serialization.
 */
package ai.garrovio.report

import ai.garrovio.types.api.auth.Permissions
import ai.garrovio.types.identifiers.FlowId
import kotlinx.serialization.Serializable

/**
 * Permissions defaults to null, so decoded input may omit it.
 */
@Serializable
data class ReportGetDTO(
	val flowId: FlowId,
	val permissions: Permissions? = null
)
