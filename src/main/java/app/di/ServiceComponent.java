/*
 * Abstract service-level component combining application injection with three other interfaces.
 */
package app.di;

public abstract class ServiceComponent implements ApplicationInjector, x5.a_2.a_3, B5.c_2.a_2, E5.a_2 {

}
