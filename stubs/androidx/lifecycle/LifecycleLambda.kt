// Stands in for androidx.lifecycle.LifecycleLambda, an R8 merge of lambdas left under the lifecycle
// library's package, of which ui.lifecycle.Lifecycles holds kind 21. No first-commit line calls it or
// shows a body of any kind, so it keeps only its kind.
package androidx.lifecycle

class LifecycleLambda(@JvmField val kind: Int)
