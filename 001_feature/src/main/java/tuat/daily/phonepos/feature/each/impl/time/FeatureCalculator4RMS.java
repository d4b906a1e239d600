/*
 * Gives the root mean square of one axis's raw samples, read straight from the window getter
 * rather than from elemental values.
 */
package tuat.daily.phonepos.feature.each.impl.time;

import java.util.Arrays;
import java.util.List;

import org.apache.commons.math3.stat.StatUtils;

import tuat.daily.phonepos.feature.base.IWindowGetter;
import tuat.daily.phonepos.feature.each.IFeatureCalculator;
import tuat.daily.phonepos.feature.name.Axis;
import tuat.daily.phonepos.feature.name.Feature;

/**
 * Registers under Feature.RMS: the root mean square of the first axis's window.
 */
public class FeatureCalculator4RMS implements IFeatureCalculator {

    private final IWindowGetter wg;

    public FeatureCalculator4RMS(final IWindowGetter wg) {
        this.wg = wg;
    }

    @Override
    public List<Feature> getFeatureName() {
        return Arrays.asList(Feature.RMS);
    }

    @Override
    public double execute(final Feature featureName, final List<Axis> axes_list) {
        double[] window = wg.getWindow(axes_list.get(0));
        // Example: window 3, 4 gives sumSq 25, then 25/2 = 12.5, so the result is about 3.54. An
        // empty window gives NaN. Axes after the first are ignored.
        return Math.sqrt(StatUtils.sumSq(window) / window.length);
    }

    @Override
    public void clear() {
        // nothing to do
    }

}
