/*
 * Describes a divider block that carries only its id and is serialized under a fixed type name.
 * update returns a copy with the new id for "id" and the same instance for any other name.
 */
package ai.garrovio.report

import ai.garrovio.types.identifiers.BlockId
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ai.garrovio.types.reports.DividerBlockDescriptor")
public data class DividerBlockDescriptor(
    override val id: BlockId
) : BlockDescriptor() {
    /**
     * A value that is not a BlockId makes the cast throw ClassCastException instead of returning a
     * copy.
     */
    override fun update(fieldName: String, value: Any): DividerBlockDescriptor =
        when (fieldName) {
            "id" -> copy(id = value as BlockId)
            else -> this
        }
}
