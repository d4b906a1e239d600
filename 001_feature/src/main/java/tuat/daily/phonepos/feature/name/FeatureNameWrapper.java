/*
 * Checks the axis count through the feature before storing anything, then copies the axes so later
 * changes to the caller's list do not reach the wrapper; getAxes hands out that internal copy
 * itself.
 */
package tuat.daily.phonepos.feature.name;

import java.util.ArrayList;
import java.util.List;

/**
 * 特徴量とその計算に使う軸をセットにしたラッパークラス。
 * 
 */
public class FeatureNameWrapper {

	private final Feature feature;
	private final List<Axis> axes;

	/**
	 * @param feature 計算する特徴量。
	 * @param axes 特徴量を計算する軸（特徴量ごとに決まった数だけ）。
	 */
	public FeatureNameWrapper(Feature feature, List<Axis> axes) {
		if (!feature.checkAxisNum(axes))
			throw new IllegalArgumentException(feature.getName() + ": wrong number of axes " + axes);

		this.feature = feature;
		this.axes = new ArrayList<Axis>(axes);
	}

	public Feature getFeature() {
		return this.feature;
	}

	public List<Axis> getAxes() {
		return this.axes;
	}

	/**
	 * @return Wekaの属性名（"特徴量_軸"形式）。
	 */
	public String getFeatureName() {
		// Feature name, delimiter, then the axis names with no separator: CORRELATION over
		// ACC_3AXIS and ACC_X gives correlation_acax.
		final StringBuilder builder = new StringBuilder(this.feature.getName()).append(Feature.DELIMITER);
		for (Axis axis : this.axes)
			builder.append(axis.getName());
		return builder.toString();
	}

}
