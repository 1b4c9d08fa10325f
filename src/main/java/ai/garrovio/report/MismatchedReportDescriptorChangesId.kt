/*
 * Exception whose message reports both ids when a report descriptor and its changes name different
 * reports.
 */
package ai.garrovio.report

import ai.garrovio.types.identifiers.ReportId

public class MismatchedReportDescriptorChangesId(descriptorId: ReportId, changesId: ReportId) :
    Exception(
        "Report descriptor has $descriptorId id, but changes has $changesId id",
    )
