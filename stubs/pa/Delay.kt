// Stands in for pa.delay, R8's name for kotlinx.coroutines' delay: hands on to it.
package pa

suspend fun delay(timeMillis: Long) = kotlinx.coroutines.delay(timeMillis)
