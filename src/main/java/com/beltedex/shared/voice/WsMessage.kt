/*
 * Reads three UI experiment flags, using defaults when the experiment or flag is absent.
 */
package com.beltedex.shared.voice

fun getMcSurface(experiment: UiExperiment?): String = experiment?.flags?.get("mc_surface")?.takeIf { !it.isBlank() } ?: "sheet"

fun getNotesAutoFollow(experiment: UiExperiment?): Boolean = experiment?.flags?.get("notes_auto_follow") != "false"

fun isPlayerLayout(experiment: UiExperiment?): Boolean = experiment?.flags?.get("layout") == "player"
