// Stand-in for a module type a Descriptor lists (origin library unknown): a plain marker.
package app.module;

public interface Module {
}
