/*
 * Declares a property that can be read by invoking it with no arguments, and exposes its getter
 * and an untyped delegate object.
 */
package app.property;

import kotlin.jvm.functions.Function0;

public interface ReadableProperty<V> extends BaseProperty<V>, Function0<V> {
   Object getDelegate();

   PropertyGetter<V> getGetter();

  public interface PropertyGetter<V> extends BaseProperty.Accessor<V>, Function0<V> {}
}
