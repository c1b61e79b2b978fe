// Stand-in (library internal, not served) for the holder of the measurement resolver that the
// intent package's wrappers call.
package intent

interface IntentHost {
    val resolver: MeasurementResolver
}
