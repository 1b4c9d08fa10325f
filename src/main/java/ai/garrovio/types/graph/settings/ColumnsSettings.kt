package ai.garrovio.types.graph.settings

import kotlinx.serialization.Serializable

/**
 * Column widths of a table, by column id.
 */
@Serializable
data class ColumnsSettings(val widths: Map<String, Int> = emptyMap()) {
    companion object {
        val empty = ColumnsSettings()
    }
}

/**
 * The settings of one column, as changed inside [columnsSettings].
 */
class ColumnSettingsBuilder(var width: Int?) {
    fun setWidth(width: Int) {
        this.width = width
    }
}

/**
 * Returns new settings where [build] has set the settings of [columnId]; every other column's
 * entry is carried over from [columnsSettings].
 */
fun columnsSettings(
    columnId: String,
    columnsSettings: ColumnsSettings,
    build: ColumnSettingsBuilder.() -> Unit
): ColumnsSettings {
    val width = ColumnSettingsBuilder(columnsSettings.widths[columnId]).apply(build).width
        ?: return columnsSettings
    return ColumnsSettings(columnsSettings.widths + (columnId to width))
}
