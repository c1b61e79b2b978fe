// Stand-in (library internal, not served) for the provider type of the ad utilities.
package adutil;

public interface UtilProvider {
}
