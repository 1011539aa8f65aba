package source

/**
 * The source half of a binding.Binding pair. No first-commit line reads a member of it or builds one,
 * so it holds nothing: it stands only as the type that Binding's first field names.
 */
class BindingSource
