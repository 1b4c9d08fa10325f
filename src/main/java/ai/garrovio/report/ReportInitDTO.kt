/*
 * Serializable report setup payload whose fields all have defaults: no blocks, empty name, not a
 * draft.
 */
package ai.garrovio.report

import kotlinx.serialization.Serializable

@Serializable
data class ReportInitDTO(
    val blocks: Array<BlockDescriptor> = emptyArray(),
    val name: String = "",
    val isDraft: Boolean = false,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ReportInitDTO

        // Blocks compare element by element, since array equality would otherwise be by reference.
        if (!blocks.contentEquals(other.blocks)) return false
        if (name != other.name) return false
        if (isDraft != other.isDraft) return false

        return true
    }

    /**
     * Uses contentHashCode for blocks so that instances equal under equals also hash equally.
     */
    override fun hashCode(): Int {
        var result = isDraft.hashCode()
        result = 31 * result + blocks.contentHashCode()
        result = 31 * result + name.hashCode()
        return result
    }
}
