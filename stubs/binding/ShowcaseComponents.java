// Stands in for androidx.activity's ActivityResultLauncher as the base of the launcher that the registry holds
// (binding.SerializerEntry: registry, key, contract), which androidx.activity.compose's rememberLauncherForActivityResult
// stand-in creates and launches through.
package binding;

public abstract class ShowcaseComponents {
}
