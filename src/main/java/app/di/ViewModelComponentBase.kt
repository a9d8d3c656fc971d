package app.di

import com.google.common.collect.ImmutableMap

/**
 * The view-model component: the view-model providers by class name, and the assisted factories.
 */
abstract class ViewModelComponentBase : ViewComponent() {
    abstract val scope: ImmutableMap<*, *>
    abstract val providerMap: F5.b_2<*>
}
