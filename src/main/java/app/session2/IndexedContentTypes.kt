package app.session2

/** A lazy list's content type by index under the name the voice list uses: app.lists.IndexedContentType. */
typealias IndexedContentTypes = app.lists.IndexedContentType
