package ai.garrovio.types.identifiers

import kotlinx.serialization.Serializable

/**
 * Identifies a block within a report; id 0 is the report's name header.
 */
@Serializable
data class BlockId(val id: Int)
