package ai.garrovio.types.identifiers

import kotlinx.serialization.Serializable

/**
 * Identifies the flow that owns a report.
 */
@Serializable
data class FlowId(val id: Int)
