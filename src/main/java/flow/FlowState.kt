/*
 * Gives app.learn.ExamConfig the name FlowState in this package, adding nothing to it.
 */
package flow

typealias FlowState = app.learn.ExamConfig
