package com.beltedex.shared.store

/** One pinned ROI zoom, keyed by page and ROI. */
data class NbZoomHold(val pageKey: String, val roiId: String)
