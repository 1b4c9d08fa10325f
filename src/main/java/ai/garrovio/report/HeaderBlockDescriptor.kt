/*
 * Describes a header block with an id and text, empty by default, serialized under a fixed type
 * name. Each change returns a new copy and leaves the original unchanged.
 */
package ai.garrovio.report

import ai.garrovio.types.identifiers.BlockId
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ai.garrovio.types.reports.HeaderBlockDescriptor")
public data class HeaderBlockDescriptor(
    override val id: BlockId,
    val text: String = ""
) : BlockDescriptor() {
    /**
     * Unknown field names return this unchanged; a value of the wrong type for "id" or "text"
     * throws ClassCastException.
     */
    override fun update(fieldName: String, value: Any): HeaderBlockDescriptor =
        when (fieldName) {
            "id" -> copy(id = value as BlockId)
            "text" -> copy(text = value as String)
            else -> this
        }
    /**
     * Gives the same result as update("text", value), but the String parameter makes a cast
     * unnecessary.
     */
    public fun updateText(value: String): HeaderBlockDescriptor =
        copy(text = value)
}
