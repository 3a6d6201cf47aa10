/*
 * Describes a type through its Class, a parent Descriptor and an array of Modules.
 */
package app.spec;

import app.module.Module;

public interface Descriptor {
    Class<?> getType();

    Descriptor getParent();

    Module[] getModules();
}
