/*
 * Fragment base that lazily creates one component manager under double-checked locking and wraps
 * its base context so the graph can be reached through it. When attached with an activity, it
 * first checks that any existing wrapper belongs to that same activity. Both attach callbacks then
 * build the wrapper once and, on the first attach only, cast the component to FragmentInjector.
 * The inflater and the view model factory are also routed through this machinery.
 */
package app.ui.hilt;

import B5.h_2;

import F3.m_2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

public abstract class BaseHiltFragment extends m_2 implements E5.b_2 {
    public h_2 componentContext;
    public boolean contextCreated;
    /**
     * volatile so the unlocked null check in e() sees a fully built manager.
     */
    public volatile B5.f_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final void B(Activity activity) {
        K = true;
        h_2 componentContext = this.componentContext;
        // Passes E5.c_2.d the condition that no wrapper exists yet or that the existing one
        // belongs to this activity; the message names the retained-fragment case.
        E5.c_2.d(componentContext == null || B5.f_2.b(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        // The injected flag keeps the cast from running twice when both B and C run.
        if (!injected) {
            injected = true;
            // Nothing is left to inject; only the component's type is checked
            FragmentInjector injector = (FragmentInjector) e();
            injector.getClass();
        }
    }

    @Override
    public final void C(Context context) {
        super.C(context);
        ensureComponentContext();
        if (!injected) {
            injected = true;
            FragmentInjector injector = (FragmentInjector) e();
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater H(Bundle savedInstanceState) {
        LayoutInflater inflater = super.H(savedInstanceState);
        // Returns a clone of the parent's inflater whose context is a new h_2 built from that
        // inflater and this fragment; a new h_2 is made on every call.
        return inflater.cloneInContext(new h_2(inflater, this));
    }

    @Override
    public final Object e() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new B5.f_2(this);
                }
            }
        }
        return componentManager.e();
    }

    @Override
    public final ViewModelProvider.Factory j() {
        return A5.a_2.a(this, super.j());
    }

    /**
     * The wrapper is created at most once. contextCreated records x5.a_2.a on the base context at
     * that moment and is read by n() below.
     */
    public final void ensureComponentContext() {
        if (componentContext == null) {
            componentContext = new h_2(super.n(), this);
            contextCreated = x5.a_2.a(super.n());
        }
    }

    @Override
    public final Context n() {
        // Returns null when there is no base context and contextCreated is false; otherwise it
        // returns the wrapper, creating it if needed.
        if (super.n() == null && !contextCreated) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }
}
