/*
 * Turns each segment event into whiteboard and conductor state by reading JSON in two layouts:
 * version 3.0 or 3.1 events nest fields in bundles, and other events keep them at the top level.
 * Work happens in a fixed order inside emit. It clears and reloads the diagram and segment image,
 * builds bullet groups and beats, decodes the visual script, and adds camera-focus actions to the
 * matching beats. It then loads the conductor and either starts speech-synced playback or fires
 * the beats directly. The raw beat list is built in the beat pass and then patched by the camera
 * pass, so that order matters.
 */
package com.beltedex.shared.store

import com.beltedex.shared.util.Log
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull
import app.sync.RawBeat
import app.sync.SacActionData
import peltetro.PelteTro

/**
 * Collects segment events and loads their diagram, segment image, bullet groups,
 * beats and visual script into the whiteboard and conductor stores.
 */
internal class SessionStoreCollector(
    private val store: SessionStore
) : FlowCollector<JsonObject> {
    override suspend fun emit(event: JsonObject) {
        try {
            // Falls back to next_segment_index and then to 0, so an event with neither key is
            // filed as segment 0.
            val segmentIndex = event["segment_index"]?.jsonPrimitive?.intOrNull
                ?: event["next_segment_index"]?.jsonPrimitive?.intOrNull ?: 0

            // v3.0: unwrap bundled fields; fall back to v2 top-level
            val isV3 = event["schema_version"]?.jsonPrimitive?.contentOrNull?.let { it == "3.0" || it == "3.1" } ?: false
            // Runs before any parsing, so an event without an image, or one that fails later,
            // still removes the previous segment's image.
            store.whiteboardStore.clearSegmentImage()

            // Load diagram(s) for this segment (spec is always inside bundle in v3.0)
            val diagramDict = if (isV3) {
                // In v3 a diagram_bundle that is present but not an object throws here, and the
                // outer catch aborts the whole event.
                event["diagram_bundle"]?.jsonObject?.get("diagram_spec")
            } else {
                event["diagram_spec"]
            }
            // A missing key, a JSON null or an array skips diagram loading.
            if (diagramDict is JsonObject) {
                // Only load if the diagram has body nodes or a non-blank SVG payload.
                val nodes = diagramDict["nodes"]
                // For example, nodes [] with svg "   " gives hasNodes false and hasSvg false, so
                // nothing is loaded.
                val hasNodes = nodes is JsonArray && nodes.size > 0
                val svg = diagramDict["svg"] as? JsonPrimitive
                val hasSvg = svg?.content?.isNotBlank() == true
                if (hasNodes || hasSvg) {
                    // The diagram key is "segment_" plus the index, e.g. "segment_3".
                    store.whiteboardStore.loadDiagram("segment_${segmentIndex}", diagramDict)
                }
            }

            // v3.0: segment image from diagram_bundle (not nested in diagram_spec)
            if (isV3) {
                val diagBundle = event["diagram_bundle"] as? JsonObject
                val segImageElem = diagBundle?.get("segment_image")
                val segImageObj = segImageElem as? JsonObject
                // This is a var because a relative path is rewritten below.
                var segImageUrl = segImageObj?.get("url")?.jsonPrimitive?.contentOrNull
                // Check compositeMode from diagram spec meta
                val diagMeta = (diagramDict as? JsonObject)
                    ?.get("meta") as? JsonObject
                // Without meta or a readable compositeMode, the image loads in non-composite mode.
                val isComposite = diagMeta?.get("compositeMode")?.jsonPrimitive?.booleanOrNull ?: false
                Log.d("SessionStore", "Image extraction: diagBundle=${diagBundle != null} segImageElem=${segImageElem?.let { it::class.simpleName }} rawUrl=${segImageUrl?.take(80)} isComposite=$isComposite")
                if (segImageUrl != null) {
                    // Prepend HTTP base URL for relative paths
                    if (segImageUrl.startsWith("/")) segImageUrl = "${store.httpBaseUrl}${segImageUrl}"
                    store.whiteboardStore.loadCaptionedSegmentImage(
                        segmentImageUrl = segImageUrl,
                        segmentImageCaption = segImageObj?.get("caption")?.jsonPrimitive?.contentOrNull,
                        segmentImageAltText = segImageObj?.get("alt_text")?.jsonPrimitive?.contentOrNull,
                        compositeMode = isComposite,
                    )
                }
            }

            // Build bullet groups
            val bulletGroupsRaw = if (isV3) {
                event["left_stream"]?.jsonObject?.get("bullet_groups")
            } else {
                event["bullet_groups"]
            }
            // When bullet groups are missing, the method returns here, skipping beats, the visual
            // script and the conductor load. A value that is not an array throws and is logged by
            // the outer catch.
            val bulletGroupsArray = bulletGroupsRaw?.jsonArray
                ?: return

            val groups = mutableListOf<BulletGroup>()
            for (bgElem in bulletGroupsArray) {
                val bg = bgElem.jsonObject
                // Groups with neither group_id nor id are dropped rather than failing the event.
                val gid = bg["group_id"]?.jsonPrimitive?.contentOrNull ?: bg["id"]?.jsonPrimitive?.contentOrNull
                val group = gid?.let {
                    val rawBullets = bg["bullets"]?.jsonArray?.map { bulletElem ->
                        val b = bulletElem.jsonObject
                        // A bullet without text gets an empty string. Its id may stay null.
                        Bullet(
                            text = b["text"]?.jsonPrimitive?.contentOrNull ?: "",
                            id = b["bullet_id"]?.jsonPrimitive?.contentOrNull ?: b["id"]?.jsonPrimitive?.contentOrNull,
                        )
                    } ?: emptyList()
                    val title = bg["title"]?.jsonPrimitive?.contentOrNull
                    BulletGroup(id = it, title = title, bullets = rawBullets)
                }
                group?.let { groups.add(it) }
            }

            // Build beats
            val beatsRaw = if (isV3) {
                event["alignment"]?.jsonObject?.get("beats")
            } else {
                event["beats"]
            }
            val beatsArray = beatsRaw?.jsonArray
            val events = mutableListOf<Beat>()
            val rawBeats = mutableListOf<RawBeat>()

            // The index is the position in the JSON array and counts beats later dropped for
            // lacking an id. Because of this, RawBeat indices can skip numbers.
            beatsArray?.forEachIndexed { index, beatElem ->
                val bd = beatElem.jsonObject
                val bid = bd["beat_id"]?.jsonPrimitive?.contentOrNull ?: bd["id"]?.jsonPrimitive?.contentOrNull
                // A beat without an id is left out of both events and rawBeats, so the two lists
                // stay the same length and order.
                val beat = bid?.let {
                    val sync = bd["sync"]?.jsonObject
                    val annotationHint = bd["annotation_hint"]?.jsonPrimitive?.contentOrNull
                    // mapNotNull drops JSON null entries. A nested object or array entry throws
                    // instead.
                    val revealGroups = sync?.get("reveal_groups")?.jsonArray?.mapNotNull { rg ->
                        rg.jsonPrimitive.contentOrNull
                    } ?: emptyList()
                    val highlightIds = sync?.get("highlight_svg_ids")?.jsonArray?.mapNotNull { h ->
                        h.jsonPrimitive.contentOrNull
                    } ?: emptyList()
                    // A missing speech_span is passed as JsonNull, so the parser always receives
                    // an element.
                    val (startChar, endChar) = parseSpeechSpanChars(bd["speech_span"] ?: JsonNull)
                    rawBeats.add(RawBeat(
                        beatId = it,
                        index = index,
                        startChar = startChar,
                        endChar = endChar,
                        revealGroups = revealGroups,
                        highlightSvgIds = highlightIds,
                        annotationHint = annotationHint,
                        sacActions = bd["visual_actions"]?.jsonArray?.mapNotNull { actionElem ->
                            val ad = actionElem.jsonObject
                            val type = ad["type"]?.jsonPrimitive?.contentOrNull
                            // Only actions whose type starts with "anno." are kept here. Camera
                            // actions are added later from the visual script.
                            if (type != null && type.startsWith("anno.")) {
                                val target = ad["target"]?.jsonObject
                                SacActionData(
                                    actionType = type,
                                    targetId = target?.get("id")?.jsonPrimitive?.contentOrNull ?: "",
                                    fromId = ad["from"]?.jsonObject?.get("id")?.jsonPrimitive?.contentOrNull,
                                    toId = ad["to"]?.jsonObject?.get("id")?.jsonPrimitive?.contentOrNull,
                                    text = ad["text"]?.jsonPrimitive?.contentOrNull,
                                    wordOffsetMs = ad["_word_offset_ms"]?.jsonPrimitive?.longOrNull,
                                    durationMs = ad["duration_ms"]?.jsonPrimitive?.longOrNull,
                                )
                            } else null
                        } ?: emptyList(),
                    ))
                    Beat(
                        id = it,
                        revealGroups = revealGroups,
                        svgFocusIds = highlightIds,
                        action = annotationHint,
                    )
                }
                beat?.let { events.add(it) }
            }

            // v3.0: Parse visual_script and route to ConductorStore and the visual script state
            if (isV3) {
                // A top-level visual_script takes precedence over the one inside diagram_bundle.
                val vs = event["visual_script"]
                    ?: (event["diagram_bundle"] as? JsonObject)?.get("visual_script")
                if (vs != null && vs !is JsonNull) {
                    try {
                        // The inner try means a malformed script is only logged. Bullet groups,
                        // beats and the conductor load still proceed.
                        val pelteTro = Json { ignoreUnknownKeys = true; isLenient = true; coerceInputValues = true }
                            .decodeFromJsonElement(PelteTro.serializer(), vs)
                        Log.d("SessionStore", "PelteTro loaded: ${pelteTro.beats.size} beats, imageUrl=${pelteTro.meta["imageUrl"]?.jsonPrimitive?.contentOrNull?.take(80)}")
                        store.conductorStore.loadPelteTro(pelteTro)
                        // The decoded script is published only after the conductor has accepted
                        // it.
                        store._pelteTro.value = pelteTro
                    } catch (e: Exception) {
                        Log.w("SessionStore", "Failed to parse visual_script: ${e.message}")
                    }
                }
            }

            // v3.0: Extract camera.focus enter actions from visual_script beats and prepend them to the matching rawBeats
            if (isV3) {
                // The same script is read again as raw JSON, so camera actions are extracted even
                // if decoding above failed.
                val vsObj = event["visual_script"]
                    ?: event["diagram_bundle"]?.jsonObject?.get("visual_script")
                val vsBeats = (vsObj as? JsonObject)?.get("beats")?.jsonArray
                vsBeats?.forEach { beatElem ->
                    val bd = beatElem.jsonObject
                    // Script beats without an id are skipped.
                    val beatId = bd["id"]?.jsonPrimitive?.contentOrNull ?: return@forEach
                    // This is -1 when no raw beat shares the id. Such actions are built but then
                    // discarded by the check below.
                    val matchIdx = rawBeats.indexOfFirst { it.beatId == beatId }
                    val enterActions = bd["enter"]?.jsonArray?.mapNotNull { actionElem ->
                        val ad = actionElem.jsonObject
                        val type = ad["type"]?.jsonPrimitive?.contentOrNull
                        val targetsArray = ad["targets"]
                        // Only camera.focus actions that carry a targets key become actions. Other
                        // enter types are dropped.
                        if (type == "camera.focus" && targetsArray != null) {
                            val targets = targetsArray.jsonArray.mapNotNull { t ->
                                t.jsonObject["id"]?.jsonPrimitive?.contentOrNull
                            }
                            // The first target becomes targetId. delay_ms defaults to 0 and
                            // padding defaults to 15. Padding is read from the primitive's
                            // content, so both 20 and "20" give 20f.
                            SacActionData(
                                actionType = "camera.focus",
                                targetId = targets.firstOrNull() ?: "",
                                wordOffsetMs = ad["delay_ms"]?.jsonPrimitive?.longOrNull ?: 0L,
                                cameraTargetIds = targets,
                                cameraPaddingPct = ad["padding_pct"]?.jsonPrimitive?.contentOrNull?.toFloatOrNull() ?: 15f,
                                cameraAnim = ad["anim"]?.jsonPrimitive?.contentOrNull,
                            )
                        } else null
                    }
                    // New actions go first: enter [camera.focus] with existing [anno.x] gives
                    // [camera.focus, anno.x], so focus precedes annotations.
                    if (enterActions != null && enterActions.isNotEmpty() && matchIdx >= 0) {
                        rawBeats[matchIdx] = rawBeats[matchIdx].copy(
                            sacActions = enterActions + rawBeats[matchIdx].sacActions
                        )
                    }
                }
            }

            // Beats decide the mode: with beats the conductor starts with an empty set; without
            // them it receives every group id.
            if (events.isNotEmpty()) {
                store.conductorStore.loadSegment(groups, events, emptySet())

                // Start sync engine if we have RawBeats with speech spans
                val ttsJson = event["tts"]?.jsonObject
                // Prefers the event's tts text, then the current segment's stored speech text, and
                // finally an empty string.
                val speechText = ttsJson?.get("speech_text")?.jsonPrimitive?.contentOrNull
                    ?: store._currentSegment.value?.speechText ?: ""

                // Synced playback requires at least one beat with a nonzero character bound. If
                // every span is 0 to 0, the beats are fired directly.
                if (rawBeats.isNotEmpty() && rawBeats.any { it.startChar > 0 || it.endChar > 0 }) {
                    if (speechText.isNotBlank()) {
                        // The sync id uses "seg_" plus the index, unlike the "segment_" key used
                        // for the diagram.
                        store.syncEngine.startSync(
                            segmentId = "seg_$segmentIndex",
                            speechText = speechText,
                            beats = rawBeats,
                            speed = store._currentSpeed.value.toFloat(),
                        )
                    } else {
                        // Beats have spans, but there is no speech text to align them to.
                        store.autoFireBeats(events)
                    }
                } else {
                    store.autoFireBeats(events)
                }
            } else {
                // With no beats, every group id is handed over in the set.
                val allGroupIds = groups.map { it.id }.toSet()
                store.conductorStore.loadSegment(groups, events, allGroupIds)
            }
        } catch (e: Exception) {
            // Every failure is caught and logged, and stores changed before the error keep those
            // changes, e.g. the cleared image and a loaded diagram.
            Log.e("SessionStore", "Failed to parse segment: ${e.message}")
        }
    }
}
