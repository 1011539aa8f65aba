package app.theme

/** A row's colours as packed colour values: its text, muted text, switch track and accent. */
class Palette(
    @JvmField val text: Long,
    @JvmField val muted: Long,
    @JvmField val track: Long,
    @JvmField val accent: Long,
)
