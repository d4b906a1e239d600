/*
 * Registers the MIN3AXES feature name for the feature framework and answers every execute call
 * with 0, ignoring the axis list and keeping no state.
 */
package tuat.daily.phonepos.feature.each.impl.time;

import java.util.Arrays;
import java.util.List;

import tuat.daily.phonepos.feature.each.IFeatureCalculator;
import tuat.daily.phonepos.feature.name.Axis;
import tuat.daily.phonepos.feature.name.Feature;

public class FeatureCalculator4Min3Axes implements IFeatureCalculator {

    @Override
    public List<Feature> getFeatureName() {
        return Arrays.asList(Feature.MIN3AXES);
    }

    @Override
    public double execute(final Feature featureName, final List<Axis> axes_list) {
        return 0;
    }

    @Override
    public void clear() {
        // nothing to do
    }

}
