// Stand-in (not a served class) for the obfuscated name of kotlin.Function, base of the
// functional interfaces.
package u8;

public interface a_2 extends kotlin.Function<Object> {
}
