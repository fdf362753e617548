/*
 * Holds optional descriptive fields for one game; every field may be null.
 */
package app.game

data class GameMetadata(
    val name: String?,
    val system: String?,
    val romName: String?,
    val developer: String?,
    val thumbnail: String?,
)
