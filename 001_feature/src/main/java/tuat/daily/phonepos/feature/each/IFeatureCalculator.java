package tuat.daily.phonepos.feature.each;

import java.util.List;

import tuat.daily.phonepos.feature.name.Axis;
import tuat.daily.phonepos.feature.name.Feature;

/**
 * 特徴量を計算するクラスのインターフェース。
 * 
 */
public interface IFeatureCalculator {

	/**
	 * @return このクラスが計算できる特徴量。
	 */
	public abstract List<Feature> getFeatureName();

	/**
	 * @param featureName 計算する特徴量。
	 * @param axes_list 計算に使う軸。
	 * @return 特徴量の値。
	 */
	public abstract double execute(Feature featureName, List<Axis> axes_list);

	/**
	 * 一回分のwindowについて保持している計算結果を捨てる。
	 */
	public abstract void clear();

}
