/*
 * Checks that BaseFeature orders its values as the attribute names were given, refuses unknown
 * names and wrong axis counts, and needs fresh windows after each makeInstance.
 */
package tuat.daily.phonepos.feature.base;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.util.Arrays;

import org.junit.Test;

import tuat.daily.phonepos.feature.name.Axis;
import tuat.daily.phonepos.feature.name.Feature;
import tuat.daily.phonepos.feature.name.FeatureNameWrapper;

public class BaseFeatureTest {

	private static final String[] NAMES = {"mean_ac", "max_ax", "correlation_acax"};

	@Test
	public void valuesFollowTheConstructorsNameOrder() {
		// The mean of the ac window 1 to 4 is 2.5 and the max of the ax window is 4; the values
		// follow NAMES, not the order in which windows are set.
		final BaseFeature base = new BaseFeature(NAMES);
		base.setWindow(Axis.ACC_3AXIS, new Double[] {1.0, 2.0, 3.0, 4.0}, 50);
		base.setWindow(Axis.ACC_X, new Double[] {1.0, 3.0, 2.0, 4.0}, 50);
		// 相関: 偏差の積和4、偏差平方和5と5
		assertArrayEquals(new double[] {2.5, 4, 0.8}, base.makeInstance().toDoubleArray(), 1e-12);
	}

	@Test
	public void unknownFeatureAndWrongAxisCountAreRefused() {
		// average is not a feature name, and correlation_ac gives correlation one axis where it
		// needs two.
		assertThrows(IllegalArgumentException.class, () -> new BaseFeature(new String[] {"average_ac"}));
		assertThrows(IllegalArgumentException.class, () -> new BaseFeature(new String[] {"correlation_ac"}));
		assertThrows(IllegalArgumentException.class,
				() -> new FeatureNameWrapper(Feature.MEAN, Arrays.asList(Axis.ACC_X, Axis.ACC_Y)));
		assertEquals("correlation_acax", new FeatureNameWrapper(Feature.CORRELATION,
				Arrays.asList(Axis.ACC_3AXIS, Axis.ACC_X)).getFeatureName());
	}

	@Test
	public void windowsMustBeSetAgainAfterMakeInstance() {
		final BaseFeature base = new BaseFeature(NAMES);
		base.setWindow(Axis.ACC_3AXIS, new Double[] {1.0, 2.0, 3.0, 4.0}, 50);
		base.setWindow(Axis.ACC_X, new Double[] {1.0, 3.0, 2.0, 4.0}, 50);
		base.makeInstance();
		// makeInstance uses up the windows, so a second call without setWindow throws.
		assertThrows(IllegalArgumentException.class, base::makeInstance);

		// 前回のwindowの計算結果は残らない。
		base.setWindow(Axis.ACC_3AXIS, new Double[] {4.0, 3.0, 2.0, 1.0}, 50);
		base.setWindow(Axis.ACC_X, new Double[] {2.0, 4.0, 3.0, 5.0}, 50);
		// The reversed ac window still has mean 2.5; ax now has max 5 and deviations -1.5, 0.5,
		// -0.5, 1.5 against ac's 1.5, 0.5, -0.5, -1.5, so the product sum is -4 and the
		// correlation -4/5.
		assertArrayEquals(new double[] {2.5, 5, -0.8}, base.makeInstance().toDoubleArray(), 1e-12);
	}

}
