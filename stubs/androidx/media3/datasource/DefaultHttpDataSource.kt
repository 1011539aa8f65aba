// Stands in for androidx.media3.datasource.DefaultHttpDataSource (Google's Maven only): the factory that holds
// the request headers for the replay's audio requests. Called members only.
package androidx.media3.datasource

class DefaultHttpDataSource private constructor() {
    class Factory {
        var defaultRequestProperties: Map<String, String> = emptyMap()
            private set

        fun setDefaultRequestProperties(properties: Map<String, String>): Factory =
            apply { defaultRequestProperties = properties.toMap() }
    }
}
