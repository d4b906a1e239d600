package tuat.daily.phonepos.feature.base;

import tuat.daily.phonepos.feature.name.Axis;

import weka.core.Instance;

/**
 * 特徴量計算を行うためのインスタンス。
 * windowとサンプリング周波数をセットし、特徴量の概算が可能
 * （計算したい量は元のコンストラクタで設定するイメージ、window等は一度の再利用が可能）。
 * 
 */
public interface IBaseFeature {

	/**
	 * 軸毎のwindow情報を設定する。平均・クォータニオン軸ならallに。
	 * 再利用時、一回の特徴量計算をすると使い回し可能。
	 * @param axis windowを設定する軸。
	 * @param window window配列。
	 * @param frequency サンプリング周波数。
	 */
	public abstract void setWindow(Axis axis, Double[] window, double frequency);

	/**
	 * 先に設定したwindowを元に、計算すべき特徴量のインスタンスを構築する。
	 * @return コンストラクタで設定した各種特徴量の概算。
	 * window再利用編では、事前に設定したwindowはinvalidになる。
	 */
	public abstract Instance makeInstance();

}
