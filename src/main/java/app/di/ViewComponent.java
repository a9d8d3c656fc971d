/*
 * Abstract view-level component type combining two interfaces without adding members.
 */
package app.di;

public abstract class ViewComponent implements A5.b_2.c_2, E5.a_2 {
}
