// Stand-in for kotlin.reflect property interfaces (KProperty family, renamed): a property.
package app.property;

public interface BaseProperty<V> {
    interface Accessor<V> {
    }
}
