/*
 * Reports the smallest sample of one axis for the current window. It reads the value from the
 * shared elemental source rather than scanning the window.
 */
package tuat.daily.phonepos.feature.each.impl.time;

import java.util.Arrays;
import java.util.List;

import tuat.daily.phonepos.feature.each.IFeatureCalculator;
import tuat.daily.phonepos.feature.elemental.ElementalFeatureName;
import tuat.daily.phonepos.feature.elemental.IElementalFeature;
import tuat.daily.phonepos.feature.name.Axis;
import tuat.daily.phonepos.feature.name.Feature;

/**
 * Registers under Feature.MIN: the min of the first axis's window, from the elemental cache.
 */
public class FeatureCalculator4Min implements IFeatureCalculator {

    private final IElementalFeature ef;

    public FeatureCalculator4Min(final IElementalFeature ef) {
        this.ef = ef;
    }

    @Override
    public List<Feature> getFeatureName() {
        return Arrays.asList(Feature.MIN);
    }

    @Override
    public double execute(final Feature featureName, final List<Axis> axes_list) {
        // Axes after the first are ignored, and an empty list throws IndexOutOfBoundsException.
        return ef.getElementalFeature(axes_list.get(0), ElementalFeatureName.ELEM_MIN);
    }

    /**
     * Holds no per-window result, so clear has nothing to drop.
     */
    @Override
    public void clear() {
        // nothing to do
    }

}
