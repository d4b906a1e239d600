/*
 * Measures how lopsided one axis's window is around its mean. The result is positive when the
 * larger deviations lie above the mean and negative when they lie below.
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
 * Registers under Feature.SKEWNESS: the third central moment of the first axis's window over
 * the cubed standard deviation, both population ones.
 */
public class FeatureCalculator4Skewness implements IFeatureCalculator {

    private final IWindowGetter wg;
    private final IElementalFeature ef;

    public FeatureCalculator4Skewness(final IWindowGetter wg, final IElementalFeature ef) {
        this.wg = wg;
        this.ef = ef;
    }

    @Override
    public List<Feature> getFeatureName() {
        return Arrays.asList(Feature.SKEWNESS);
    }

    @Override
    public double execute(final Feature featureName, final List<Axis> axes_list) {
        double[] window = wg.getWindow(axes_list.get(0));
        double mean = ef.getElementalFeature(axes_list.get(0), ElementalFeatureName.ELEM_MEAN);
        double variance = ef.getElementalFeature(axes_list.get(0), ElementalFeatureName.ELEM_VARIANCE);
        double moment = 0;
        for(double x : window) {
            // Cubed deviations keep their sign, so deviations above and below the mean cancel. A
            // symmetric window sums to 0.
            moment += Math.pow(x - mean, 3);
        }
        // Math.pow(variance, 1.5) is the standard deviation cubed. Example: window 0, 0, 3 has
        // mean 1 and variance 2. The moment is -1 - 1 + 8 = 6, and 6/3 = 2; dividing by 2^1.5 ≈
        // 2.83 gives about 0.707.
        return moment / window.length / Math.pow(variance, 1.5);
    }

    @Override
    public void clear() {
        // nothing to do
    }

}
