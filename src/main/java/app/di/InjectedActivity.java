package app.di;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import hilt.ViewModelFactory;

/**
 * The base of StartActivity and MainActivity: it gets the activity component through the
 * retained component, injects the activity's fields before it is created, and builds view models
 * in the key set from the view-model providers.
 */
public abstract class InjectedActivity extends AppCompatActivity implements E5.b_2 {
    private final B5.a_2 componentManager = new B5.a_2(this);

    @Override
    public final Object e() {
        return componentManager.e();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        Injection.injectWith(e(), this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        A5.a_2.c_2 factories = ((A5.a_2.a_3) e()).a();
        return new ViewModelFactory(factories.a, super.getDefaultViewModelProviderFactory(), factories.b);
    }
}
