package tuat.daily.phonepos.feature.base;

import java.util.Map;

import tuat.daily.phonepos.feature.name.FeatureNameWrapper;

/**
 * 設定された特徴量をまとめて計算するためのインターフェース。
 * 
 */
public interface Integratable {

	/**
	 * @return 特徴量名と計算した値の対応表。
	 */
	public abstract Map<FeatureNameWrapper, Double> calcFeature();

}
