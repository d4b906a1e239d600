/*
 * Drives the feature pipeline end to end with synthetic data. It registers thirteen feature/axis
 * pairs in a new BaseFeature, fills the window of every Axis value with 512 random samples, then
 * asks the base for a Weka Instance. setFeatureName must run before setAllWindow or getInstance,
 * because until then base is null and those calls throw NullPointerException. main repeats the
 * fill-and-build cycle three times, printing a fresh instance from new random windows each time.
 */
package tuat.daily.phonepos.feature.generator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import tuat.daily.phonepos.feature.base.BaseFeature;
import tuat.daily.phonepos.feature.base.IBaseFeature;
import tuat.daily.phonepos.feature.name.Axis;
import tuat.daily.phonepos.feature.name.Feature;
import tuat.daily.phonepos.feature.name.FeatureNameWrapper;

import weka.core.Instance;

public class Main {

    /**
     * Created only by setFeatureName; every later call depends on it.
     */
    private IBaseFeature base;

    public Main() {
    }

    public void setAllWindow() {
        for( Axis axis : Axis.values() ) {
            // Each Axis constant, including the derived 3-axis and vertical ones, receives its own
            // independent random window.
            setWindow(axis, 512);
        }
    }

    public void setFeatureName() {
        final List<FeatureNameWrapper> name_list = new ArrayList<FeatureNameWrapper>();
        name_list.add(new FeatureNameWrapper(Feature.MEDIAN,         Arrays.asList(Axis.ACC_3AXIS)));
        name_list.add(new FeatureNameWrapper(Feature.FIRST_QUARTILE, Arrays.asList(Axis.ACC_3AXIS)));
        name_list.add(new FeatureNameWrapper(Feature.THIRD_QUARTILE, Arrays.asList(Axis.ACC_3AXIS)));
        name_list.add(new FeatureNameWrapper(Feature.QUARTILE_RANGE, Arrays.asList(Axis.ACC_3AXIS)));
        name_list.add(new FeatureNameWrapper(Feature.MEAN,           Arrays.asList(Axis.ACC_3AXIS)));
        name_list.add(new FeatureNameWrapper(Feature.VARIANCE,       Arrays.asList(Axis.ACC_3AXIS)));
        name_list.add(new FeatureNameWrapper(Feature.MAX,            Arrays.asList(Axis.ACC_3AXIS)));
        // CORRELATION appears three times, pairing the 3-axis signal with each of the X, Y and Z
        // axes in turn; the second axis tells the entries apart.
        name_list.add(new FeatureNameWrapper(Feature.CORRELATION,    Arrays.asList(Axis.ACC_3AXIS, Axis.ACC_X)));
        name_list.add(new FeatureNameWrapper(Feature.CORRELATION,    Arrays.asList(Axis.ACC_3AXIS, Axis.ACC_Y)));
        name_list.add(new FeatureNameWrapper(Feature.CORRELATION,    Arrays.asList(Axis.ACC_3AXIS, Axis.ACC_Z)));
        name_list.add(new FeatureNameWrapper(Feature.FFT_ENERGY_R1,  Arrays.asList(Axis.ACC_VERTICAL_X)));
        name_list.add(new FeatureNameWrapper(Feature.FFT_ENERGY_R2,  Arrays.asList(Axis.ACC_VERTICAL_X)));
        name_list.add(new FeatureNameWrapper(Feature.FFT_ENERGY_R3,  Arrays.asList(Axis.ACC_VERTICAL_X)));

        // The wrapper list is converted to an array and handed over, fixing the feature set for
        // all later instances.
        base = new BaseFeature(name_list.toArray(new FeatureNameWrapper[0]));
    }

    public Instance getInstance() {
        return base.makeInstance();
    }

    private void setWindow(final Axis axis, final int length) {
        // Boxed Double array because base.setWindow takes Double[]; values come from nextDouble,
        // so each lies in [0, 1).
        Double[] window = new Double[length];
        Random random = new Random();
        for(int i = 0; i < window.length; i++) {
            window[i] = random.nextDouble();
        }
        // Passes the window with the constant 50.0, the same for every axis.
        base.setWindow(axis, window, 50.0);
    }

    public static void main(final String[] args) {
        Main m = new Main();

        m.setFeatureName();

        m.setAllWindow();
        System.out.println(m.getInstance());
        m.setAllWindow();
        System.out.println(m.getInstance());
        m.setAllWindow();
        System.out.println(m.getInstance());
    }

}
