/*
 * Describes a report chart block as an immutable pair of block id and node id, serialized under a
 * fixed type name, whose updates return modified copies.
 */
package ai.garrovio.report

import ai.garrovio.types.identifiers.BlockId
import ai.garrovio.types.identifiers.NodeId
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ai.garrovio.types.reports.ChartBlockDescriptor")
data class ChartBlockDescriptor(
    override val id: BlockId,
    val nodeId: NodeId,
) : BlockDescriptor() {
    /**
     * Unknown field names return this unchanged, and a value of the wrong type fails the cast with
     * ClassCastException.
     */
    override fun update(fieldName: String, value: Any): ChartBlockDescriptor = when (fieldName) {
        "id" -> copy(id = value as BlockId)
        "nodeId" -> copy(nodeId = value as NodeId)
        else -> this
    }

    fun updateNodeId(nextNodeId: NodeId): ChartBlockDescriptor {
        if (nodeId == nextNodeId) return this
        return copy(nodeId = nextNodeId)
    }
}
