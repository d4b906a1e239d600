/*
 * Builds a keeper over three derived acceleration axes with 128 samples per window and a
 * BaseFeature whose names use those same axes, then feeds it 500 samples at 50 Hz. Every window
 * returned is copied into the features, and an instance is printed only when a call returned
 * windows.
 */
package tuat.daily.phonepos.window.example;

import java.util.Arrays;
import java.util.List;

import tuat.daily.phonepos.feature.base.BaseFeature;
import tuat.daily.phonepos.feature.base.IBaseFeature;
import tuat.daily.phonepos.feature.name.Axis;
import tuat.daily.phonepos.window.integration.AccWindowKeeper;
import tuat.daily.phonepos.window.integration.IWindowKeeper;
import tuat.daily.phonepos.window.window.IWindow;

/**
 * Feeds an AccWindowKeeper generated samples (gravity plus a 1.5 Hz swing) and prints the feature
 * instance of each window it returns.
 */
public class Main {

    private static final double FREQUENCY = 50.0;

    public static void main(final String[] args) {
        final List<Axis> axis_list = Arrays.asList(Axis.ACC_3AXIS, Axis.ACC_VERTICAL_Z, Axis.ACC_HORIZON_X);
        final IWindowKeeper keeper = new AccWindowKeeper(axis_list, 128, 0.5);
        final IBaseFeature base = new BaseFeature(
                new String[] {"mean_ac", "variance_avz", "max_ahx", "fftenergyr1_avz"});

        for (int i = 0; i < 500; i++) {
            final double swing = Math.sin(2 * Math.PI * 1.5 * i / FREQUENCY);
            // x carries half the swing and z carries gravity plus the swing.
            keeper.addElements(new double[] {0.5 * swing, 0, 9.8 + swing});
            final List<IWindow> window_list = keeper.getWindow();
            for (IWindow window : window_list) {
                // setWindow takes boxed Double values, hence the stream conversion.
                base.setWindow(window.getAxis(),
                        Arrays.stream(window.getArray()).boxed().toArray(Double[]::new), FREQUENCY);
            }
            // Calls that return no windows are skipped because makeInstance throws when no fresh
            // windows have been set.
            if (!window_list.isEmpty())
                System.out.println(base.makeInstance());
        }
    }
}
