package source

/**
 * The source half of a binding.Binding pair: androidx.activity's result callback under R8's name, which the
 * activity's result registry keeps with its contract (the pair's target) under a launcher's key and hands the
 * parsed result.
 */
fun interface BindingSource {
    fun onActivityResult(result: Any?)
}
