/*
 * ActionPayload subtype that carries the concept id, the concept name and the subject.
 */
package app.learn

data class StartLearn(val conceptId: String, val conceptName: String, val subject: String) : ActionPayload()
