/*
 * Tests the editing calls of ReportDescriptor. Each call returns a result that holds the new
 * descriptor and a change record, and the change record carries the version the call started from.
 * Every real change raises the version by one. Calls that find nothing to change return the same
 * instance. applyChangeset must rebuild the same descriptor from the recorded changes, and it
 * throws when a change names another report or a version it does not expect. The block tests also
 * cover updating fields by name and column widths that follow the node.
 */
package ai.garrovio.report

import ai.garrovio.core.table.views.ViewsToApply
import ai.garrovio.types.identifiers.BlockId
import ai.garrovio.types.identifiers.FlowId
import ai.garrovio.types.identifiers.NodeId
import ai.garrovio.types.identifiers.ReportId
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertSame

class ReportDescriptorTest {
    /**
     * The fixture starts with no blocks at version 0, as the rename test and the empty-report add
     * check show.
     */
    private val report = ReportDescriptor(ReportId(1), FlowId(7), "2026-12-01", "2026-12-01")

    /**
     * copy keeps the id and version 0, so every test starts from a known version.
     */
    private fun withBlocks(vararg blocks: BlockDescriptor) = report.copy(blocks = arrayOf(*blocks))

    @Test
    fun renameSetsNameAndNameBlockAndRaisesVersion() {
        val result = report.rename("Sales")
        assertEquals("Sales", result.descriptor.name)
        assertEquals(HeaderBlockDescriptor(BlockId(0), "Sales"), result.descriptor.nameAsBlock)
        assertEquals(1, result.descriptor.version)
        assertEquals(RenameReportDescriptorChanges(ReportId(1), 0, "Sales"), result.changes)
    }

    @Test
    fun addBlocksAtEndOrPositionWithNextIds() {
        val node = NodeId(3)
        val added = withBlocks(TextBlockDescriptor(BlockId(5)))
            .addHeaderBlock(null).descriptor
            .addTextBlock(-1).descriptor
            .addDividerBlock(0).descriptor
            .addChartBlock(null, null).descriptor
            .addMetricBlock(1, node).descriptor
            .addTableBlock(null, node).descriptor
        assertEquals(
            listOf(
                DividerBlockDescriptor(BlockId(8)),
                MetricBlockDescriptor(BlockId(10), node),
                TextBlockDescriptor(BlockId(5)),
                HeaderBlockDescriptor(BlockId(6)),
                TextBlockDescriptor(BlockId(7)),
                ChartBlockDescriptor(BlockId(9), NodeId.empty),
                TableBlockDescriptor(BlockId(11), node),
            ),
            added.blocks.toList()
        )
        assertEquals(6, added.version)
        assertEquals(BlockId(1), report.addHeaderBlock(null).descriptor.blocks.single().id)
    }

    @Test
    fun moveCountsTargetIndexAfterRemoval() {
        val (a, b, c) = (1..3).map { DividerBlockDescriptor(BlockId(it)) }
        val moved = withBlocks(a, b, c).moveBlock(a.id, 2).descriptor
        assertEquals(listOf(b, c, a), moved.blocks.toList())
        assertEquals(1, moved.version)
    }

    @Test
    fun convertBetweenMetricAndTableOnly() {
        val metric = MetricBlockDescriptor(BlockId(1), NodeId(3))
        val header = HeaderBlockDescriptor(BlockId(2))
        val table = withBlocks(metric, header).convertToTable(metric.id).descriptor
        assertEquals(listOf(TableBlockDescriptor(metric.id, metric.nodeId), header), table.blocks.toList())
        assertEquals(listOf(metric, header), table.convertToMetric(metric.id).descriptor.blocks.toList())
        assertEquals(1, table.version)
        assertEquals(table.blocks.toList(), table.convertToMetric(header.id).descriptor.blocks.toList())
        assertEquals(table.blocks.toList(), table.convertToTable(metric.id).descriptor.blocks.toList())
    }

