package app.property;

import lang.Unit;

/**
 * The supertype is Property of Unit, not of V.
 */
public interface TypedProperty<V> extends Property<Unit> { }
