/*
 * Serializable change that adds a text block to a report version, with a nullable position and no
 * node.
 */
package ai.garrovio.report

import ai.garrovio.types.identifiers.ReportId

import kotlinx.serialization.Serializable

@Serializable
data class AddTextBlockReportDescriptorChanges(
    override val id: ReportId,
    override val version: Int,
    val position: Int?,

    ) : ReportDescriptorChanges()
