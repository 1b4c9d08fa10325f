package ai.garrovio.report

import kotlinx.serialization.Serializable

/**
 * A report descriptor together with its changes.
 * @property descriptor The report descriptor.
 * @property changes The changes to the report descriptor.
 * @see ReportDescriptor
 * @see ReportDescriptorChanges
 */
@Serializable
data class ReportDescriptorChangesResult(
	val descriptor: ReportDescriptor,
	val changes: ReportDescriptorChanges
)
