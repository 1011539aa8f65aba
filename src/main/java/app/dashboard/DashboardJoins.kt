package app.dashboard

import com.beltedex.shared.model.ConceptState
import com.beltedex.shared.model.StudentModel
import com.beltedex.shared.model.SubjectState

// Names under which the dashboard's screens read fields that the shared model holds under others.

/** A student model's per-concept states (concept_states). */
val StudentModel.concepts: Map<String, ConceptState> get() = conceptStates

/** A student model's per-subject aggregates (subject_aggregates). */
val StudentModel.subjects: Map<String, SubjectState> get() = subjectAggregates
