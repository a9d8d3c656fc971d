/*
 * Abstract retained-activity component type combining four interfaces for its implementation to
 * satisfy.
 */
package app.di;

public abstract class ActivityRetainedComponent implements w5.a_2,
        B5.a_2.a_3, B5.c_2.c_3, E5.a_2 {
}
