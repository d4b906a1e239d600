/*
 * Thin package-private wrappers over Commons Math MathArrays for element-wise sum, difference, dot
 * product and scaling; the private constructor prevents instances.
 */
package tuat.daily.phonepos.window.filter;

import org.apache.commons.math3.util.MathArrays;

/**
 * 要素毎のベクトル演算．どれも引数を変えず，新しい配列を返す．
 */
class MyMatrixUtils {

    private MyMatrixUtils() {
    }

    static double[] getAddVector(double[] a, double[] b) {
        return MathArrays.ebeAdd(a, b);
    }

    static double[] getSubVector(double[] a, double[] b) {
        return MathArrays.ebeSubtract(a, b);
    }

    static double getInnerProduct(double[] a, double[] b) {
        return MathArrays.linearCombination(a, b);
    }

    static double[] mulConstant(double[] a, double c) {
        // MathArrays.scale takes the factor first.
        return MathArrays.scale(c, a);
    }
}
