/*
 * Keeps the singleton and activity-retained components, and each build() creates a fresh
 * AppComponent over them, so every view-model scope gets its own component above shared parents.
 */
package app.di;

/**
 * Builds an AppComponent, the view-model component, from the singleton and retained components.
 */
public final class ViewModelComponentBuilder implements ViewModelComponent {
    private final SingletonComponent singletonComponent;
    private final ActivityRetainedComponentImpl activityRetainedComponent;

    public ViewModelComponentBuilder(SingletonComponent singletonComponent,
            ActivityRetainedComponentImpl activityRetainedComponent) {
        this.singletonComponent = singletonComponent;
        this.activityRetainedComponent = activityRetainedComponent;
    }

    @Override
    public ViewModelComponentBase build() {
        return new AppComponent(singletonComponent, activityRetainedComponent);
    }
}
