/*
 * Ties a dependency-injection component to a BaseFragment's lifecycle. Attach through C(Context)
 * or B(Activity) builds the wrapped context once, then resolves an AuthFragmentComponent once
 * behind the injected flag; e() supplies it through a lazily built manager. n() returns the
 * wrapper, H() gives inflaters a wrapped context, and j() delegates view-model creation to
 * HiltViewModelFactories, passing the superclass factory along.
 */
package app.ui.callbacks;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.ui.base.BaseFragment;
import hilt.HiltViewModelFactories;
import androidx.lifecycle.ViewModelProvider;

public abstract class AuthFragmentBase extends BaseFragment implements E5.b_2 {
    public B5.h_2 componentContext;
    public boolean contextCreated;

    /**
     * Lock used only while componentManager is still null.
     */
    public final Object componentLock = new Object();
    public volatile B5.f_2 componentManager;
    public boolean injected = false;

    @Override
    public final ViewModelProvider.Factory j() {
        return HiltViewModelFactories.createHiltViewModelFactory(this, super.j());
    }

    @Override
    public final Object e() {
        // Double-checked creation: the second null test inside the lock stops two threads that
        // both saw null from each creating a manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new B5.f_2(this);
                }
            }
        }
        return this.componentManager.e();
    }

    @Override
    public final Context n() {
        // Returns null only when the superclass has no context and no wrapper was flagged as
        // created.
        if (super.n() == null && !this.contextCreated) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public final LayoutInflater H(Bundle bundle) {
        LayoutInflater inflater = super.H(bundle);
        return inflater.cloneInContext(new B5.h_2(inflater, this));
    }

    @Override
    public final void C(Context context) {
        super.C(context);
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            // Resolve the generated component only on the first attach.
            AuthFragmentComponent component = (AuthFragmentComponent) e();
            component.getClass();
        }
    }

    public final void initializeComponentContext() {
        if (this.componentContext == null) {
            // Created once; contextCreated records x5.a_2.a of the super context at that moment
            // and is not refreshed later.
            this.componentContext = new B5.h_2(super.n(), this);
            this.contextCreated = x5.a_2.a(super.n());
        }
    }

    @Override
    public final void B(Activity activity) {
        boolean sameActivity = true;
        this.K = true;
        B5.h_2 contextWrapper = this.componentContext;
        if (contextWrapper != null && B5.f_2.b(contextWrapper) != activity) {
            sameActivity = false;
        }
        E5.c_2.d(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            // Resolve the generated component only on the first attach.
            AuthFragmentComponent component = (AuthFragmentComponent) e();
            // A null component fails here with NullPointerException rather than later.
            component.getClass();
        }
    }
}
