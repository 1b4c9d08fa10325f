/*
 * Exception whose message reports both numbers when a report descriptor and its changes carry
 * different versions.
 */
package ai.garrovio.report

public class MismatchedReportDescriptorChangesVersion(
    descriptorVersion: Int,
    changesVersion: Int,
) :
    Exception(
        "Report descriptor has $descriptorVersion version, but changes has $changesVersion version",
    )
