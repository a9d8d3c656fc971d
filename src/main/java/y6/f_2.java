package y6;

/**
 * Joins b_2 and kotlin.Function under one type parameter, so both sides agree on R.
 */
public interface f_2<R> extends b_2<R>, kotlin.Function<R> { }
