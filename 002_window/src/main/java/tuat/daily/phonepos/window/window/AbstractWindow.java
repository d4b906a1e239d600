/*
 * Base window holding the fixed Axis given at construction; subclasses supply element storage.
 */
package tuat.daily.phonepos.window.window;

import tuat.daily.phonepos.feature.name.Axis;

public abstract class AbstractWindow implements IWindow {

    private final Axis axis;

    public AbstractWindow(Axis axis) {
        this.axis = axis;
    }

    @Override
    public Axis getAxis() {
        return this.axis;
    }
}
