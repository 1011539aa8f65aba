package app.preview

/**
 * A picture-in-picture preview's session: the value that collapsing the large preview hands back to its caller's
 * restore target (PipPreviewContent), so that the preview it came from can be brought back.
 */
class PreviewSession
