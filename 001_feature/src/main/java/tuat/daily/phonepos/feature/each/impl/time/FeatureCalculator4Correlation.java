/*
 * Measures how linearly two axes move together within one window. It reuses the mean and variance
 * the elemental source provides instead of recomputing them from the windows.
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
 * Registers under Feature.CORRELATION: Pearson correlation of the windows of the two axes.
 */
public class FeatureCalculator4Correlation implements IFeatureCalculator {

    private final IWindowGetter wg;
    private final IElementalFeature ef;

    public FeatureCalculator4Correlation(final IWindowGetter wg, final IElementalFeature ef) {
        this.wg = wg;
        this.ef = ef;
    }

    @Override
    public List<Feature> getFeatureName() {
        return Arrays.asList(Feature.CORRELATION);
    }

    @Override
    public double execute(final Feature featureName, final List<Axis> axes_list) {
        // Requires at least two axes. The loop runs over x's length, so a shorter y throws and a
        // longer y has its tail ignored.
        double[] x = wg.getWindow(axes_list.get(0));
        double[] y = wg.getWindow(axes_list.get(1));
        double mean_x = ef.getElementalFeature(axes_list.get(0), ElementalFeatureName.ELEM_MEAN);
        double mean_y = ef.getElementalFeature(axes_list.get(1), ElementalFeatureName.ELEM_MEAN);
        // Sums the products of deviations. Dividing by x.length below turns this into the
        // population covariance.
        double covariance = 0;
        for(int i = 0; i < x.length; i++) {
            covariance += (x[i] - mean_x) * (y[i] - mean_y);
        }
        // This is Pearson's r when ELEM_VARIANCE divides by n. Example: x = 1, 2, 3 and y = 2, 4,
        // 6 give sum 4, covariance 4/3, variances 2/3 and 8/3, sqrt of their product 4/3, so r =
        // 1. A flat axis gives a zero denominator.
        return covariance / x.length / Math.sqrt(
                ef.getElementalFeature(axes_list.get(0), ElementalFeatureName.ELEM_VARIANCE)
                * ef.getElementalFeature(axes_list.get(1), ElementalFeatureName.ELEM_VARIANCE));
    }

    @Override
    public void clear() {
        // nothing to do
    }

}
