package ai.garrovio.report

import ai.garrovio.types.identifiers.BlockId

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name is fixed, so renaming or moving this class keeps its serialized form.
 */
@Serializable
@SerialName("ai.garrovio.types.reports.BlockDescriptor")
sealed class BlockDescriptor {
    abstract val id: BlockId

    // By default no field is updatable and the descriptor is returned unchanged
    open fun update(fieldName: String, value: Any): BlockDescriptor {
        // Subclasses override this to return an updated copy for fields they accept.
        return this
    }
}
