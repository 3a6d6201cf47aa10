/*
 * Declares no members of its own, so it has only what Callback itself supplies.
 */
package app.callbacks;

import app.base.Callback;

public class NoopCallback implements Callback {
}
