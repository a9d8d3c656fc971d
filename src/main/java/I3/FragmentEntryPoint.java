package I3;

import com.pakdevslab.androidiptv.main.MainFragmentTV;

import hilt.HiltViewModelFactories;

/**
 * Injects MainFragmentTV's fields when it attaches, and hands the fragment component's
 * view-model factory pieces to HiltViewModelFactories.
 */
public interface FragmentEntryPoint extends HiltViewModelFactories.FragmentEntryPoint {
    void injectMainFragmentTV(MainFragmentTV target);
}
