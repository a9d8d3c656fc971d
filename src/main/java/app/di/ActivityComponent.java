/*
 * Abstract activity-level component joining five injector and accessor interfaces into one type.
 */
package app.di;

public abstract class ActivityComponent implements z3.ActivityInjector, X4.ActivityInjector,
        A5.a_2.a_3, B5.f_2.a_2, E5.a_2 {
}