    @Test
    fun updateBlockAndFields() {
        val text = TextBlockDescriptor(BlockId(1))
        val updated = withBlocks(text, DividerBlockDescriptor(BlockId(2))).updateBlock(text.updateText("hi"))
        assertEquals(listOf(TextBlockDescriptor(BlockId(1), "hi"), DividerBlockDescriptor(BlockId(2))), updated.descriptor.blocks.toList())
        assertEquals(1, updated.descriptor.version)

        assertEquals(HeaderBlockDescriptor(BlockId(1), "a"), HeaderBlockDescriptor(BlockId(1)).update("text", "a"))
        assertEquals(HeaderBlockDescriptor(BlockId(1), "b"), HeaderBlockDescriptor(BlockId(1)).updateText("b"))
        assertEquals(TextBlockDescriptor(BlockId(1), "c"), text.update("text", "c"))
        assertEquals(DividerBlockDescriptor(BlockId(4)), DividerBlockDescriptor(BlockId(1)).update("id", BlockId(4)))
        assertEquals(ChartBlockDescriptor(BlockId(1), NodeId(4)), ChartBlockDescriptor(BlockId(1), NodeId.empty).updateNodeId(NodeId(4)))
        assertEquals(ChartBlockDescriptor(BlockId(1), NodeId(4)), ChartBlockDescriptor(BlockId(1), NodeId.empty).update("nodeId", NodeId(4)))
        assertEquals(MetricBlockDescriptor(BlockId(1), NodeId(4)), MetricBlockDescriptor(BlockId(1), NodeId.empty).updateNodeId(NodeId(4)))
        assertEquals(MetricBlockDescriptor(BlockId(1), NodeId(4)), MetricBlockDescriptor(BlockId(1), NodeId.empty).update("nodeId", NodeId(4)))

        val table = TableBlockDescriptor(BlockId(1), NodeId(3))
        val views = ViewsToApply(listOf("sort"))
        assertEquals(table.copy(views = views), table.updateViews(views))
        assertEquals(table.copy(views = views), table.update("views", views))
        assertEquals(table.copy(height = 20), table.updateHeight(20))
        assertEquals(table.copy(height = 20), table.update("height", 20))
        assertEquals(table.copy(nodeId = NodeId(4)), table.update("nodeId", NodeId(4)))
        assertEquals(mapOf("a" to 80), table.updateColumnWidth("a", 80).columnsSettings.widths)
    }

    @Test
    fun deleteRemovesBlock() {
        val deleted = withBlocks(DividerBlockDescriptor(BlockId(1)), DividerBlockDescriptor(BlockId(2))).deleteBlock(BlockId(1))
        assertEquals(listOf(DividerBlockDescriptor(BlockId(2))), deleted.descriptor.blocks.toList())
        assertEquals(1, deleted.descriptor.version)
    }

    @Test
    fun changesetReplaysTheCalls() {
        val steps = mutableListOf(report.addMetricBlock(null, NodeId(3)))
        // The Boolean that steps.add returns is ignored.
        fun step(call: ReportDescriptor.() -> ReportDescriptorChangesResult) = steps.add(steps.last().descriptor.call())
        step { addTextBlock(0) }
        step { convertToTable(BlockId(1)) }
        step { updateBlock(TextBlockDescriptor(BlockId(2), "hi")) }
        step { moveBlock(BlockId(2), 1) }
        step { deleteBlock(BlockId(1)) }
        step { rename("Sales") }
        assertEquals(steps.last().descriptor, report.applyChangeset(steps.map { it.changes }))
    }

    @Test
    fun changesForAnotherReportOrVersionThrow() {
        assertFailsWith<MismatchedReportDescriptorChangesId> {
            report.applyChangeset(listOf(RenameReportDescriptorChanges(ReportId(2), 0, "x")))
        }
        assertFailsWith<MismatchedReportDescriptorChangesVersion> {
            report.rename("x").descriptor.applyChangeset(listOf(RenameReportDescriptorChanges(report.id, 0, "y")))
        }
        val first = report.rename("x")
        val second = first.descriptor.addTextBlock(null)
        assertFailsWith<MismatchedReportDescriptorChangesVersion> {
            report.applyChangeset(listOf(second.changes, first.changes))
        }
    }

    @Test
    fun moveEdgeCases() {
        val blocks = withBlocks(DividerBlockDescriptor(BlockId(1)), DividerBlockDescriptor(BlockId(2)))
        assertSame(blocks, blocks.moveBlock(BlockId(9), 0).descriptor)
        assertSame(blocks, blocks.moveBlock(BlockId(2), 1).descriptor)
        assertFailsWith<IndexOutOfBoundsException> { blocks.moveBlock(BlockId(1), 2) }
    }

    @Test
    fun addPastBlockCountThrows() {
        assertFailsWith<IndexOutOfBoundsException> { report.addTextBlock(1) }
    }

    @Test
    fun updateUnknownFieldOrWrongType() {
        val text = TextBlockDescriptor(BlockId(1))
        assertSame(text, text.update("colour", "red"))
        assertFailsWith<ClassCastException> { text.update("text", 3) }
        assertFailsWith<ClassCastException> { TableBlockDescriptor(BlockId(1), NodeId(3)).update("height", "tall") }
    }

    @Test
    fun tableColumnSettingsFollowNode() {
        val table = TableBlockDescriptor(BlockId(1), NodeId(3)).updateColumnWidth("a", 80).updateColumnWidth("b", 40)
        assertEquals(mapOf("a" to 80, "b" to 40), table.columnsSettings.widths)
        assertEquals(mapOf("a" to 90, "b" to 40), table.updateColumnWidth("a", 90).columnsSettings.widths)
        assertSame(table, table.updateNodeId(NodeId(3)))
        assertEquals(emptyMap(), table.updateNodeId(NodeId(4)).columnsSettings.widths)
    }
}
