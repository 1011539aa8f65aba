// Stands in for androidx.media3.exoplayer.source.DefaultMediaSourceFactory (Google's Maven only): carries the
// data source factory to the stand-in player. Called members only.
package androidx.media3.exoplayer.source

import androidx.media3.datasource.DefaultHttpDataSource

class DefaultMediaSourceFactory(val dataSourceFactory: DefaultHttpDataSource.Factory)
