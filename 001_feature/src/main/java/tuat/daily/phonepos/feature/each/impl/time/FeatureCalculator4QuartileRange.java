package tuat.daily.phonepos.feature.each.impl.time;

import java.util.Arrays;
import java.util.List;

import tuat.daily.phonepos.feature.each.IFeatureCalculator;
import tuat.daily.phonepos.feature.elemental.ISortManager;
import tuat.daily.phonepos.feature.name.Axis;
import tuat.daily.phonepos.feature.name.Feature;

/**
 * Registers under Feature.QUARTILE_RANGE: third minus first quartile of the first axis's sorted
 * window, at the positions FeatureCalculator4Quartile uses.
 */
public class FeatureCalculator4QuartileRange implements IFeatureCalculator {

    private final ISortManager sm;

    public FeatureCalculator4QuartileRange(final ISortManager sm) {
        this.sm = sm;
    }

    @Override
    public List<Feature> getFeatureName() {
        return Arrays.asList(Feature.QUARTILE_RANGE);
    }

    @Override
    public double execute(final Feature featureName, final List<Axis> axes_list) {
        double[] sorted = sm.getSortedWindow(axes_list.get(0));
        return sorted[(int)(sorted.length * 0.75)] - sorted[(int)(sorted.length * 0.25)];
    }

    @Override
    public void clear() {
        // nothing to do
    }

}
