package tuat.daily.phonepos.window.filter;

import java.util.Arrays;

import org.apache.commons.math3.geometry.euclidean.threed.Vector3D;

/**
 * 加速度センサのデータから，重力を除いた加速度に由来するデータ(ユーザ加速度，水平方向加速度，鉛直方向加速度，外積，加速度の大きさと重力との内積)を計算するクラス．
 * <p>
 * このクラスは，加速度センサのデータから推定された重力方向の加速度を重力加速度と呼び{@link #gravity }に格納する．
 * <p>
 * 重力加速度の推定と計算には，{@link IGravityEstimator}の実装クラスが使用される．
 * 2つのタイプの推定アルゴリズムが用意されている．
 * <ul>
 * <li>加速度の移動平均を使用したモデル({@link GravityEstimatorOnlyAcc})</li>
 * <li>加速度センサ，地磁気センサを使用するモデル({@link GravityEstimatorOrientation}) -未実装-</li>
 * </ul>
 */
public class AccelerometerCalculator {
    /**
     * Created lazily by whichever updateGravity overload is called first, and kept from then on,
     * so later calls to the other overload still use this estimator.
     */
    private IGravityEstimator gravityestimator;

    //センサーから取得した値からそのまま計算可能
    private double[] gravity;

    /**
     * センサから生のデータを渡すことで，ユーザ加速度を計算し返します．
     *
     * @param acc センサから得られた生の加速度
     * @return {@code acc}から重力加速度を{@link MyMatrixUtils#getSubVector(double[], double[])}を用いて減算して抽出したユーザ加速度ベクトル．もし，重力方向の加速度の推定（{@code updateGravity(...)}）が行われていない場合はnullを返す．
     */
    public double[] calcUserAcc(double[] acc) {
        // Until the estimator has produced a gravity estimate, this returns null.
        if (gravity != null)
            return MyMatrixUtils.getSubVector(acc, gravity);
        else return null;
    }

    /**
     * 水平方向加速度を計算します.
     *
     * @param useracc ある時刻におけるユーザ加速度
     * @param verticalacc 計算された鉛直方向の加速度
     * @return ユーザ加速度{@code useracc}から加速度の鉛直方向成分{@code verticalacc}を差し引いた水平方向加速度を返す．{@code verticalacc}がnullの場合はnullを返す．
     * @see #updateGravity(double[])
     */
    public double[] calcHorizontalAcc(double[] useracc, double[] verticalacc) {
        if (verticalacc != null) {
            return MyMatrixUtils.getSubVector(useracc, verticalacc);
        } else
            return null;
    }

    /**
     * 鉛直方向加速度を計算します.
     *
     * @param useracc ある時刻におけるユーザ加速度
     * @return ユーザ加速度の鉛直方向の成分．重力加速度が推定されていない場合はnull．
     */
    public double[] calcVirticalAcc(double[] useracc) {
        // Returns null until gravity is set, and calcHorizontalAcc then returns null as well.
        if (gravity != null) {
            // Projection of useracc onto gravity.
            double dot_product = MyMatrixUtils.getInnerProduct(useracc, gravity);
            return MyMatrixUtils.mulConstant(gravity,
                    dot_product / MyMatrixUtils.getInnerProduct(gravity, gravity));
        } else
            return null;
    }

