/*
 * Bundles a progress concept with its subject and topic names.
 */
package app.progress

import com.beltedex.shared.model.ProgressConcept

data class FlatConcept(
    val concept: ProgressConcept,
    val subjectName: String,
    val topicName: String,
)
