// Stand-in for kotlin.reflect property interfaces (KProperty family, renamed): a callable.
package app.property;

public interface Property<R> {
}
