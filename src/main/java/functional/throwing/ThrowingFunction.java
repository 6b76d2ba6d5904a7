/*
 * Single-method function type whose apply may throw any checked Exception to its caller.
 */
package functional.throwing;

public interface ThrowingFunction<T, R> {

    R apply(T t) throws Exception;

}
