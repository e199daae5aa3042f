/*
 * Evaluates an exp4j expression string, with LogicOperators' comparison and logic operators added.
 */
package co.vellezo.offerwall.utils;

import net.objecthunter.exp4j.ExpressionBuilder;

public class ExpressionUtils {
    public static double evaluate(String str) {
        return new ExpressionBuilder(str).operator(LogicOperators.getOperators()).build().evaluate();
    }
}
