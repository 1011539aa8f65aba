package app.player.state

/** How the player's top bar shows: hidden, collapsed to its title, or expanded with its actions. */
enum class PlayerBarMode { HIDDEN, COLLAPSED, EXPANDED }
