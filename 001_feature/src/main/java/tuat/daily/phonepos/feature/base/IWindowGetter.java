package tuat.daily.phonepos.feature.base;

import tuat.daily.phonepos.feature.name.Axis;

/**
 * 特徴量計算時に、軸毎のwindowとサンプリング周波数を読み出すためのインターフェース。
 * 
 */
public interface IWindowGetter {

	/**
	 * @param axis windowを読み出す軸。
	 * @return 設定されたwindow配列。
	 */
	public abstract double[] getWindow(Axis axis);

	/**
	 * @param axis サンプリング周波数を読み出す軸。
	 * @return 設定されたサンプリング周波数。
	 */
	public abstract double getFrequency(Axis axis);

}
