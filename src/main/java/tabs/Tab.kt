package tabs

/**
 * The bottom tabs of the full graph, in the order that TabNavigationHandler numbers its handlers:
 * Home (today), Library (review), Practice (practice), Classes (classroom), Plan (plan).
 */
enum class Tab { Home, Library, Practice, Classes, Plan }
