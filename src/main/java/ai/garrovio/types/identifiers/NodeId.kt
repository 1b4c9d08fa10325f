package ai.garrovio.types.identifiers

import kotlinx.serialization.Serializable

/**
 * Identifies the flow node whose data a chart, metric or table block shows.
 */
@Serializable
data class NodeId(val id: Int) {
    companion object {
        /** Stands for "no node yet", as given to blocks added without one. */
        val empty = NodeId(0)
    }
}
