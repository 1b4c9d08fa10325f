/*
 * Holds a report as an immutable value whose every edit is expressed as a change object. Each
 * public edit method builds a change stamped with the current id and version, applies it to get a
 * new copy with a higher version, and returns both the copy and the change. The same changes can
 * later be replayed in order through applyChangeset. Because blocks are kept in an array, equality
 * and hashing are written by hand so that blocks compare by content.
 */
package ai.garrovio.report

import ai.garrovio.types.api.auth.InfoWithPermissions
import ai.garrovio.types.api.auth.Permissions
import ai.garrovio.types.identifiers.BlockId
import ai.garrovio.types.identifiers.FlowId
import ai.garrovio.types.identifiers.NodeId
import ai.garrovio.types.identifiers.ReportId
import kotlinx.serialization.Serializable

@Serializable
data class ReportDescriptor(
    override val id: ReportId,
    val flowId: FlowId,
    val createdAt: String,
    val updatedAt: String,
    val blocks: Array<BlockDescriptor> = emptyArray(),
    val name: String = "",
    val isDraft: Boolean = false,
    val version: Int = 0,
    override val permissions: Permissions? = null,
) : InfoWithPermissions<ReportId> {
    /**
     * The report name uses block id 0, so real blocks added through addBlock get ids starting from
     * 1.
     */
    private val nameBlockId = BlockId(0)
    /**
     * Declared in the class body rather than the constructor, so each copy rebuilds it from the
     * new name, and the serializer does not treat it as a constructor parameter.
     */
    val nameAsBlock = HeaderBlockDescriptor(nameBlockId, name)

    override fun withId(id: Int) = copy(id = ReportId(id))

    /**
     * Takes the highest existing block id plus one, or 1 when there are no blocks. For ids 1 and 4
     * the next id is 5. After deleting the block with the highest id, that id is handed out again:
     * with ids 1 and 2, deleting 2 makes the next id 2.
     */
    private fun getNextBlockId() = run {
        val lastBlockId = blocks.maxOfOrNull { it.id.id } ?: nameBlockId.id
        BlockId(lastBlockId + 1)
    }

    fun rename(newName: String) =
        change { RenameReportDescriptorChanges(id, version, newName) }

    fun addHeaderBlock(position: Int?) =
        change { AddHeaderBlockReportDescriptorChanges(id, version, position) }

    fun addTextBlock(position: Int?) =
        change { AddTextBlockReportDescriptorChanges(id, version, position) }

    fun addDividerBlock(position: Int?) =
        change { AddDividerBlockReportDescriptorChanges(id, version, position) }

    fun addChartBlock(position: Int?, nodeId: NodeId?) =
        change { AddChartBlockReportDescriptorChanges(id, version, position, nodeId) }

    fun addMetricBlock(position: Int?, nodeId: NodeId?) =
        change { AddMetricBlockReportDescriptorChanges(id, version, position, nodeId) }

    fun addTableBlock(position: Int?, nodeId: NodeId?) =
        change { AddTableBlockReportDescriptorChanges(id, version, position, nodeId) }

    fun moveBlock(blockId: BlockId, newPosition: Int) =
        change { MoveBlockReportDescriptorChanges(id, version, blockId, newPosition) }

    fun convertToMetric(blockId: BlockId) =
        change { ConvertBlockReportDescriptorToMetricChanges(id, version, blockId) }

    fun convertToTable(blockId: BlockId) =
        change { ConvertBlockReportDescriptorToTableChanges(id, version, blockId) }

    fun updateBlock(block: BlockDescriptor) =
        change { UpdateBlockReportDescriptorChanges(id, version, block) }

    fun deleteBlock(blockId: BlockId) =
        change { DeleteBlockReportDescriptorChanges(id, version, blockId) }

    /**
     * Applies the changes in list order, each to the result of the one before. Each change must
     * carry the version that the previous step produced, otherwise applyChanges throws and no
     * report is returned.
     */
    fun applyChangeset(changeSet: List<ReportDescriptorChanges>) =
        changeSet.fold(this) { report, changes ->
            report.applyChanges(changes)
        }

    /**
     * The factory runs here so that the change picks up this report's id and version, and the
     * change handed back is exactly the one that was applied.
     */
    private fun change(factory: () -> ReportDescriptorChanges): ReportDescriptorChangesResult {
        val changes = factory()
        val report = applyChanges(changes)
        return ReportDescriptorChangesResult(
            report,
            changes
        )
    }

    private fun applyChanges(changes: ReportDescriptorChanges): ReportDescriptor {
        // A change built for one report cannot be applied to another.
        if (this.id != changes.id)
            throw MismatchedReportDescriptorChangesId(this.id, changes.id)

        // A change only applies to the exact version it was made against. Once a change applies,
        // the version no longer matches that change.
        if (this.version != changes.version)
            throw MismatchedReportDescriptorChangesVersion(this.version, changes.version)

        // Rename, update, convert and delete always raise the version, even when the name is
        // unchanged or no block id matches. Add blocks without a node id get NodeId.empty.
        // Conversions only switch between table and metric, keeping the id and node id. Any other
        // block type is left unchanged.
        return when (changes) {
            is RenameReportDescriptorChanges ->
                copy(
                    name = changes.newName,
                    version = this.version + 1
                )
            is AddHeaderBlockReportDescriptorChanges ->
                addBlock(changes.position) { id -> HeaderBlockDescriptor(id) }
            is AddTextBlockReportDescriptorChanges ->
                addBlock(changes.position) { id -> TextBlockDescriptor(id) }
            is AddDividerBlockReportDescriptorChanges ->
                addBlock(changes.position) { id -> DividerBlockDescriptor(id) }
            is AddChartBlockReportDescriptorChanges ->
                addBlock(changes.position) { id -> ChartBlockDescriptor(id, changes.nodeId ?: NodeId.empty) }
            is AddMetricBlockReportDescriptorChanges ->
                addBlock(changes.position) { id -> MetricBlockDescriptor(id, changes.nodeId ?: NodeId.empty) }
            is AddTableBlockReportDescriptorChanges ->
                addBlock(changes.position) { id -> TableBlockDescriptor(id, changes.nodeId ?: NodeId.empty) }
            is MoveBlockReportDescriptorChanges -> {
                val currentPosition =
                    blocks.indexOfFirst { it.id == changes.blockId }
                // An unknown block id, or a move to its current index, returns this report
                // unchanged with no version bump.
                if (currentPosition == -1 || currentPosition == changes.newPosition) {
                    this
                } else {
                    // newPosition indexes the list after the block is removed. For [A, B, C],
                    // moving A to 2 gives [B, C] and then [B, C, A]. An index past the shortened
                    // list throws IndexOutOfBoundsException.
                    val list = blocks.toMutableList()
                    val currentElement = list.removeAt(currentPosition)
                    list.add(changes.newPosition, currentElement)
                    copy(blocks = list.toTypedArray(), version = this.version + 1)
                }
            }
            is UpdateBlockReportDescriptorChanges ->
                copy(blocks = blocks.map { if (it.id == changes.block.id) changes.block else it }.toTypedArray(), version = this.version + 1)
            is ConvertBlockReportDescriptorToMetricChanges ->
                copy(blocks = blocks.map { if (it.id == changes.blockId && it is TableBlockDescriptor) MetricBlockDescriptor(it.id, it.nodeId) else it }.toTypedArray(), version = this.version + 1)
            is ConvertBlockReportDescriptorToTableChanges ->
                copy(blocks = blocks.map { if (it.id == changes.blockId && it is MetricBlockDescriptor) TableBlockDescriptor(it.id, it.nodeId) else it }.toTypedArray(), version = this.version + 1)
            is DeleteBlockReportDescriptorChanges ->
                copy(
                    blocks = blocks.filterNot { it.id == changes.blockId }.toTypedArray(),
                    version = this.version + 1
                )
        }
    }

    /**
     * A null or negative position appends the block. For [A, B], position 1 gives [A, new, B]. A
     * position larger than the list size throws IndexOutOfBoundsException.
     */
    private fun addBlock(position: Int?, factory: (BlockId) -> BlockDescriptor): ReportDescriptor {
        val block = factory(getNextBlockId())
        val list = blocks.toMutableList()
        if (position != null && position > -1) {
            list.add(position, block)
        } else {
            list.add(block)
        }
        return copy(blocks = list.toTypedArray(), version = this.version + 1)
    }

    // Blocks are compared by content; nameAsBlock is derived and not compared
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same runtime class, so a subclass instance is never equal.
        if (javaClass != other?.javaClass) return false

        other as ReportDescriptor

        if (id != other.id) return false
        if (flowId != other.flowId) return false
        if (createdAt != other.createdAt) return false
        if (updatedAt != other.updatedAt) return false
        if (name != other.name) return false
        if (isDraft != other.isDraft) return false
        if (permissions != other.permissions) return false
        if (nameBlockId != other.nameBlockId) return false
        if (version != other.version) return false
        // Blocks are compared element by element with their own equals, in order. The same blocks
        // in a different order are not equal.
        if (!blocks.contentEquals(other.blocks)) return false

        return true
    }

    /**
     * Uses the same fields as equals, with contentHashCode for the blocks array, so equal reports
     * always produce the same hash.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + flowId.hashCode()
        result = 31 * result + createdAt.hashCode()
        result = 31 * result + updatedAt.hashCode()
        result = 31 * result + blocks.contentHashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + isDraft.hashCode()
        result = 31 * result + (permissions?.hashCode() ?: 0)
        result = 31 * result + nameBlockId.hashCode()
        result = 31 * result + version
        return result
    }
}
