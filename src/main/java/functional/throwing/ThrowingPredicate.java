/*
 * Boolean test on one value that may throw any checked Exception.
 */
package functional.throwing;

public interface ThrowingPredicate<T> {

    boolean test(T t) throws Exception;

}
