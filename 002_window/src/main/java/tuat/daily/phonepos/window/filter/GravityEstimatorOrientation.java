package tuat.daily.phonepos.window.filter;

/**
 * {@link IGravityEstimator}の実装クラス with "USE ORIENTATION LIB".
 * <p>
 * 未実装のモデルです．常にnullを返します．
 * </p>
 */
class GravityEstimatorOrientation implements IGravityEstimator {
    /**
     * Both overloads always return null, so a calculator using this estimator never gets a gravity
     * estimate and its calc methods return null.
     */
    @Override
    public double[] calcGravity(double[] acc) {
        //未実装のため常にnull
        return null;
    }

    @Override
    public double[] calcGravity(double[] acc, double[] mag) {
        //未実装のため常にnull
        return null;
    }
}
