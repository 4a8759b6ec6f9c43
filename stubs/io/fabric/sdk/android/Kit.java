// Stand-in for Fabric's Kit (io.fabric.sdk.android), which no registry serves: the base type of what Fabric.with takes.
package io.fabric.sdk.android;

/**
 * Declares none of the abstract methods the library's Kit requires.
 */
public abstract class Kit {
}
