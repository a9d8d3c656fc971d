/*
 * Joins a dependency-injection component to the fragment lifecycle. Both attach paths, C(Context)
 * and B(Activity), build the wrapped context once and resolve the component once, guarded by
 * injected. n() and H() hand that wrapper to callers and inflaters, and j() sends view-model
 * creation through HiltViewModelFactories with the superclass factory as delegate.
 */
package app.handlers;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.ui.common.CommonBaseFragment;
import hilt.HiltViewModelFactories;
import androidx.lifecycle.ViewModelProvider;

public abstract class GeneratedFragmentBase extends CommonBaseFragment implements E5.b_2 {
    public B5.h_2 componentContext;
    public boolean contextCreated;

    public final Object componentLock = new Object();
    /**
     * Volatile so a manager set inside the lock is seen fully built by threads reading it without
     * the lock.
     */
    public volatile B5.f_2 componentManager;
    public boolean injected = false;

    @Override
    public final ViewModelProvider.Factory j() {
        return HiltViewModelFactories.createHiltViewModelFactory(this, super.j());
    }

    @Override
    public final Object e() {
        // Double-checked: the outer test skips locking once set; the inner one stops two racing
        // threads from each building a manager.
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
        // With no super context and no flagged wrapper, returns null instead of wrapping a null
        // context.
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
            app.di.FragmentComponent component = (app.di.FragmentComponent) e();
            // getClass() makes a null component throw NullPointerException here; the cast already
            // rejects any other type.
            component.getClass();
        }
    }

    public final void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = new B5.h_2(super.n(), this);
            this.contextCreated = x5.a_2.a(super.n());
        }
    }

    @Override
    public final void B(Activity activity) {
        boolean sameActivity = true;
        this.K = true;
        B5.h_2 contextWrapper = this.componentContext;
        // Attaching again to a different activity than the wrapper's leaves sameActivity false
        // before E5.c_2.d receives it.
        if (contextWrapper != null && B5.f_2.b(contextWrapper) != activity) {
            sameActivity = false;
        }
        E5.c_2.d(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            // Resolve the generated component only on the first attach.
            app.di.FragmentComponent component = (app.di.FragmentComponent) e();
            component.getClass();
        }
    }
}
