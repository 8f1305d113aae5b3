package unnamed;

/**
 * Represents a function that accepts five arguments and produces a result.
 *
 * <p>This is a functional interface whose functional method is
 * {@link #apply(Object, Object, Object, Object, Object)}.
 *
 * @param <T1> the type of first argument
 * @param <T2> the type of the second argument
 * @param <T3> the type of the third argument
 * @param <T4> the type of the forth argument
 * @param <T5> the type of the fifth argument
 * @param <R> the type of the return value
 */
public interface QuintFunction<T1, T2, T3, T4, T5, R> {
    /**
     * Unlike the standard functional interfaces, this may throw a checked exception, so callers
     * must handle or propagate Exception.
     */
    R apply(T1 v1, T2 v2, T3 v3, T4 v4, T5 v5) throws Exception;
}