    /**
     * センサの生データから重力加速度ベクトル（シンプルな移動平均）を計算し，計算された場合は{@link #gravity}を更新します．
     * センサから未だ推定可能なだけ値を受け取っていない場合は更新されません．<br>
     * <p>
     * データを受け取ると，{@link IGravityEstimator#calcGravity(double[])}を呼び出し，更新が行われた場合，（更新されたときはnullではない場合），
     * 重力ベクトルを更新します．
     *
     * @param acc 加速度センサの生データ
     * @return {@code gravityestimator}が{@code acc}のデータを受け取って重力方向の加速度成分の推定値が更新された場合は更新された重力ベクトルを，
     * 更新されていない場合(複数個の生値の受け取りを必要とする場合に与えられた生値の個数が必要な個数に満たない場合など)はnullを返す．
     * @see #updateGravity(double[], double[])
     */
    public double[] updateGravity(double[] acc) {
        double[] newgravity = null;

        // With a 100-sample estimator, the first 100 calls return null and leave gravity unset.
        if (gravityestimator == null)
            gravityestimator = new GravityEstimatorOnlyAcc(100);

        newgravity = gravityestimator.calcGravity(acc);
        if (newgravity != null) { // update gravity
            // Keeps a copy, so later changes to the estimator's array do not alter the stored
            // gravity. The array returned is the stored field itself.
            gravity = Arrays.copyOf(newgravity, newgravity.length);
            return gravity;
        } else //不足などで更新されなかった場合ー
            return null;
    }

    /**
     * センサの生データ(場合によっては地磁気センサの値も)から重力加速度ベクトル（{@link GravityEstimatorOrientation}）を計算し，計算された場合は{@link #gravity}を更新します．
     * センサから未だ推定可能なだけ値を受け取っていない場合は更新されません．<br>
     * <p>
     * データを受け取ると，{@link IGravityEstimator#calcGravity(double[], double[])}を呼び出し，更新が行われた場合，（更新されたときはnullではない場合），
     * 重力ベクトルを更新します．
     *
     * @param acc 加速度センサの生データ
     * @param mag 地磁気センサのデータ．地磁気センサを使用するモデルを使用する場合のみ使用されます．
     * @return {@code gravityestimator}が{@code acc, mag}の2つのデータを受け取って重力方向の加速度成分の推定値が更新された場合は更新された重力ベクトルを，
     * 更新されていない場合(複数個の生値の受け取りを必要とする場合に与えられた生値の個数が必要な個数に満たない場合など)はnullを返す．
     * @see #updateGravity(double[])
     */
    public double[] updateGravity(double[] acc, double[] mag) {
        double[] newgravity = null;

        //地磁気センサを使う推定器を使用する場合
        if (gravityestimator == null)
            gravityestimator = new GravityEstimatorOrientation();

        newgravity = gravityestimator.calcGravity(acc, mag);
        if (newgravity != null) { // update gravity
            gravity = Arrays.copyOf(newgravity, newgravity.length);
            return gravity;
        } else //不足などで更新されなかった場合ー
            return null;
    }

    /**
     * Calculate composite acc and the inner product with gravity.
     * composite acc means the magnitude of x, y and z.
     * element 1 is the inner product of the user acceleration and the gravity vector.
     *
     * @param useracc
     *            user acceleration after removing gravity
     * @return the vector whose element 0 is composite acceleration and element 1 is the inner product with gravity.
     */
    public double[] calcVectorBasedFeature(double[] useracc) {
        // Needs gravity to be set for element 1; if no estimate exists yet, reading gravity throws
        // NullPointerException. Element 0 is the length of useracc; for example, (3, 4, 0) gives
        // 5.
        double[] vectorbasedfeature = new double[2];
        vectorbasedfeature[0] = Math.sqrt(useracc[0] * useracc[0]
                + useracc[1] * useracc[1] + useracc[2] * useracc[2]);
        //TODO: check use x, y ??
        vectorbasedfeature[1] = (useracc[0] * gravity[0] +
                useracc[1] * gravity[1] + useracc[2] * gravity[2]);
        return vectorbasedfeature;
    }

    /**
     * Needs gravity to be set, like calcVectorBasedFeature.
     * Returns the cross product useracc × gravity.
     */
    public double[] calcOuterProduct(double[] useracc) {
        Vector3D user_vector = new Vector3D(useracc);
        Vector3D gravity_vector = new Vector3D(gravity);
        return user_vector.crossProduct(gravity_vector).toArray();
    }
}
