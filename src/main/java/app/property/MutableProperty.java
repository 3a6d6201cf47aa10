/*
 * Declares a property that can also be written, exposing a setter that is called with the new
 * value and returns Kotlin Unit.
 */
package app.property;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public interface MutableProperty<V> extends ReadableProperty<V>, BaseProperty<V> {
   PropertySetter<V> getSetter();

  public interface PropertySetter<V> extends TypedProperty<V>, Function1<V, Unit> {}
}
