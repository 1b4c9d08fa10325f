/*
 * Checks that report descriptors, their blocks, change records and request bodies come back equal
 * after a JSON encode and decode with the default kotlinx.serialization Json. Each test passes
 * values to assertRoundTrip, which encodes, decodes and compares them, then returns the text. The
 * first test also parses that text to read the "type" key written for each block. The fields are
 * fixtures shared by both tests, and the blocks array is also reused inside the changeset.
 */
package ai.garrovio.report

import ai.garrovio.core.table.views.ViewsToApply
import ai.garrovio.types.api.auth.Permissions
import ai.garrovio.types.identifiers.BlockId
import ai.garrovio.types.identifiers.FlowId
import ai.garrovio.types.identifiers.NodeId
import ai.garrovio.types.identifiers.ReportId
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.serializer
import kotlin.test.Test
import kotlin.test.assertEquals

class JsonTest {
    private val id = ReportId(1)
    private val flowId = FlowId(7)
    private val permissions = Permissions(setOf("read"))
    /**
     * Holds one block of each kind, in the same order as the expected type names. The table block
     * sets views, height and a column width, so fields that differ from their defaults are encoded
     * too.
     */
    private val blocks = arrayOf(
        HeaderBlockDescriptor(BlockId(1), "Title"),
        TextBlockDescriptor(BlockId(2), "Body"),
        DividerBlockDescriptor(BlockId(3)),
        ChartBlockDescriptor(BlockId(4), NodeId(3)),
        MetricBlockDescriptor(BlockId(5), NodeId(3)),
        TableBlockDescriptor(BlockId(6), NodeId(3), ViewsToApply(listOf("sort")), 20).updateColumnWidth("a", 80),
    )

    /**
     * T must be reified so that serializer() can resolve at the call site. The serializer is
     * chosen from the declared type of the argument, not from the type the value has when the code
     * runs.
     */
    private inline fun <reified T> assertRoundTrip(value: T): String {
        val serializer: KSerializer<T> = serializer()
        val text = Json.encodeToString(serializer, value)
        assertEquals(value, Json.decodeFromString(serializer, text))
        return text
    }

    @Test
    fun reportAndBlocksKeepTheirTypeNames() {
        val report = ReportDescriptor(id, flowId, "c", "u", blocks, "Sales", true, 3, permissions)
        // The !! makes a missing "blocks" or "type" key fail the test with a NullPointerException,
        // not with an empty list.
        val types = Json.parseToJsonElement(assertRoundTrip(report)).jsonObject["blocks"]!!.jsonArray
            .map { it.jsonObject["type"]!!.jsonPrimitive.content }
        // Every block is expected under its full class name in ai.garrovio.types.reports, even
        // though this test lives in a different package.
        assertEquals(
            listOf("Header", "Text", "Divider", "Chart", "Metric", "Table").map { "ai.garrovio.types.reports.${it}BlockDescriptor" },
            types
        )
    }

    @Test
    fun changesetAndRequestBodiesRoundTrip() {
        val blockId = BlockId(2)
        // The second argument is the version each change expects. Repeated versions are harmless
        // here, because the list is only encoded and decoded, never applied.
        val changeSet = listOf(
            RenameReportDescriptorChanges(id, 0, "Sales"),
            AddHeaderBlockReportDescriptorChanges(id, 1, null),
            AddTextBlockReportDescriptorChanges(id, 2, 0),
            AddDividerBlockReportDescriptorChanges(id, 3, null),
            AddChartBlockReportDescriptorChanges(id, 4, null, NodeId(3)),
            AddMetricBlockReportDescriptorChanges(id, 5, 1, null),
            AddTableBlockReportDescriptorChanges(id, 6, null, NodeId(3)),
            MoveBlockReportDescriptorChanges(id, 7, blockId, 0),
            ConvertBlockReportDescriptorToTableChanges(id, 8, blockId),
            ConvertBlockReportDescriptorToMetricChanges(id, 8, blockId),
            UpdateBlockReportDescriptorChanges(id, 8, blocks[5]),
            DeleteBlockReportDescriptorChanges(id, 8, blockId),
        )
        assertRoundTrip(ReportUpdateDTO(flowId, changeSet, permissions))
        assertRoundTrip(ReportGetDTO(flowId, permissions))
        assertRoundTrip(ReportGetOrCreateDTO(flowId, ReportInitDTO(blocks, "Sales", true), permissions))
        assertRoundTrip(ReportCopyDTO(flowId, FlowId(8), permissions))
        assertRoundTrip(ReportRenameDTO(flowId, "Sales"))
        assertRoundTrip(ReportAddChartBlockDTO(flowId, 1, NodeId(3), permissions))
        // Both optional arguments are null, which checks that null values survive the round trip.
        assertRoundTrip(ReportAddTableBlockDTO(flowId, null, null))
        assertRoundTrip(ReportMeta(id, flowId, "Sales", null, false))
    }
}
