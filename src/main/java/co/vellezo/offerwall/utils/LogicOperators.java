/*
 * Defines nine exp4j operators that add comparisons and boolean logic to expressions, using 1 for
 * true and 0 for false. getOperators returns the shared array that ExpressionUtils passes to every
 * ExpressionBuilder.
 */
package co.vellezo.offerwall.utils;

import net.objecthunter.exp4j.operator.Operator;

public class LogicOperators {
    /**
     * Filled once in the static initializer, and the same array is returned on every call.
     */
    private static final Operator[] operators = new Operator[9];

    static {
        // All six comparisons share precedence 500 and are left-associative. A chain like 1<2<3 is
        // therefore evaluated as (1<2)<3, which is 1<3 and gives 1.
        operators[0] = new Operator("<", 2, true, 500) {
            @Override
            public double apply(double... args) {
                return (args[0] < args[1]) ? 1d : 0d;
            }
        };
        operators[1] = new Operator("<=", 2, true, 500) {
            @Override
            public double apply(double... args) {
                return (args[0] <= args[1]) ? 1d : 0d;
            }
        };
        operators[2] = new Operator(">", 2, true, 500) {
            @Override
            public double apply(double... args) {
                return (args[0] > args[1]) ? 1d : 0d;
            }
        };
        operators[3] = new Operator(">=", 2, true, 500) {
            @Override
            public double apply(double... args) {
                return (args[0] >= args[1]) ? 1d : 0d;
            }
        };
        operators[4] = new Operator("==", 2, true, 500) {
            @Override
            public double apply(double... args) {
                return (args[0] == args[1]) ? 1d : 0d;
            }
        };
        operators[5] = new Operator("!=", 2, true, 500) {
            @Override
            public double apply(double... args) {
                return (args[0] != args[1]) ? 1d : 0d;
            }
        };
        // Unary not binds tighter (1000) than the binary operators here, and any nonzero operand
        // counts as true, so !5 gives 0 and !0 gives 1.
        operators[6] = new Operator("!", 1, true, 1000) {
            @Override
            public double apply(double... args) {
                return (args[0] == 0d) ? 1d : 0d;
            }
        };
        // || and && share the lowest precedence, 100, so they group left to right instead of &&
        // binding tighter. For example, 1||0&&0 is (1||0)&&0, which gives 0.
        operators[7] = new Operator("||", 2, true, 100) {
            @Override
            public double apply(double... args) {
                return (args[0] == 0d && args[1] == 0d) ? 0d : 1d;
            }
        };
        operators[8] = new Operator("&&", 2, true, 100) {
            @Override
            public double apply(double... args) {
                return (args[0] == 0d || args[1] == 0d) ? 0d : 1d;
            }
        };
    }

    public static Operator[] getOperators() {
        return operators;
    }
}
