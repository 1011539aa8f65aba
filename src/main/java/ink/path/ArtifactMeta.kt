package ink.path

/**
 * An artifact's metadata as its readers see it: [value] is what picking it selects (WebViewMeasureAction's
 * mode 2 copies it into its state when it is not null).
 */
class ArtifactMeta(@JvmField val value: String?) {
    /** The region that the figure shows selected: the id that picking it selects. */
    val selectedRoiId: String? get() = value
}
