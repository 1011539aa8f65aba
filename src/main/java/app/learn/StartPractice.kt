/*
 * ActionPayload subtype that carries the concept, node and exam ids and the concept name.
 */
package app.learn

data class StartPractice(
    val conceptId: String, val nodeId: Int, val examId: Int, val conceptName: String
) : ActionPayload()
