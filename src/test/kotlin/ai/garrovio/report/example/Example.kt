/*
 * Builds a report by chaining editing calls, where each call runs on the descriptor returned by
 * the step before. It prints the final report and all change records as pretty JSON. It then
 * decodes the change records and replays them on the starting report, which must reproduce the
 * final descriptor.
 */
package ai.garrovio.report.example

import ai.garrovio.report.ReportDescriptor
import ai.garrovio.report.ReportUpdateDTO
import ai.garrovio.types.identifiers.FlowId
import ai.garrovio.types.identifiers.NodeId
import ai.garrovio.types.identifiers.ReportId
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * Start example: builds a report through its public calls, prints it and its changes as JSON,
 * then reads the changes back as a ReportUpdateDTO and applies them to the starting report.
 */
fun main() {
    val json = Json { prettyPrint = true }
    val start = ReportDescriptor(ReportId(1), FlowId(7), "2026-12-01T10:00:00Z", "2026-12-01T10:00:00Z")

    val renamed = start.rename("Monthly sales")
    val header = renamed.descriptor.addHeaderBlock(null)
    val metric = header.descriptor.addMetricBlock(null, NodeId(3))
    val divider = metric.descriptor.addDividerBlock(0)
    // The blocks are [divider 3, header 1, metric 2]. Moving the divider from index 0 to index 2
    // gives [header, metric, divider].
    val moved = divider.descriptor.moveBlock(divider.descriptor.blocks[0].id, 2)
    // The metric was appended, so it is last in that earlier descriptor, and its id still finds it
    // after the move.
    val table = moved.descriptor.convertToTable(metric.descriptor.blocks.last().id)
    val text = table.descriptor.addTextBlock(1)
    // This takes the header as first added, copies it with new text, and updateBlock puts the copy
    // back by its id.
    val updated = text.descriptor.updateBlock(header.descriptor.blocks[0].update("text", "Summary"))
    // Index 1 is where the text block was inserted, so that block is removed again.
    val deleted = updated.descriptor.deleteBlock(text.descriptor.blocks[1].id)
    val steps = listOf(renamed, header, metric, divider, moved, table, text, updated, deleted)

    println("Report:")
    println(json.encodeToString(deleted.descriptor))
    val request = json.encodeToString(ReportUpdateDTO(start.flowId, steps.map { it.changes }))
    println("Changes:")
    println(request)

    // The change records come back from the JSON text, not from the steps list, so this checks
    // decoding as well as replay.
    val replayed = start.applyChangeset(json.decodeFromString<ReportUpdateDTO>(request).changeSet)
    println("Changes applied to the starting report:")
    println(json.encodeToString(replayed))
    println("Same as the built report: ${replayed == deleted.descriptor}")
}
