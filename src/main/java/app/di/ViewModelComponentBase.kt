package app.di

import j3.K_2

/**
 * The view-model component: the view-model providers by class name, and the assisted factories.
 */
abstract class ViewModelComponentBase : ViewComponent() {
    abstract val scope: K_2<*, *>
    abstract val providerMap: F5.b_2<*>
}
