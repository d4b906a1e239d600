/*
 * Answers each feature by forwarding it to the calculator that listed it, and clears every
 * registered calculator. The constructor builds the lookup once; execute and clear only read it
 * afterwards.
 */
package tuat.daily.phonepos.feature.each.impl;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import tuat.daily.phonepos.feature.each.IFeatureCalculator;
import tuat.daily.phonepos.feature.name.Axis;
import tuat.daily.phonepos.feature.name.Feature;

/**
 * Runs, for each Feature, the calculator of the group that lists it.
 */
public class FeatureExecuter implements IFeatureCalculator {

    /**
     * Keyed in Feature enum order. If two calculators list the same feature, the one later in the
     * list replaces the earlier.
     */
    private final Map<Feature, IFeatureCalculator> calculator_map;

    public FeatureExecuter(final List<IFeatureCalculator> calculator_list) {
        this.calculator_map = new EnumMap<Feature, IFeatureCalculator>(Feature.class);
        for (final IFeatureCalculator calculator : calculator_list) {
            for (final Feature feature : calculator.getFeatureName()) {
                this.calculator_map.put(feature, calculator);
            }
        }
    }

    @Override
    public List<Feature> getFeatureName() {
        return new ArrayList<Feature>(calculator_map.keySet());
    }

    @Override
    public double execute(final Feature featureName, final List<Axis> axes_list) {
        // A feature no calculator listed maps to null, so this throws NullPointerException.
        return calculator_map.get(featureName).execute(featureName, axes_list);
    }

    @Override
    public void clear() {
        // A calculator registered under several features appears once per feature here, so its
        // clear runs that many times.
        for (final IFeatureCalculator calculator : calculator_map.values()) {
            calculator.clear();
        }
    }

}
