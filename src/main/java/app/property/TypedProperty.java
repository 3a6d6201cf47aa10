/*
 * Marks a property whose own type argument is fixed to Kotlin Unit.
 */
package app.property;

import kotlin.Unit;

public interface TypedProperty<V> extends Property<Unit> { }
