/*
 * Keeps the single process-wide auth component in a static field behind a private-constructor
 * singleton. setComponent must run before any call to getComponent.
 */
package ru.rambler.kinoteatr_auth.di;

import kotlin.jvm.internal.Intrinsics;

public final class KinoteatrAuthComponentHolder {

    public static final KinoteatrAuthComponentHolder INSTANCE = new KinoteatrAuthComponentHolder();

    public static KinoteatrAuthComponent kinoteatrAuthComponent;

    public final KinoteatrAuthComponent getComponent() {
        KinoteatrAuthComponent component = kinoteatrAuthComponent;
        // Reading before setComponent throws UninitializedPropertyAccessException instead of
        // returning null.
        if (component == null) {
            Intrinsics.throwUninitializedPropertyAccessException("kinoteatrAuthComponent");
        }

        return component;
    }

    public final void setComponent(KinoteatrAuthComponent component) {
        Intrinsics.checkParameterIsNotNull(component, "<set-?>");
        kinoteatrAuthComponent = component;
    }

    private KinoteatrAuthComponentHolder() {
    }
}
