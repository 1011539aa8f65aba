/*
 * Holds the whole whiteboard as one immutable WhiteboardState in a MutableStateFlow, and exposes
 * it read-only so observers get each new snapshot. Every mutator builds a modified copy inside
 * update, which applies it atomically and reruns the lambda if another writer changed the value
 * first, so these lambdas must stay free of side effects. Per-tab ops and diagram specs live in
 * the tabs map keyed by tab id. Executed ops, text content, the segment image fields and the
 * playback flag are board-wide.
 */
package com.beltedex.shared.store

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.serialization.json.JsonObject

class SyncedWhiteboardStore {

    private val _state = MutableStateFlow(WhiteboardState())
    /**
     * Read-only view; writes go only through this class's methods.
     */
    val state: StateFlow<WhiteboardState> = _state.asStateFlow()

    fun addOps(tabId: String, ops: List<WhiteboardOp>) {
        // A missing tab is created here, so ops can arrive before addTab; currentOpIndex is left
        // unchanged.
        _state.update { current ->
            val tab = current.tabs[tabId] ?: TabState()
            // New ops are appended after the tab's existing ops.
            val updatedTab = tab.copy(ops = tab.ops + ops)
            current.copy(tabs = current.tabs + (tabId to updatedTab))
        }
    }

    fun addExecutedOp(tabId: String, op: WhiteboardOp) {
        _state.update { current ->
            val tab = current.tabs[tabId] ?: TabState()
            // Advances the tab's cursor: from the default -1 the first call yields 0 and the third
            // yields 2, while the op itself goes to the board-wide executedOps list.
            val updatedTab = tab.copy(currentOpIndex = tab.currentOpIndex + 1)
            current.copy(
                tabs = current.tabs + (tabId to updatedTab),
                executedOps = current.executedOps + op,
            )
        }
    }

    fun loadTextContent(textContent: TextContent) {
        _state.update {
            it.copy(
                textContent = textContent,
            )
        }
    }

    fun startPlayback() {
        _state.update { it.copy(isPlaying = true) }
    }

    fun stopPlayback() {
        _state.update { it.copy(isPlaying = false) }
    }

    /**
     * Loads a diagram spec into the given tab, keeping its ops, makes that tab
     * the active one and clears the text content.
     */
    fun loadDiagram(tabId: String, spec: JsonObject) {
        _state.update { current ->
            val tab = current.tabs[tabId] ?: TabState()
            val updatedTab = tab.copy(
                diagramSpec = spec,
            )
            current.copy(
                tabs = current.tabs + (tabId to updatedTab),
                activeTabId = tabId,
                textContent = null,
            )
        }
    }

    fun loadSegmentImage(url: String, segmentId: String?, segmentName: String?, isCached: Boolean = false) {
        _state.update {
            it.copy(
                segmentImageUrl = url,
                segmentId = segmentId,
                segmentName = segmentName,
                segmentImageIsCached = isCached,
            )
        }
    }

    /** Shows a segment's image with its caption and alt text; composite mode draws the diagram over it. */
    fun loadCaptionedSegmentImage(segmentImageUrl: String, segmentImageCaption: String?, segmentImageAltText: String?, compositeMode: Boolean) {
        // Leaves segmentId, segmentName and the cached flag as they are.
        _state.update {
            it.copy(
                segmentImageUrl = segmentImageUrl,
                segmentImageCaption = segmentImageCaption,
                segmentImageAltText = segmentImageAltText,
                compositeMode = compositeMode,
            )
        }
    }

    fun clearSegmentImage() {
        // Caption, alt text and compositeMode set by loadCaptionedSegmentImage are not reset here.
        _state.update { it.copy(segmentImageUrl = null, segmentId = null, segmentName = null, segmentImageIsCached = false) }
    }

    fun addTab(tabId: String) {
        _state.update { current ->
            if (tabId in current.tabs) current
            else current.copy(tabs = current.tabs + (tabId to TabState()))
        }
    }

    /** Resets an existing tab to its empty initial state (ops cleared). */
    fun clearTab(tabId: String) {
        _state.update { current ->
            if (tabId !in current.tabs) current
            else current.copy(tabs = current.tabs + (tabId to TabState()))
        }
    }

    fun removeTab(tabId: String) {
        _state.update { current ->
            val newTabs = current.tabs - tabId
            // Focus moves only when the removed tab was active, to the first remaining key in the
            // map's iteration order, or to null when no tabs remain.
            val newActive = if (current.activeTabId == tabId) newTabs.keys.firstOrNull() else current.activeTabId
            current.copy(tabs = newTabs, activeTabId = newActive)
        }
    }

    fun switchTab(tabId: String) {
        _state.update { it.copy(activeTabId = tabId) }
    }

    fun setActiveTab(tabId: String) {
        _state.update { it.copy(activeTabId = tabId) }
    }

    fun getTabIds(): List<String> {
        // Snapshot of the keys at call time; later changes are not reflected in the returned list.
        return _state.value.tabs.keys.toList()
    }

    fun clearBoard() {
        // Replaces everything with defaults, including tabs and activeTabId, unlike
        // clearMainBoard.
        _state.value = WhiteboardState()
    }

    /**
     * Wipes all canvas content (ops, executed ops, text, segment image, diagram spec)
     * and stops playback while preserving the active tab and the cached-image flag.
     * All tabs are reset.
     */
    fun clearMainBoard() {
        _state.update { current ->
            val clearedTabs = current.tabs.mapValues { (_, tab) ->
                tab.copy(diagramSpec = null, ops = emptyList(), currentOpIndex = -1)
            }
            current.copy(
                tabs = clearedTabs,
                activeTabId = current.activeTabId,
                executedOps = emptyList(),
                textContent = null,
                segmentImageUrl = null,
                segmentId = null,
                segmentName = null,
                isPlaying = false,
            )
        }
    }

    fun resetTab(tabId: String) {
        _state.update { current ->
            val newTab = TabState()
            // Overwrites or creates the tab, whatever it held before.
            current.copy(tabs = current.tabs + (tabId to newTab))
        }
    }
}
