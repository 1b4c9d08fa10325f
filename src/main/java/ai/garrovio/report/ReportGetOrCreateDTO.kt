/*
 * Serializable request carrying a flow id plus optional report initialization data and
 * permissions, both null when omitted.
 */
package ai.garrovio.report

import ai.garrovio.types.api.auth.Permissions
import ai.garrovio.types.identifiers.FlowId
import kotlinx.serialization.Serializable

@Serializable
data class ReportGetOrCreateDTO(
    val flowId: FlowId,
    val init: ReportInitDTO? = null,
    val permissions: Permissions? = null,
)
