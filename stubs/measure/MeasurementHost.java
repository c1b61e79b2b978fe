// Stand-in (library internal, not served) for the holder of a measurement source.
package measure;

public class MeasurementHost {

    public Object source;
}
