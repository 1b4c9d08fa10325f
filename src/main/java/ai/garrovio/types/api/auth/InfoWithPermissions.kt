package ai.garrovio.types.api.auth

/**
 * Something stored under an id of type T that carries the permissions it was read with.
 */
interface InfoWithPermissions<T> {
    val id: T
    val permissions: Permissions?

    /** Returns a copy stored under the given id. */
    fun withId(id: Int): InfoWithPermissions<T>
}
