/*
 * Serializable report text block that never mutates in place; every update returns a copy, chosen
 * either by field name or through the text-only shortcut.
 */
package ai.garrovio.report

import ai.garrovio.types.identifiers.BlockId
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ai.garrovio.types.reports.TextBlockDescriptor")
data class TextBlockDescriptor (override val id: BlockId, val text: String = "") : BlockDescriptor() {

    override fun update(fieldName: String, value: Any): TextBlockDescriptor {
        // Unknown field names return this unchanged, while a value of the wrong type fails its
        // cast with ClassCastException.
        return when (fieldName) {
            "id" -> this.copy(id = value as BlockId)
            "text" -> this.copy(text = value as String)
            else -> this
        }
    }

    fun updateText(value: String) = this.copy(text = value)
}
