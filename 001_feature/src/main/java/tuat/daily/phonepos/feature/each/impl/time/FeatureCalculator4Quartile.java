package tuat.daily.phonepos.feature.each.impl.time;

import java.util.Arrays;
import java.util.List;

import tuat.daily.phonepos.feature.each.IFeatureCalculator;
import tuat.daily.phonepos.feature.elemental.ISortManager;
import tuat.daily.phonepos.feature.name.Axis;
import tuat.daily.phonepos.feature.name.Feature;

/**
 * Value at the quartile position (int)(n * ratio) of the first axis's sorted window.
 */
public class FeatureCalculator4Quartile implements IFeatureCalculator {

    /**
     * Which quartile: the position is the window length times its ratio, truncated.
     */
    public enum QuartileIndex {
        ONE(0.25), TWO(0.5), THREE(0.75);

        private final double ratio;

        private QuartileIndex(final double ratio) {
            this.ratio = ratio;
        }
    }

    private final ISortManager sm;
    private final QuartileIndex index;
    private final Feature feature;

    public FeatureCalculator4Quartile(final ISortManager sm, final QuartileIndex index,
        final Feature feature) {
        this.sm = sm;
        this.index = index;
        this.feature = feature;
    }

    @Override
    public List<Feature> getFeatureName() {
        return Arrays.asList(feature);
    }

    @Override
    public double execute(final Feature featureName, final List<Axis> axes_list) {
        double[] sorted = sm.getSortedWindow(axes_list.get(0));
        return sorted[(int)(sorted.length * index.ratio)];
    }

    @Override
    public void clear() {
        // nothing to do
    }

}
