// Stand-in (not a served class) for the invented holder of view-model parameters.
package parameters;

public final class ParametersHolder {

    public final Object[] values;

    public ParametersHolder(Object[] values) {
        this.values = values;
    }
}
