/*
 * Each call feeds one sample and returns gravity, or null until an estimate exists.
 */
package tuat.daily.phonepos.window.filter;

/**
 * 加速度センサを使用して，重力方向の加速度成分を推定するモデルクラスのインターフェース．
 */
interface IGravityEstimator {

    double[] calcGravity(double[] acc);

    double[] calcGravity(double[] acc, double[] mag);
}
