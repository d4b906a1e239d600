package tuat.daily.phonepos.feature.each.impl.time;

import java.util.Arrays;
import java.util.List;

import tuat.daily.phonepos.feature.each.IFeatureCalculator;
import tuat.daily.phonepos.feature.elemental.ElementalFeatureName;
import tuat.daily.phonepos.feature.elemental.IElementalFeature;
import tuat.daily.phonepos.feature.name.Axis;
import tuat.daily.phonepos.feature.name.Feature;

/**
 * Absolute value of the given elemental value on each axis, combined over the axes by that
 * same statistic: the largest |max|, the smallest |min|, the mean |mean|.
 */
public class FeatureCalculator4AbsElemental implements IFeatureCalculator {

    private final IElementalFeature ef;
    private final Feature feature;
    private final ElementalFeatureName elemental_name;

    public FeatureCalculator4AbsElemental(final IElementalFeature ef, final Feature feature,
        final ElementalFeatureName elemental_name) {
        this.ef = ef;
        this.feature = feature;
        this.elemental_name = elemental_name;
    }

    @Override
    public List<Feature> getFeatureName() {
        return Arrays.asList(feature);
    }

    @Override
    public double execute(final Feature featureName, final List<Axis> axes_list) {
        double[] values = new double[axes_list.size()];
        for(int i = 0; i < values.length; i++) {
            values[i] = Math.abs(ef.getElementalFeature(axes_list.get(i), elemental_name));
        }
        return elemental_name.calc(values);
    }

    @Override
    public void clear() {
        // nothing to do
    }

}
