/*
 * Measures how heavy the tails of one axis's window are, from the raw samples plus the cached mean
 * and variance. The result is not excess kurtosis, so normal data gives about 3.
 */
package tuat.daily.phonepos.feature.each.impl.time;

import java.util.Arrays;
import java.util.List;

import tuat.daily.phonepos.feature.base.IWindowGetter;
import tuat.daily.phonepos.feature.each.IFeatureCalculator;
import tuat.daily.phonepos.feature.elemental.ElementalFeatureName;
import tuat.daily.phonepos.feature.elemental.IElementalFeature;
import tuat.daily.phonepos.feature.name.Axis;
import tuat.daily.phonepos.feature.name.Feature;

/**
 * Registers under Feature.KURTOSIS: the fourth central moment of the first axis's window over
 * the squared variance, both population ones.
 */
public class FeatureCalculator4Kurtosis implements IFeatureCalculator {

    private final IWindowGetter wg;
    private final IElementalFeature ef;

    public FeatureCalculator4Kurtosis(final IWindowGetter wg, final IElementalFeature ef) {
        this.wg = wg;
        this.ef = ef;
    }

    @Override
    public List<Feature> getFeatureName() {
        return Arrays.asList(Feature.KURTOSIS);
    }

    @Override
    public double execute(final Feature featureName, final List<Axis> axes_list) {
        double[] window = wg.getWindow(axes_list.get(0));
        double mean = ef.getElementalFeature(axes_list.get(0), ElementalFeatureName.ELEM_MEAN);
        double variance = ef.getElementalFeature(axes_list.get(0), ElementalFeatureName.ELEM_VARIANCE);
        double moment = 0;
        for(double x : window) {
            // Sums fourth powers of deviations; the division by n below makes this the fourth
            // central moment.
            moment += Math.pow(x - mean, 4);
        }
        // Example: window 1, 3 with mean 2 and variance 1 gives moment 2, then 2/2/1 = 1. A
        // constant window makes the denominator 0.
        return moment / window.length / (variance * variance);
    }

    @Override
    public void clear() {
        // nothing to do
    }

}
