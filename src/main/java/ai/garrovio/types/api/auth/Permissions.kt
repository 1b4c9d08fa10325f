package ai.garrovio.types.api.auth

import kotlinx.serialization.Serializable

/**
 * The permissions granted to the caller of a request, by name.
 */
@Serializable
data class Permissions(val granted: Set<String> = emptySet())
