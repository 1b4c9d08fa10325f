/*
 * Serializable, immutable description of a report table block bound to a node, holding views, a
 * height and per-column settings; every change returns a new copy, and switching nodes resets the
 * column settings.
 */
package ai.garrovio.report

import ai.garrovio.core.table.views.ViewsToApply
import ai.garrovio.types.graph.settings.ColumnsSettings
import ai.garrovio.types.graph.settings.columnsSettings
import ai.garrovio.types.identifiers.BlockId
import ai.garrovio.types.identifiers.NodeId
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ai.garrovio.types.reports.TableBlockDescriptor")
data class TableBlockDescriptor(
    override val id: BlockId,
    val nodeId: NodeId,
    val views: ViewsToApply = ViewsToApply(),
    val height: Int = 14,
    val columnsSettings: ColumnsSettings = ColumnsSettings.empty
) : BlockDescriptor() {
    /**
     * Dispatches by field name and casts the value, so a mismatched type throws
     * ClassCastException; unknown names, including "columnsSettings", return this unchanged.
     */
    override fun update(fieldName: String, value: Any): TableBlockDescriptor =
        when (fieldName) {
            "id" -> copy(id = value as BlockId)
            "nodeId" -> updateNodeId(value as NodeId)
            "views" -> updateViews(value as ViewsToApply)
            "height" -> updateHeight(value as Int)
            else -> this
        }

    fun updateNodeId(nextNodeId: NodeId): TableBlockDescriptor {
        // An unchanged node returns the same instance and keeps the column settings.
        if (nodeId == nextNodeId) return this
        // A different node drops all column settings, so widths set for the old node's columns are
        // not carried over.
        return copy(nodeId = nextNodeId, columnsSettings = ColumnsSettings.empty)
    }

    fun updateColumnWidth(columnId: String, width: Int): TableBlockDescriptor =
        copy(
            columnsSettings = columnsSettings(columnId, columnsSettings) {
                setWidth(width)
            }
        )

    fun updateViews(views: ViewsToApply): TableBlockDescriptor =
        copy(views = views)

    fun updateHeight(height: Int): TableBlockDescriptor =
        copy(height = height)
}
