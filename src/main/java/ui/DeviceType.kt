package ui

/** The kind of screen the app runs on; a tablet gives the notebook's figure more room. */
enum class DeviceType {
    PHONE,
    TABLET,
}
