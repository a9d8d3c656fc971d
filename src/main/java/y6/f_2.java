package y6;

/**
 * Joins b_2 and d6.b_2 under one type parameter, so both sides agree on R.
 */
public interface f_2<R> extends b_2<R>, d6.b_2<R> { }
