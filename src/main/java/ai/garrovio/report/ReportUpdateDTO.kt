/*
 * Serializable payload carrying one flow's list of report descriptor changes, with an optional
 * permission.
 */
package ai.garrovio.report

import ai.garrovio.types.api.auth.Permissions
import ai.garrovio.types.identifiers.FlowId
import kotlinx.serialization.Serializable

/**
 * Because permission defaults to null, decoding still succeeds when input omits that field.
 */
@Serializable
public data class ReportUpdateDTO(
    val flowId: FlowId,
    val changeSet: List<ReportDescriptorChanges>,
    val permission: Permissions? = null
)
