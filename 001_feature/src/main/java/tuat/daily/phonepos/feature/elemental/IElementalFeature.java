package tuat.daily.phonepos.feature.elemental;

import tuat.daily.phonepos.feature.name.Axis;

/**
 * 一回分のwindowについて、複数の特徴量が共通して使う値を保持するキャッシュ。
 * 
 */
public interface IElementalFeature {

	/**
	 * @param axis 軸。
	 * @param name 基本統計量の種類。
	 * @return axisのwindowに対する基本統計量。
	 */
	public abstract double getElementalFeature(Axis axis, ElementalFeatureName name);

	/**
	 * @param axis 軸。
	 * @param startFreq 下限周波数。
	 * @param finishFreq 上限周波数。
	 * @return 周波数がstartFreq以上finishFreq以下のビンのパワー（|X_k|^2/N）を、ビン順に並べた配列。
	 */
	public abstract double[] getPowerSpectrum(Axis axis, double startFreq, double finishFreq);

	/**
	 * @param axis 軸。
	 * @return パワースペクトルの周波数分解能（サンプリング周波数/N）。
	 */
	public abstract double getPowerSpectrumTicks(Axis axis);

	/**
	 * 保持している値を捨てる。
	 */
	public abstract void clear();

}
