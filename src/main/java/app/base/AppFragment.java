package app.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import app.di.Injection;
import hilt.ViewModelFactory;

/**
 * The project's base fragment. It declares once the shrunk Fragment members that the project's
 * fragments override, each a bridge to the real AndroidX member, and injects each
 * fragment through its fragment component when it attaches. It is a DialogFragment so that its
 * dialogs can be shown and dismissed; in a container it is a plain fragment.
 */
public class AppFragment extends DialogFragment {
    /** Set by B(Activity) where the Fragment's own onAttach(Activity) is to count as called. */
    public boolean K;

    public AppFragment() {
        super();
    }

    public AppFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public void onAttach(Activity activity) {
        K = false;
        B(activity);
        if (K) {
            super.onAttach(activity);
        }
    }

    /** onAttach(Activity). */
    public void B(Activity activity) {
        K = true;
    }

    @Override
    public void onAttach(Context context) {
        C(context);
    }

    /** onAttach(Context): attaches, then injects this fragment's fields. */
    public void C(Context context) {
        super.onAttach(context);
        Injection.inject(this, this);
    }

    @Override
    public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        return H(savedInstanceState);
    }

    /** onGetLayoutInflater(Bundle). */
    public LayoutInflater H(@Nullable Bundle savedInstanceState) {
        return super.onGetLayoutInflater(savedInstanceState);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return j();
    }

    /**
     * getDefaultViewModelProviderFactory(): view models in the key set come from the fragment
     * component's view-model providers, any other from the default factory.
     */
    public ViewModelProvider.Factory j() {
        ViewModelProvider.Factory factory = super.getDefaultViewModelProviderFactory();
        Object component = Injection.component(this);
        if (component == null) {
            return factory;
        }
        A5.a_2.c_2 factories = ((A5.a_2.b_2) component).a();
        return new ViewModelFactory(factories.a, factory, factories.b);
    }

    @Nullable
    @Override
    public Context getContext() {
        return n();
    }

    /** getContext(). */
    @Nullable
    public Context n() {
        return super.getContext();
    }
}
