package hilt;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Map;

import javax.inject.Provider;

import app.di.ViewModelComponent;

/**
 * Builds a view model whose class is in the key set from a new view-model component's provider
 * map, and hands any other class to the delegate.
 */
public final class ViewModelFactory implements ViewModelProvider.Factory {
    private final Map<Class<?>, Boolean> keys;
    private final ViewModelProvider.Factory delegate;
    private final ViewModelComponent component;

    public ViewModelFactory(Map<Class<?>, Boolean> keys, ViewModelProvider.Factory delegate,
            ViewModelComponent component) {
        this.keys = keys;
        this.delegate = delegate;
        this.component = component;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> modelClass) {
        if (!keys.containsKey(modelClass)) {
            return delegate.create(modelClass);
        }
        Provider<?> provider = (Provider<?>) component.build().getProviderMap().get(modelClass);
        if (provider == null) {
            throw new IllegalStateException("No view-model provider for " + modelClass.getName());
        }
        return (T) provider.get();
    }
}
