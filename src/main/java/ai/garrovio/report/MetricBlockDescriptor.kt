/*
 * Immutable, serializable descriptor linking a block to a node; it changes only by returning
 * copies, through either the generic field update or the node-specific one.
 */
package ai.garrovio.report

import ai.garrovio.types.identifiers.BlockId
import ai.garrovio.types.identifiers.NodeId
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ai.garrovio.types.reports.MetricBlockDescriptor")
public data class MetricBlockDescriptor(
    override val id: BlockId,
    val nodeId: NodeId,
) : BlockDescriptor() {

    /**
     * Unknown field names return this unchanged, and a value of the wrong type makes the cast
     * throw ClassCastException.
     */
    override fun update(fieldName: String, value: Any): MetricBlockDescriptor =
        when (fieldName) {
            "id" -> copy(id = value as BlockId)
            "nodeId" -> copy(nodeId = value as NodeId)
            else -> this
        }

    public fun updateNodeId(nextNodeId: NodeId): MetricBlockDescriptor {
        if (nodeId == nextNodeId) return this

        return copy(
            nodeId = nextNodeId,
        )
    }
}
