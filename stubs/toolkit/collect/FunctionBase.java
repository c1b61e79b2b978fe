// Stand-in (not a served class) for the invented marker of function-backed objects.
package toolkit.collect;

public interface FunctionBase {
}
