package ink.path

/**
 * The notebook page's drawing scale for the screen it is on (SegmentScreen hands its screen size
 * class in as the page's brush): the board layout's margins and type size.
 */
typealias PathBrush = app.layout.BoardLayout
