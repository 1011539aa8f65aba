package app.session

// Result of a self-heal attempt. [healed] means the recovery step actually ran;
// a present [prefs] with [healed] = false is the tryCreate success path and
// must NOT count as a heal (only real recoveries set hasSelfHealed).
internal data class SelfHealResult<out T>(val prefs: T, val healed: Boolean)
